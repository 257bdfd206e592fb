/*
 * Shows the booking-point balance and a paged list of its records. initData shows the loading
 * dialog and asks the presenter for one list page plus the current balance. The page arrives in
 * onBindView, the balance in onCarPoint and errors in onFailed. isRefresh decides whether a page
 * replaces the list or is appended, and the footer and StateLayout show the last-page, empty and
 * error states.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.CarPointContent;
import com.bj1580.fuse.presenter.CarPointPresenter;
import com.bj1580.fuse.view.adapter.CarPointAdapter;
import com.bj1580.fuse.view.inter.ICarPointView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.sylatia.utils.StatusBarUtil;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import retrofit2.Call;

/**
 * @desc 约车点消费记录界面：展示约车点总余额以及所有约车点记录
 */
@Route(path = "/activity/carPoint", extras = 1)
public class CarPointActivity extends BaseActivity<CarPointPresenter, ICarPointView> implements ICarPointView<CarPointContent>, OnLoadMoreListener {

    /**
     * Balance passed with the route, shown at once and replaced when onCarPoint delivers the
     * fetched value.
     */
    @Autowired
    int carPoint;

    @BindView(R.id.tool_bar_car_point)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tv_car_point_last)
    TextView tvCarPointLast;
    @BindView(R.id.state_layout)
    IRecyclerView mRecycler;

    private CarPointAdapter mAdapter;
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    /**
     * When true a page replaces the list; when false it is appended. onLoadMore clears it and a
     * reload sets it again.
     */
    private boolean isRefresh = true;

    /**
     * Hides BaseActivity's public stateLayout field; the methods here use this bound one.
     */
    @BindView(R.id.state_layout_car_point)
    StateLayout stateLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_point;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so it replaces the status bar color the base class set.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.car_point_blue), 0);

        // Set before onResume, so the first page-start event already uses it.
        mobclickAgentCode = "ST56";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        //初始化界面数据
        tvCarPointLast.setText(carPoint + "");


        //返回按钮
        mToolBar.finish(this);

        // The footer must be a GuaguaLoadMoreFooterView for this cast to succeed.
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecycler.getLoadMoreFooterView();
        mAdapter = new CarPointAdapter(R.layout.item_car_point);

        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycler.setIAdapter(mAdapter);
    }

    @Override
    public void showErrorView() {
        stateLayout.showErrorView();
    }

    @Override
    public void setListener() {

        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                // Reload clears the error view and starts again from a fresh first page.
                stateLayout.showSuccessView();
                isRefresh = true;
                initData();
            }
        });

        mRecycler.setOnLoadMoreListener(this);

    }

    @Override
    protected void initData() {
        //开启加载数据
        showLoading();
        //调用后触发网络
        presenter.getCarPointList(isRefresh);
        presenter.getCarPoint();
    }

    @Override
    public void onBindView(CarPointContent carPointContent) {
        // Closes the dialog on the list reply only; the balance reply does not touch it.
        hideLoading();
        if (carPointContent != null) {
            if (isRefresh) {
                mAdapter.setNewData(carPointContent.getContent());
            } else {
                mAdapter.addData(carPointContent.getContent());
            }

            // Example: a last page that leaves 5 rows disables load more and shows THE_END. A last
            // page with no rows falls to the else branch and shows the empty view. A non-last page
            // with rows hides the footer.
            if (carPointContent.isLast() && mAdapter.getItemCount() > 0) {
                //已经是最后一页
                mRecycler.setLoadMoreEnabled(!carPointContent.isLast());
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
            } else {
                if (mAdapter.getItemCount() == 0) {
                    stateLayout.showEmptyView(0, "无约车点交易记录");
                } else {
                    loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
                }
            }

        }


    }

    @Override
    public void onCarPoint(Double carPoint) {
        tvCarPointLast.setText(String.valueOf(carPoint));
    }


    @Override
    public void onFailed(Call call, Throwable t, int status, String msg) {
        hideLoading();
        // A failed load-more keeps the rows and flags the footer; a failure with no rows shows the
        // full error view.
        if (mAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.ERROR);
        } else {
            showErrorView();
        }
    }

    @Override
    public void onLoadMore() {
        // Loads more only when the footer allows it and the list already has rows.
        if (loadMoreFooterView.canLoadMore() && mAdapter.getItemCount() > 0) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            isRefresh = false;
            presenter.getCarPointList(isRefresh);
        }
    }
}
