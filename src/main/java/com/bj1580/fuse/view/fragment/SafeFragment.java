/*
 * Hosts a tabbed set of child pages, with one tab title and one SafeChildFragment for each entry
 * of the safe string array. The pages sit in a ViewPager and are mirrored by a CommonTabLayout.
 * Two listeners keep them in step both ways: swiping selects the matching tab, and tapping a tab
 * moves the pager. No data is loaded here; each child receives only its index.
 */
package com.bj1580.fuse.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.TabEntity;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SafeFragment extends BaseFragment {

    @BindView(R.id.safe_tool_bar)
    GuaguaToolBar guaguaToolBar;
    @BindView(R.id.tab_layout_safe)
    CommonTabLayout mTabLayout;
    @BindView(R.id.safeViewPager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_safe;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        String[] tabTitles = getResources().getStringArray(R.array.safe);
        List<Fragment> fragments = new ArrayList<>(tabTitles.length);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>(tabTitles.length);
        // Index i is both the tab position and the argument to SafeChildFragment.newInstance, so
        // tab order and page order always line up. Three titles give pages 0, 1 and 2.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(tabTitles[i]));
            fragments.add(SafeChildFragment.newInstance(i));
        }
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mViewPager.setAdapter(new SafeViewPagerAdapter(getChildFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Serves pages from a list built in advance rather than creating them in getItem. As a
     * FragmentStatePagerAdapter, it can still destroy off-screen pages and restore their saved
     * state.
     */
    private static class SafeViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public SafeViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
