/*
 * Shows a paged list of period log records for one subject, picked by tabs, with pull-to-refresh,
 * load-more, and evaluate and complaint buttons on each item. The subject arrives through ARouter
 * injection in initView. Every fetch goes through presenter.getPeriodLogDate(subject, page), which
 * replies to onBindView or onFailed. The shared isRefresh flag tells those callbacks whether to
 * replace the list or append a page, and currentPageNumber, the last page shown, advances only
 * when a load-more reply arrives. Evaluate and complaint screens are opened for a result, whose
 * reply updates the matching row through the adapter.
 */
package com.bj1580.fuse.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.PeriodLogBean;
import com.bj1580.fuse.bean.PeriodLogContent;
import com.bj1580.fuse.bean.TabEntity;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.presenter.PeriodLogPresenter;
import com.bj1580.fuse.view.adapter.PeriodLogAdapter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.ArrayList;

import retrofit2.Call;

@Route(path = "/activity/period", extras = 1)
public class PeriodLogActivity extends BaseActivity<PeriodLogPresenter, ICurrencyView>
        implements ICurrencyView<PeriodLogContent>, OnRefreshListener, OnLoadMoreListener,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tool_bar_period_log)
    GuaguaToolBar mToolBar;
    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerView;
    @BindView(R.id.tab_layout)
    CommonTabLayout mTabLayout;

    private PeriodLogAdapter mAdapter;

    private GuaguaLoadMoreFooterView loadMoreFooterView;
    @BindView(R.id.state_layout_period_log)
    StateLayout stateLayout;

    //当前数据分页
    private int currentPageNumber = 1;
    //是否是刷新
    private boolean isRefresh = true;

    /**
     * Injected from the "subject" extra. It is also the selected tab index and the subject passed
     * to the presenter, so tab positions and subject values must line up.
     */
    @Autowired
    int subject = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Injection must come before initTabLayout, which selects the tab named by subject.
        ARouter.getInstance().inject(this);
        mToolBar.finish(this);
        initTabLayout();
        // The cast assumes the list's footer view is a GuaguaLoadMoreFooterView.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PeriodLogAdapter(R.layout.item_period_log);
        mRecyclerView.setIAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        stateLayout.setOnReloadClickListener(() -> {
            stateLayout.showSuccessView();
            // Reload restarts from the first page.
            currentPageNumber = 1;
            initData();
        });
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PeriodLogBean item = mAdapter.getItem(position);
        // Other child views are ignored. The clicked button picks the type, so btn_evaluate sends
        // TYPE_EVALUATE and btn_complaint sends TYPE_COMPLAINT.
        if (view.getId() == R.id.btn_complaint || view.getId() == R.id.btn_evaluate) {
            ARouter.getInstance()
                    .build("/activity/period/ec")
                    .withInt("type", view.getId() == R.id.btn_evaluate ? Const.TYPE_EVALUATE : Const.TYPE_COMPLAINT)
                    .withString("periodId", item.getPeriodId())
                    .navigation(PeriodLogActivity.this, Const.REQUEST_EVALUATE_COMPLAINT);
        }
    }

    @Override
    protected void initData() {
        showLoading();
        presenter.getPeriodLogDate(subject, currentPageNumber);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_period_log;
    }

    @Override
    public void showErrorView() {
        hideLoading();
        // A failed refresh or first load fills the screen with the error view, while a failed
        // load-more only marks the footer.
        if (isRefresh) {
            stateLayout.showErrorView();
        } else {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
        }
    }

    private void initTabLayout() {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String[] partName = getResources().getStringArray(R.array.part_name);
        // One tab per entry of the part_name string array; a tab's position becomes the subject.
        for (int i = 0; i < partName.length; i++) {
            tabEntities.add(new TabEntity(partName[i]));
        }
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs restarts paging at page 1 for the new subject and replaces the
                // list.
                isRefresh = true;
                subject = position;
                currentPageNumber = 1;
                initData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mTabLayout.setCurrentTab(subject);
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        currentPageNumber = 1;
        // Unlike initData, this shows no loading indicator; the refresh spinner is stopped in
        // onBindView or onFailed.
        presenter.getPeriodLogDate(subject, currentPageNumber);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // Requests the next page only when the footer allows it and the list is not empty. The
        // page number is advanced only on success: with page 2 shown, this asks for page 3, and
        // currentPageNumber becomes 3 in onBindView.
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            presenter.getPeriodLogDate(subject, currentPageNumber + 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Const.REQUEST_EVALUATE_COMPLAINT && resultCode == Activity.RESULT_OK && data != null) {
            String pid = data.getStringExtra("pid");
            // The type defaults to -1 when the result carries none.
            int type = data.getIntExtra("type", -1);
            mAdapter.notifyDataByPeriodId(pid, type);
        }
    }

    @Override
    public void onBindView(PeriodLogContent data) {
        hideLoading();
        if (isRefresh) {
            mRecyclerView.setRefreshing(false);
            // A missing reply, a missing list or an empty list all show the empty view.
            if ((data == null) || (data.getList() == null) || (data.getList().size() == 0)) {
                stateLayout.showEmptyView(R.mipmap.icon_no_log, "暂无数据");
            } else {
                stateLayout.showSuccessView();
                mAdapter.setNewData(data.getList());
                // New first-page data is shown from the top.
                mRecyclerView.scrollToPosition(0);
            }
        } else {
            // The page counter moves on even if the reply holds no list.
            currentPageNumber++;
            if (data != null && data.getList() != null) {
                mAdapter.addData(data.getList());
            }
        }
        // Load-more stays enabled only while the reply says more pages follow; a null reply ends
        // paging and shows the end marker.
        if (data != null && !data.isLast()) {
            mRecyclerView.setLoadMoreEnabled(true);
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        } else {
            mRecyclerView.setLoadMoreEnabled(false);
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
        }
    }

    @Override
    public void onFailed(Call call, Throwable t, int errorCode, String msg) {
        if (isRefresh) {
            mRecyclerView.setRefreshing(false);
        } else {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
        }
        // The full error view appears only when nothing is listed, so a failed load-more keeps the
        // rows already shown.
        if (mAdapter.getData().size() == 0) {
            showErrorView();
        }
    }
}
