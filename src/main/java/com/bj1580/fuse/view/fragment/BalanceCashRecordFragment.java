/*
 * Shows the balance cash-out records in one list, inside a StateLayout that switches between the
 * success, empty and error views. initData asks the presenter for the records, and the presenter
 * answers with onBindView when it has the list or with onFailed when the request fails. While the
 * fragment is resumed it listens for sticky string events, and one that carries its own route path
 * reloads the list. The reload button brings back the success view and sends the request again.
 */
package com.bj1580.fuse.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BalanceCashBean;
import com.bj1580.fuse.presenter.BalanceCashRecordPresenter;
import com.bj1580.fuse.view.adapter.BalanceCashRecordAdapter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.StateLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@Route(path = "/fragment/balanceCash")
public class BalanceCashRecordFragment extends BaseFragment<BalanceCashRecordPresenter, ICurrencyView> implements ICurrencyView<List<BalanceCashBean>>, OnLoadMoreListener {
    @BindView(R.id.state_layout)
    IRecyclerView mRecycler;
    @BindView(R.id.state_balance)
    StateLayout stateLayout;
    private BalanceCashRecordAdapter mAdapter;
    private boolean isRefresh;

    @Override
    public void onResume() {
        super.onResume();
        // Registering here means a sticky event posted while the fragment was paused is delivered
        // as soon as it resumes. Unregistering in onPause stops events from reaching a hidden
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventApplyPostal(String threadTag) {
        // Any other string is ignored and stays sticky, so the fragment whose route it names can
        // still receive it.
        if (TextUtils.equals("/fragment/balanceCash", threadTag)) {
            initData();
            // The event is removed once handled, so it does not start another reload when the
            // fragment registers again in its next onResume.
            EventBus.getDefault().removeStickyEvent(threadTag);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance_cash_record;
    }

    @Override
    protected void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new BalanceCashRecordAdapter(R.layout.item_balance_cash_record);
        mRecycler.setIAdapter(mAdapter);
        // Load-more and pull-to-refresh are both turned off, so the whole list comes from the
        // single request that initData sends.
        mRecycler.setLoadMoreEnabled(false);
        mRecycler.setRefreshEnabled(false);
    }

    @Override
    public void initData() {
        //发起请求
        isRefresh = true;
        presenter.getBalanceCash(isRefresh);
    }

    @Override
    public void setListener() {
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                // The error page is replaced before the request goes out. If the request fails
                // again, showErrorView brings the error page back.
                stateLayout.showSuccessView();
                initData();
            }
        });
    }

    @Override
    public void showErrorView() {
        //请求失败
        //判断是否有数据，没有则设置错误页面
        if (mAdapter.getItemCount() == 0) {
            stateLayout.showErrorView();
        }
    }

    @Override
    public void onBindView(List<BalanceCashBean> balanceCashBeen) {
        // An empty result shows the empty view with its message. Otherwise setNewData replaces any
        // rows that were shown before.
        if (balanceCashBeen.isEmpty()) {
            stateLayout.showEmptyView(0, "没有提现记录");
        } else {
            stateLayout.showSuccessView();
            mAdapter.setNewData(balanceCashBeen);
        }
    }

    @Override
    public void onFailed(Call call, Throwable t, int errorCode, String message) {
        //失败
        showErrorView();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        presenter.getBalanceCash(isRefresh);
    }
}
