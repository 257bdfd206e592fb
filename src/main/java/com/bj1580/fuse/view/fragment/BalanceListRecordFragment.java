/*
 * Shows the balance transaction records as a paged list with a load-more footer. initData requests
 * the first page, and onLoadMore requests the next page. onBindView replaces the rows or appends
 * to them, depending on which kind of request it answers. After that the footer status and the
 * load-more switch follow the isLast flag of the page. A sticky string event that carries this
 * fragment's route path reloads the list from the first page.
 */
package com.bj1580.fuse.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BalanceRecord;
import com.bj1580.fuse.bean.BalanceRecordContent;
import com.bj1580.fuse.presenter.BalanceListRecordPresenter;
import com.bj1580.fuse.view.adapter.BalanceRecordAdapter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.StateLayout;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@Route(path = "/fragment/balanceRecord")
public class BalanceListRecordFragment extends BaseFragment<BalanceListRecordPresenter, ICurrencyView> implements ICurrencyView<BalanceRecordContent>, OnLoadMoreListener {
    @BindView(R.id.state_layout)
    IRecyclerView mRecycler;
    @BindView(R.id.state_balance)
    StateLayout stateLayout;

    private BalanceRecordAdapter mAdapter;
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    /**
     * This flag is true for a first-page request and false for a next-page request. It must be set
     * before every presenter call, because onBindView reads it to decide whether to replace the
     * rows or add to them.
     */
    private boolean isRefresh;

    @Override
    protected void initData() {
        //请求
        isRefresh = true;
        presenter.getBalanceList(isRefresh);
    }

    @Override
    public void setListener() {
        mRecycler.setOnLoadMoreListener(this);
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                stateLayout.showSuccessView();
                initData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventChargeSucceed(String threadTag) {
        if (TextUtils.equals("/fragment/balanceRecord", threadTag)) {
            // The sticky event is removed before the reload, so a later registration in onResume
            // cannot deliver it again.
            EventBus.getDefault().removeStickyEvent(threadTag);
            initData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance_cash_record;
    }

    @Override
    protected void initView() {
        // This cast throws if the recycler's load-more footer is not a GuaguaLoadMoreFooterView.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecycler.getLoadMoreFooterView();
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new BalanceRecordAdapter(R.layout.item_balance_cash_record);
        mAdapter.setBalanceRecordDataType(0);
        mRecycler.setIAdapter(mAdapter);
    }

    @Override
    public void showErrorView() {
        //请求异常
        if (mAdapter.getItemCount() == 0) {
            stateLayout.showErrorView();
        } else {
            // Rows that are already shown are kept, and only the footer reports the failed page.
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
        }
    }

    @Override
    public void onBindView(BalanceRecordContent balanceRecordContent) {
        List<BalanceRecord> records = balanceRecordContent.getContent();
        // For example, a first page of 10 rows sets the list to 10. A following page of 10 rows is
        // appended, which makes 20.
        if (isRefresh) {
            mAdapter.setNewData(records);
        } else {
            mAdapter.addData(records);
        }
        // The count is checked after the update. So an empty first page shows the empty view,
        // while an empty later page keeps the rows already loaded.
        if (mAdapter.getItemCount() == 0) {
            stateLayout.showEmptyView(0, "没有交易记录");
        } else if (balanceRecordContent.isLast()) {
            // In this branch isLast is true, so load-more is turned off and the footer shows the
            // end.
            mRecycler.setLoadMoreEnabled(!balanceRecordContent.isLast());
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
        } else {
            mRecycler.setLoadMoreEnabled(true);
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void onFailed(Call call, Throwable t, int errorCode, String message) {
        showErrorView();
    }

    @Override
    public void onLoadMore() {
        //加载更多
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            // The footer shows LOADING until onBindView or showErrorView sets a new status.
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            isRefresh = false;
            presenter.getBalanceList(isRefresh);
        }
    }
}
