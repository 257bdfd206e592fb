/*
 * Lists the user's well cards from the presenter and opens a detail page for a tapped card.
 * initData shows a loading state and asks the presenter for the list. The presenter answers
 * through onBindView with the cards, or through onFailed, which swaps in the error view. The
 * reload button on that view restores the content view and repeats initData, and each item tap
 * forwards its bean to the detail route.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.WellCardBean;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.bj1580.fuse.presenter.WellCardPresenter;
import com.bj1580.fuse.view.adapter.WellCardAdapter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import retrofit2.Call;

@Route(path = "/activity/policyCard",extras = 1)
public class WellCardActivity extends BaseActivity<WellCardPresenter, ICurrencyView> implements
        ICurrencyView<List<WellCardBean>>, StateLayout.OnReloadBtnClickListener, OnCustomItemClickListener<WellCardBean> {
    @BindView(R.id.tool_bar_state_layout)
    GuaguaToolBar mToolBar;
    @BindView(R.id.state_layout)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_layout_well_card)
    StateLayout stateLayout;

    /**
     * Created in initView. setListener attaches the item listener to it, so it must already exist
     * by then.
     */
    private WellCardAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode = "ST3371";
        mToolBar.finish(this);
        mAdapter = new WellCardAdapter(R.layout.item_well_card);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showErrorView() {
        hideLoading();
        stateLayout.showErrorView();
    }

    @Override
    public void setListener() {
        stateLayout.setOnReloadClickListener(this);
        mAdapter.setOnCustomItemClickListener(this);
    }

    @Override
    protected void initData() {
        showLoading();
        presenter.getWellCardList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_well_card;
    }

    @Override
    public void onBindView(List<WellCardBean> wellCardBeens) {
        hideLoading();
        // Only a non-null empty list shows the empty view. A null list and any non-empty list both
        // go to the adapter.
        if (wellCardBeens != null && wellCardBeens.isEmpty()) {
            stateLayout.showEmptyView(0, "没有无忧卡");
        } else {
            mAdapter.setNewData(wellCardBeens);
        }
    }

    @Override
    public void onFailed(Call call, Throwable t, int errFlag, String errMsg) {
        showErrorView();
    }

    @Override
    public void onReloadBtnClick() {
        // The error view is replaced before retrying, and a second failure brings it back through
        // onFailed.
        stateLayout.showSuccessView();
        initData();
    }

    @Override
    public void onItemClick(BaseViewHolder holder, WellCardBean wellCardBean) {
        // withObject hands the bean over as a serialized extra, and the detail page's injector
        // parses it back into its wellCardBean field.
        ARouter.getInstance().build("/activity/wellCardInfo")
                .withObject("wellCardBean", wellCardBean)
                .navigation();
    }
}
