/*
 * Builds the pager's pages on demand. Each getItem call creates a new LearnCarChildFragment whose
 * "position" argument is the page index, so the third page gets 2. The fixed count of four bounds
 * that index.
 */
package com.bj1580.fuse.view.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.bj1580.fuse.view.fragment.LearnCarChildFragment;

/**
 * 学车的四个科目页，每页一个LearnCarChildFragment，参数"position"为0-3。
 */
public class LearnCarViewPagerAdapter extends FragmentPagerAdapter {

    public LearnCarViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        LearnCarChildFragment fragment = new LearnCarChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return 4;
    }
}
