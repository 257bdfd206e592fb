/*
 * Allowance screen that pairs a segmented tab bar with a ViewPager whose pages
 * AllowancePagerAdapter builds for the routed orderId. Tab titles come from a string array
 * resource, and selecting a tab moves the pager to the same index.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.adapter.AllowancePagerAdapter;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 补助Activity
 */
@Route(path = "/activity/allowance")
public class AllowanceActivity extends BaseActivity implements OnTabSelectListener {

    //分段控制器
    @BindView(R.id.tab_segment_allowance)
    SegmentTabLayout segmentTab;

    //ToolBar
    @BindView(R.id.tool_bar_allowance)
    GuaguaToolBar mToolbar;

    @BindView(R.id.view_pager_allowance)
    ViewPager viewPager;

    @Autowired
    long orderId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Injection must come before the adapter is created, because the adapter receives orderId
        // by value here and would otherwise get 0.
        ARouter.getInstance().inject(this);
        mToolbar.finish(this);
        String[] segmentTitle = getResources().getStringArray(R.array.allowance_segment);
        segmentTab.setTabData(segmentTitle);
        AllowancePagerAdapter pagerAdapter = new AllowancePagerAdapter(getSupportFragmentManager(), orderId);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void setListener() {
        segmentTab.setOnTabSelectListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_allowance;

    }

    @Override
    public void onTabSelect(int position) {
        // Assumes tab index equals page index, so the string array and the adapter must list their
        // pages in the same order.
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Delegating to super keeps FragmentActivity's forwarding of results to the pager's
        // fragments.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
