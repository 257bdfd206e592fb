/*
 * Lists orders of one type in three status tabs, and marks one tab with the count of orders
 * awaiting evaluation. The intent's order type picks the toolbar title and is given to every
 * page's fragment, while the page index is passed as the status. initData asks the presenter for
 * the count, and the answer arrives in getUnEvaluateOrderCountResponse.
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
import com.bj1580.fuse.presenter.MyOrderActivityPresenter;
import com.bj1580.fuse.view.fragment.MyOrderFragment;
import com.bj1580.fuse.view.inter.IMyOrderActivityView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

/**
 * 我的订单：orderType（0 报名，1 视频，2 无忧卡）选订单类型，三个标签页按状态（进行中、已完成、已失效）
 */
@Route(path = "/activity/my_order", extras = 1)
public class MyOrderActivity extends BaseActivity<MyOrderActivityPresenter, IMyOrderActivityView> implements IMyOrderActivityView {

    @BindView(R.id.tool_bar_my_order)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tab_layout_my_order)
    TabLayout mTabLayout;
    @BindView(R.id.vp_my_order)
    ViewPager mViewPager;

    private static final String[] TITLES = {"进行中", "已完成", "已失效"};
    private int mOrderType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolBar.finish(this);
        // Without the extra the type falls back to MY_ORDER_TYPE_REGISTER. Any value is used
        // directly as an index into my_order_titles, so it must lie within that array.
        mOrderType = getIntent().getIntExtra("orderType", MyOrderFragment.MY_ORDER_TYPE_REGISTER);
        mToolBar.setTitle(getResources().getStringArray(R.array.my_order_titles)[mOrderType]);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Type and status combine here; by the numbering above, orderType 1 on page 2
                // requests video orders that have expired.
                return MyOrderFragment.getInstance(mOrderType, position);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {
        presenter.getUnEvaluateOrderCount();
    }

    @Override
    public void getUnEvaluateOrderCountResponse(Integer result, int errorCode, String msg) {
        // 待评价数显示在“已完成”标签上
        if (errorCode == 0 && result != null && result > 0) {
            // ORDER_COMPLETE indexes both the tab and TITLES, so it must stay below three. A count
            // of 3 appends "(3)" to that title. A failed call, a null count or zero leaves the
            // plain title.
            mTabLayout.getTabAt(MyOrderFragment.ORDER_COMPLETE).setText(TITLES[MyOrderFragment.ORDER_COMPLETE] + "(" + result + ")");
        }
    }
}
