/*
 * Provides two pages that both load the relearning-allowance fragment through ARouter for the same
 * order; page 1 is built with isRelearning true and page 0 with false.
 */
package com.bj1580.fuse.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

public class AllowancePagerAdapter extends FragmentPagerAdapter{

    private Long orderId;

    public AllowancePagerAdapter(FragmentManager fm, Long orderId) {
        super(fm);
        this.orderId = orderId;
    }

    @Override
    public Fragment getItem(int position) {
        // orderId is unboxed for withLong, so a null order id fails here when a page is created.
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/fragment/relearningAllowance")
                .withLong("orderId",orderId)
                .withBoolean("isRelearning", position == 1 ? true : false )
                .navigation();

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

}
