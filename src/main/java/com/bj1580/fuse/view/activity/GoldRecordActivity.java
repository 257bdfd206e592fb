/*
 * Shows the user's gold coin balance and a paged list of gold records. initData shows loading and
 * asks the presenter for the first page and the total, and the presenter answers through
 * onBindView, onGoldInfo and onFailed. Scrolling to the end calls onLoadMore, which asks for the
 * next page. The isRefresh flag is shared between requests and callbacks, so onFailed can tell a
 * paging failure from a failed first load. onGoldStoreUrl opens the "/activity/goldStore" route
 * with a URL from the presenter.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.GoldInfoBean;
import com.bj1580.fuse.bean.GoldOrderContent;
import com.bj1580.fuse.bean.GoldStoreBean;
import com.bj1580.fuse.presenter.GoldRecordPresenter;
import com.bj1580.fuse.view.adapter.GoldRecordAdapter;
import com.bj1580.fuse.view.inter.IGoldRecordView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import retrofit2.Call;

@Route(path = "/activity/goldDetailList", extras = 1)
public class GoldRecordActivity extends BaseActivity<GoldRecordPresenter, IGoldRecordView> implements IGoldRecordView<GoldOrderContent>, OnLoadMoreListener {
    @BindView(R.id.tool_bar_gold_order)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tv_gold_count)
    TextView tvGoldCount;
    @BindView(R.id.recycler_gold_order)
    IRecyclerView mRecycler;

    private GoldRecordAdapter mAdapter; // 金币记录适配器
    private GuaguaLoadMoreFooterView loadMoreFooterView;// 最下面的View控制对象
    /**
     * True for the first-page request made by initData and false for paging requests; onFailed
     * reads it to pick how to report an error.
     */
    private boolean isRefresh;// 是否刷新

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode = "ST58";

        mToolBar.finish(this);
        // The cast requires the recycler's load-more footer to be a GuaguaLoadMoreFooterView, or
        // setup throws ClassCastException.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecycler.getLoadMoreFooterView();
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new GoldRecordAdapter(R.layout.item_gold_order);
        mRecycler.setIAdapter(mAdapter);
    }

    @Override
    public void setListener() {
        mRecycler.setOnLoadMoreListener(this);
        mToolBar.getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right toolbar button only shows a toast; it does not open the store.
                ToastUtil.showToast(GoldRecordActivity.this, "金币商城升级维护中");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_record;
    }

    @Override
    protected void initData() {
        showLoading();
        // Set before the request so that a failure of this first load is treated as a refresh and
        // leaves the footer unchanged.
        isRefresh = true;
        presenter.getRecordList(isRefresh);
        presenter.getTotalGold();
    }

    @Override
    public void onLoadMore() {
        // Pages are requested only when the footer allows loading and at least one row is already
        // shown, so nothing is requested before the first page arrives or when it came back empty.
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            // Loading状态
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            isRefresh = false;
            presenter.getRecordList(isRefresh);
        }
    }

    @Override
    public void onBindView(GoldOrderContent content) {
        hideLoading();
        if (content.isLast()) {
            mRecycler.setLoadMoreEnabled(content.isLast());
        }
        // The count check runs before this page is added, so the footer is hidden only when there
        // are no records at all. Otherwise it shows the end state on the last page.
        if (content.getContent().isEmpty() && mAdapter.getItemCount() == 0) {
            loadMoreFooterView.setVisibility(View.INVISIBLE);
        } else if (content.isLast()) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
        } else {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        }
        // The page is appended only after the footer state is chosen, so the adapter count checked
        // above covers only earlier pages.
        mAdapter.addData(content.getContent());
    }

    @Override
    public void onFailed(Call call, Throwable t, int errorCode, String _errorMsg) {
        hideLoading();
        // Only a failed paging request puts the footer into its error state; a failed first load
        // just hides the loading view.
        if (!isRefresh) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void onGoldInfo(GoldInfoBean bean) {
        tvGoldCount.setText(String.valueOf(bean.getGoldNum()));
    }

    @Override
    public void onGoldStoreUrl(GoldStoreBean bean) {
        hideLoading();
        // Hides the loading view, then navigates, passing the login URL as the "url" extra.
        ARouter.getInstance().build("/activity/goldStore").withString("url", bean.getLoginURL()).navigation();
    }
}
