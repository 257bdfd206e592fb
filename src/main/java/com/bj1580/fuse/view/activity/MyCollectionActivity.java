/*
 * Shows the user's collected items in two swipeable tabs titled from TITLES. Each page's fragment
 * is created with type position + 1, so page 0 gets 1 and page 1 gets 2. The tab layout builds its
 * tabs from the same adapter.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.fragment.MyCollectionFragment;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

/**
 * 我的收藏：文章（type 1）、帖子（type 2）两个标签页
 */
@Route(path = "/activity/my_collection", extras = 1)
public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.tool_bar_my_collection)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tab_layout_my_collection)
    TabLayout mTabLayout;
    @BindView(R.id.vp_my_collection)
    ViewPager mViewPager;

    private static final String[] TITLES = {"文章", "帖子"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolBar.finish(this);
        // FragmentPagerAdapter keeps created fragments in the fragment manager, so getItem runs
        // only when a page has no fragment yet.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return MyCollectionFragment.newInstance(position + 1);
            }

            @Override
            public int getCount() {
                // The page count comes from TITLES, so adding a title adds a page whose fragment
                // receives the next type number.
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Builds one tab per adapter page, labelled from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {

    }
}
