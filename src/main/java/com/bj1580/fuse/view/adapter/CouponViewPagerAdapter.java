/*
 * Backs a tabbed pager of coupon lists: page titles come from a string array resource, the page
 * count equals that array's length, and each page is a coupon fragment created with its tab index.
 */
package com.bj1580.fuse.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.fragment.CouponFragment;

public class CouponViewPagerAdapter extends FragmentPagerAdapter {

    private final String[] titles;

    public CouponViewPagerAdapter(Context context,FragmentManager fm) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.coupon);
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when the manager holds no fragment for this position yet.
        return CouponFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
