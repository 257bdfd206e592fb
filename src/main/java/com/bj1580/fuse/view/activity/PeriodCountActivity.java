/*
 * Lists period count records in a list the user can pull to refresh. initView sets up the
 * toolbar's back action, a vertical list and its adapter; setListener wires pull-to-refresh and
 * the state layout's reload button; initData shows a loading indicator and asks the presenter for
 * data. The presenter answers through onBindView or onFailed, which hide the loading indicator and
 * use isRefresh to stop the pull-to-refresh spinner only when one is running.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.PeriodCountBean;
import com.bj1580.fuse.presenter.PeriodCountPresenter;
import com.bj1580.fuse.view.adapter.PeriodCountAdapter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;

import java.util.List;

import retrofit2.Call;

/**
 * 课时多少
 */
@Route(path = "/activity/period_count", extras = 1)
public class PeriodCountActivity extends BaseActivity<PeriodCountPresenter, ICurrencyView>
        implements ICurrencyView<List<PeriodCountBean>>, OnRefreshListener {

    @BindView(R.id.tool_bar_period_count)
    GuaguaToolBar mToolBar;
    @BindView(R.id.state_layout)
    IRecyclerView rv;
    @BindView(R.id.sl_period_count)
    StateLayout sl;

    private PeriodCountAdapter mAdapter;

    /**
     * Set only by pull-to-refresh, so the reply callbacks know whether to stop the refresh
     * spinner.
     */
    private boolean isRefresh;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolBar.finish(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PeriodCountAdapter(R.layout.item_period_count);
        rv.setIAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        rv.setOnRefreshListener(this);
        sl.setOnReloadClickListener(() -> {
            // Switches back from the error view before fetching again.
            sl.showSuccessView();
            initData();
        });
    }

    @Override
    protected void initData() {
        showLoading();
        presenter.getPeriodCountData();
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        presenter.getPeriodCountData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acticity_period_count;
    }

    @Override
    public void showErrorView() {
        hideLoading();
        sl.showErrorView();
    }

    @Override
    public void onBindView(List<PeriodCountBean> data) {
        hideLoading();
        if (isRefresh) {
            rv.setRefreshing(false);
            isRefresh = false;
        }
        // An empty reply shows the empty view and leaves the adapter's previous items in place.
        if (data.size() == 0) {
            sl.showEmptyView(R.mipmap.icon_no_log, "暂无数据");
        } else {
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void onFailed(Call call, Throwable e, int errorCode, String msg) {
        hideLoading();
        // The error view replaces the list whether or not a refresh was running.
        if (isRefresh) {
            rv.setRefreshing(false);
        }
        sl.showErrorView();
    }
}
