/*
 * Pages a balance screen into two fragments looked up by ARouter path, with tab titles taken from
 * a string array resource.
 */
package com.bj1580.fuse.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;

public class BalancePagerAdapter extends FragmentPagerAdapter{

    private String[] titles;
    private String[] fragments;

    public BalancePagerAdapter(Context context,FragmentManager fm) {
        super(fm);
        titles = context.getResources().getStringArray(R.array.balance_titles);
        fragments = new String[]{"/fragment/balanceRecord", "/fragment/balanceCash"};
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build(fragments[position])
                .navigation();
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows the title array, so balance_titles must not have more entries
        // than the two fragment paths, or getItem would index past them.
        return titles.length ;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position] ;
    }
}
