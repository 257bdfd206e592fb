/*
 * Lists one user's orders of one type and one state; both values come from the fragment arguments.
 * initView attaches the adapter that matches the order type. initData then calls the presenter
 * method for that type, and the success callback fills the list. Refresh, reload, load-more and a
 * sticky BaseOrderDetail event all go through initData again, with the shared isPull flag choosing
 * replace or append. Video and card orders follow that flag. Register orders arrive as one unpaged
 * list that always replaces the rows. Tapping a row opens the detail page for its order type and
 * passes the order id.
 */
package com.bj1580.fuse.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseOrderDetail;
import com.bj1580.fuse.bean.InsuranceOrderContentBean;
import com.bj1580.fuse.bean.InsuranceOrderListBean;
import com.bj1580.fuse.bean.RegisterOrderListBean;
import com.bj1580.fuse.bean.VideoOrderBean;
import com.bj1580.fuse.bean.VideoOrderListBean;
import com.bj1580.fuse.presenter.MyOrderFragmentPresenter;
import com.bj1580.fuse.view.adapter.InsuranceOrderAdapter;
import com.bj1580.fuse.view.adapter.RegisterOrderAdapter;
import com.bj1580.fuse.view.adapter.VideoOrderAdapter;
import com.bj1580.fuse.view.inter.IMyOrderFragmentView;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的订单
 */
public class MyOrderFragment extends BaseFragment<MyOrderFragmentPresenter, IMyOrderFragmentView>
        implements IMyOrderFragmentView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.state_layout_root)
    StateLayout stateLayout;
    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerView;
    /**
     * Bundle keys written by getInstance and read in initView.
     */
    private static String ORDER_STATE_KEY = "ORDER_STATE";       //订单状态
    private static String ORDER_TYPE_KEY = "ORDER_TYPE";         //订单类型
    /**
     * Order state values; the state is passed to each presenter call, and the success callbacks
     * branch on it.
     */
    public final static int ORDER_IN_PROGRESS = 0;        //进行中
    public final static int ORDER_COMPLETE = 1;           //已完成
    public final static int ORDER_INVALID = 2;            //已失效

    /**
     * Order type values; the type selects the adapter, the presenter method and the detail route.
     */
    public final static int MY_ORDER_TYPE_REGISTER = 0;       //报名
    public final static int MY_ORDER_TYPE_VIDEO = 1;          //教学视频
    public final static int MY_ORDER_TYPE_CAREFREE_CARD = 2;  //无忧卡

    private int mOrderState;
    private int mOrderType;
    private boolean isPull = true;
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    private RegisterOrderAdapter mRegisterOrderAdapter;
    private VideoOrderAdapter mVideoOrderAdapter;
    private InsuranceOrderAdapter mInsuranceOrderAdapter;
    /**
     * Holds the id of the last clicked order, shared by all three click listeners and sent to the
     * detail page.
     */
    private Long orderId=0L;


    /**
     * Build the fragment through this method; initView reads both values from the arguments
     * without a null check.
     */
    public static MyOrderFragment getInstance(int orderType, int orderState) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle arg = new Bundle();
        arg.putInt(ORDER_STATE_KEY, orderState);
        arg.putInt(ORDER_TYPE_KEY, orderType);
        fragment.setArguments(arg);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void initView() {
        Bundle arg = getArguments();
        // A missing key reads as 0, which means in progress and register.
        mOrderState = arg.getInt(ORDER_STATE_KEY);
        mOrderType = arg.getInt(ORDER_TYPE_KEY);
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        // All three adapters are created even though only one is attached, so setListener can add
        // click listeners to each of them without null checks.
        mRegisterOrderAdapter = new RegisterOrderAdapter(R.layout.item_register_order);
        mVideoOrderAdapter = new VideoOrderAdapter(R.layout.item_video_order);
        mInsuranceOrderAdapter = new InsuranceOrderAdapter(R.layout.item_video_order);
        //加载适配器
        switch (mOrderType) {
            // An unknown type attaches no adapter, and initData then makes no request.
            case MY_ORDER_TYPE_REGISTER:
                mRecyclerView.setIAdapter(mRegisterOrderAdapter);
                break;
            case MY_ORDER_TYPE_VIDEO:
                mRecyclerView.setIAdapter(mVideoOrderAdapter);
                break;
            case MY_ORDER_TYPE_CAREFREE_CARD:
                mRecyclerView.setIAdapter(mInsuranceOrderAdapter);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        showLoading();
        // Every refresh path ends here, so the loading view is shown again for pull, reload and
        // load-more alike.
        switch (mOrderType) {
            case MY_ORDER_TYPE_REGISTER:
                // Register orders take no isPull, so their result always replaces the list.
                presenter.getRegisterOrderData(mOrderState);
                break;
            case MY_ORDER_TYPE_VIDEO:
                presenter.getVideoOrderData(mOrderState, isPull);
                break;
            case MY_ORDER_TYPE_CAREFREE_CARD:
                presenter.getInsuranceOrderData(mOrderState, isPull);
                break;
            default:
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventRefreshData(BaseOrderDetail baseOrderDetail) {
        // Any order-detail event triggers a full reload, so the list reflects changes made on the
        // detail page.
        if(baseOrderDetail!=null){
            isPull = true;
            initData();
        }
    }


    @Override
    public void onResume() {
        // Registering here delivers any pending sticky order event each time the fragment resumes.
        super.onResume();
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered in onPause, so events are handled only while the fragment is visible.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void setListener() {
        super.setListener();
        // Refresh and load-more callbacks both route back through initData.
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);

        //跳转报名订单详情
        mRegisterOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is cast to the bean type of the register adapter; each listener is set
                // only on its own adapter.
                RegisterOrderListBean orderListBean= (RegisterOrderListBean) adapter.getItem(position);
                if(orderListBean!=null){
                    orderId=orderListBean.getOrderId();
                }
                ARouter.getInstance().build("/activity/registerOrderDetail")
                        .withLong("id",orderId)
                        .navigation();
            }
        });

        //跳转视频订单详情页面
        mVideoOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                VideoOrderListBean videoOrderListBean= (VideoOrderListBean) adapter.getItem(position);
                if(videoOrderListBean!=null){
                    orderId=videoOrderListBean.getOrderId();
                }
                ARouter.getInstance().build("/activity/videoOrderDetail")
                        .withLong("id",orderId)
                        .navigation();
            }
        });

        //跳转无忧卡订单详情
        mInsuranceOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InsuranceOrderContentBean insuranceOrderContentBean= (InsuranceOrderContentBean) adapter.getItem(position);
                if(insuranceOrderContentBean!=null){
                    orderId=insuranceOrderContentBean.getOrderId();
                }
                ARouter.getInstance().build("/activity/wellCardOrderDetail")
                        .withLong("id",orderId)
                        .navigation();
            }
        });



        // A reload from the error view always restarts with a fresh load.
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                isPull = true;
                initData();
            }
        });
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // Stops the spinner so a failed pull does not leave it running.
        mRecyclerView.setRefreshing(false);
        switch (mOrderType) {
            case MY_ORDER_TYPE_REGISTER:
                // The error view replaces the list only when nothing is loaded yet; existing rows
                // stay on screen.
                if (mRegisterOrderAdapter.getItemCount() == 0) {
                    stateLayout.showErrorView();
                }
                break;
            case MY_ORDER_TYPE_VIDEO:
                if (mVideoOrderAdapter.getItemCount() == 0) {
                    stateLayout.showErrorView();
                }
                break;
            case MY_ORDER_TYPE_CAREFREE_CARD:
                if (mInsuranceOrderAdapter.getItemCount() == 0) {
                    stateLayout.showErrorView();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getRegisterOrderDataSucceed(List<RegisterOrderListBean> registerOrderListBeans) {
        hideLoading();
        // A null or empty list shows the empty-order view.
        if (registerOrderListBeans == null || registerOrderListBeans.size() == 0) {
            mRecyclerView.setRefreshing(false);
            stateLayout.showEmptyView(R.mipmap.icon_order_empty_view, "暂无相关订单");
        } else {
            stateLayout.showSuccessView();
            mRecyclerView.setRefreshing(false);
            // Register orders are not paged, so the footer shows the end as soon as data arrives.
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
            // All three known states take the same path; any other state leaves the list unchanged
            // even though the success view is shown.
            switch (mOrderState) {
                case ORDER_IN_PROGRESS:
                    mRegisterOrderAdapter.setNewData(registerOrderListBeans);
                    break;
                case ORDER_COMPLETE:
                    mRegisterOrderAdapter.setNewData(registerOrderListBeans);
                    break;
                case ORDER_INVALID:
                    mRegisterOrderAdapter.setNewData(registerOrderListBeans);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void getVideoOrderDataSucceed(VideoOrderBean videoOrderBean) {
        hideLoading();
        // When VerifyUtil reports the bean as empty, the error view is shown instead of an empty
        // list.
        if(VerifyUtil.isEmpty(videoOrderBean)){
            stateLayout.showErrorView();
            return;
        }
        List<VideoOrderListBean> videoOrderListBeans=videoOrderBean.getContent();
        stateLayout.showSuccessView();
        // The same handling applies for every known state.
        switch (mOrderState) {
            case ORDER_IN_PROGRESS:
                setVideoListData(videoOrderListBeans);
                break;
            case ORDER_COMPLETE:
                setVideoListData(videoOrderListBeans);
                break;
            case ORDER_INVALID:
                setVideoListData(videoOrderListBeans);
                break;
            default:
                break;
        }
    }

    private void setVideoListData(List<VideoOrderListBean> videoOrderListBeans) {
        // On a fresh load an empty page shows the empty view; otherwise the rows are replaced and
        // the footer is hidden so load-more can fire.
        if (isPull) {
            mRecyclerView.setRefreshing(false);
            if (videoOrderListBeans.size() == 0) {
                stateLayout.showEmptyView(R.mipmap.icon_order_empty_view, "暂无相关订单");
            } else {
                mVideoOrderAdapter.setNewData(videoOrderListBeans);
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
            }
        } else {
            // On load-more only an empty page ends paging. For example, a page of 3 is appended
            // and load-more stays enabled until a page comes back with 0 items.
            if (videoOrderListBeans.size() == 0) {
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
            } else {
                mVideoOrderAdapter.addData(videoOrderListBeans);
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
            }
        }
    }

    /**
     * 无忧卡订单
     */
    @Override
    public void getInsuranceOrderDataSucceed(InsuranceOrderListBean insuranceOrderListBean) {
        // A null response shows the error view and leaves the list unchanged.
        hideLoading();
        if(insuranceOrderListBean==null){
            stateLayout.showErrorView();
            return;
        }
        List<InsuranceOrderContentBean> insuranceOrderBeen=insuranceOrderListBean.getContent();
        stateLayout.showSuccessView();
        switch (mOrderState) {
            case ORDER_IN_PROGRESS:
                setInsuranceOrderData(insuranceOrderBeen);
                break;
            case ORDER_COMPLETE:
                setInsuranceOrderData(insuranceOrderBeen);
                break;
            case ORDER_INVALID:
                setInsuranceOrderData(insuranceOrderBeen);
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same replace-or-append and end-of-list rules as the video list.
     */
    private void setInsuranceOrderData(List<InsuranceOrderContentBean> insuranceOrderBeen) {
        if(isPull){
            mRecyclerView.setRefreshing(false);
            if(insuranceOrderBeen.size()==0){
                stateLayout.showEmptyView(R.mipmap.icon_order_empty_view,"暂无相关订单");
            }else {
                mInsuranceOrderAdapter.setNewData(insuranceOrderBeen);
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
            }
        }else {
            if(insuranceOrderBeen.size()==0){
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
            }else {
                mInsuranceOrderAdapter.addData(insuranceOrderBeen);
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
            }
        }
    }


    @Override
    public void onRefresh() {
        isPull = true;
        // Load-more is re-enabled because a refresh starts paging over.
        mRecyclerView.setLoadMoreEnabled(true);
        initData();
    }

    @Override
    public void onLoadMore() {
        isPull = false;
        // Skipped when the footer reports it cannot load, for example at THE_END or while a page
        // is already loading; LOADING is set first to block repeat triggers.
        if (loadMoreFooterView.canLoadMore()) {
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            // For register orders this refetches the full list and replaces it, because that
            // request ignores isPull.
            initData();
        }
    }
}
