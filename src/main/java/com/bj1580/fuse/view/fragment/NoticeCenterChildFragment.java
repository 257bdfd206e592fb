/*
 * Shows one tab of a notice center as a list of notification or course-order messages, with the
 * type chosen from the position argument. Pull-to-refresh, load-more, the reload button and a
 * Boolean EventBus event all go through initData. The isPull flag then decides whether the
 * presenter's result replaces the list or is appended to it. Tapping an item marks it read through
 * the presenter and lowers an unread counter that was seeded from NoticeCountBean. When that
 * counter reaches zero, the host activity's red dot is hidden, and the item then opens a dialog or
 * an order detail screen.
 */
package com.bj1580.fuse.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.NoticeCountBean;
import com.bj1580.fuse.bean.NotificationReceiverListBean;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.presenter.NoticeCenterChildPresenter;
import com.bj1580.fuse.view.activity.NoticeCenterHomeActivity;
import com.bj1580.fuse.view.adapter.NoticeCenterAdapter;
import com.bj1580.fuse.view.inter.INoticeCenterChildView;
import com.bj1580.fuse.view.widget.StateLayout;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.NormalAlertDialog;
import com.sylatia.utils.widget.GuaguaLoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class NoticeCenterChildFragment extends BaseFragment<NoticeCenterChildPresenter,INoticeCenterChildView> implements INoticeCenterChildView, OnRefreshListener, OnLoadMoreListener {

    private static final String NOTICE_TYPE = "notice_type";
    private static final String NOTICE_COUNT = "notice_count";
    /**
     * Kept when the position argument is none of 1, 2 or 3, so the list then loads COURSE_ORDER
     * messages.
     */
    private String mType = "COURSE_ORDER";
    @BindView(R.id.notice_center_root)
    StateLayout stateLayout;

    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerView;
    private NoticeCenterAdapter mNoticeCenterAdapter;
    /**
     * True means the next result replaces the adapter data; false means it is appended. Every path
     * that calls initData sets it first, except the reload button and the first load, which reuse
     * its last value.
     */
    private boolean isPull = true;
    private GuaguaLoadMoreFooterView loadMoreFooterView;
    /**
     * Red dot of the most recently tapped row; the read callback hides it, so the click handler
     * must set it before readNotice runs.
     */
    private ImageView mIvRedPoint;
    /**
     * Unread counters for this tab, taken from the arguments on the first initData only and
     * lowered on each successful read.
     */
    private int mOrderCount;
    private int mSystemCount;
    /**
     * Guards the counters so that later refreshes do not reset them to the original counts after
     * some items were read.
     */
    private boolean mCountRead;

    /**
     * The count bean must be non-null for positions 1, 2 and 3, because initData dereferences it
     * for those positions.
     */
    public static NoticeCenterChildFragment getInstance(int position, NoticeCountBean countBean) {
        NoticeCenterChildFragment fragment = new NoticeCenterChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(NOTICE_TYPE, position);
        bundle.putSerializable(NOTICE_COUNT, countBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_center_list;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        loadMoreFooterView = (GuaguaLoadMoreFooterView) mRecyclerView.getLoadMoreFooterView();
        List<NotificationReceiverListBean> rList = new ArrayList<NotificationReceiverListBean>();
        mNoticeCenterAdapter = new NoticeCenterAdapter(R.layout.item_notice_center,rList);
        mRecyclerView.setIAdapter(mNoticeCenterAdapter);
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        NoticeCountBean countBean = (NoticeCountBean) arguments.getSerializable(NOTICE_COUNT);
        // Positions 1 and 2 both load NOTIFICATION, since case 1 falls through. Position 3 loads
        // COURSE_ORDER, and any other position keeps the current mType. Only the counter for the
        // chosen type is filled from countBean, and only on the first load.
        switch (arguments.getInt(NOTICE_TYPE)){
            case 1:
                //消息列表
            case 2:
                mType = "NOTIFICATION";
                if (!mCountRead) mSystemCount = countBean.getNotification();
                break;

            case 3:
                mType = "COURSE_ORDER";
                if (!mCountRead) mOrderCount = countBean.getOrder();
                break;
        }
        // Set after the switch even for an unknown position, so no later call seeds a counter.
        mCountRead = true;
        showLoading();
        // The presenter answers through getNoticeListDataByTypeSucceed or showErrorView.
        presenter.getNoticeListDataByType(mType, isPull);
    }

    @Override
    public void setListener() {
        super.setListener();
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        mNoticeCenterAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Looks up the dot inside the tapped row view, so a later successful read hides the
            // dot of the row that was tapped.
            mIvRedPoint = view.findViewById(R.id.iv_notice_center_item_red_point);
            NotificationReceiverListBean listBean = (NotificationReceiverListBean) adapter.getItem(position);
            if (listBean != null){
                readNotice(listBean);
            }
        });
        // Reuses the current isPull value, so a reload after a failed load-more appends instead of
        // replacing.
        stateLayout.setOnReloadClickListener(() -> initData());
    }

    /**
     * 阅读消息
     * @param bean
     */
    private void readNotice(NotificationReceiverListBean bean) {
        //更新已读状态
        if (String.valueOf(0).equals(bean.getReadFlag())){
            // The row is marked read and redrawn immediately, without waiting for the server; a
            // failed call leaves it shown as read.
            getReadNotice(String.valueOf(bean.getId()),mType);
            bean.setReadFlag("1");
            mNoticeCenterAdapter.notifyDataSetChanged();
        }
        // NOTIFICATION and COURSE_ORDER are the only types initData assigns, so the other cases
        // run only if mType is set elsewhere.
        switch (mType){
            //系统， 公告
            case "NOTIFICATION":
            case "ANNOUNCEMENT":
                //好友消息不弹出内容
                if (!"FRIEND".equals(bean.getType())) {
                    readMessage(bean);
                }
                break;

            //订单详情
            case "COURSE_ORDER":
                skipToOrderDetail(bean);
                break;

            //社区详情
            case "COMMUNITY":
                ARouter.getInstance().build("/activity/community_feed_detail").withString("feedId", bean.getSkipId()).navigation();
                break;
        }
    }

    /**
     * 跳转订单详情页
     * @param bean
     */
    private void skipToOrderDetail(NotificationReceiverListBean bean) {
        // skipId must be a decimal number string; Long.valueOf throws NumberFormatException
        // otherwise, before any navigation. Message types not listed below open nothing.
        Long id = Long.valueOf(bean.getSkipId());
        switch (bean.getMsgType()){
            case "VIDEO"://视频课订单
                ARouter
                        .getInstance()
                        .build("/activity/videoOrderDetail")
                        .withLong("id",id)
                        .navigation();
                break;
            case "COURSE"://约练车订单
                ARouter
                        .getInstance()
                        .build("/activity/appoint_car_order_detail")
                        .withLong("orderId", id)
                        .navigation();
                break;
            case "ENROLLMENT"://报名订单
                ARouter
                        .getInstance()
                        .build("/activity/registerOrderDetail")
                        .withLong("id", id)
                        .navigation();
                break;
            case "INSURANCE"://保险券订单
                ARouter
                        .getInstance()
                        .build("/activity/wellCardOrderDetail")
                        .withLong("id", id)
                        .navigation();
                break;
        }
    }

    /**
     * 标记已读
     * @param id 消息ID
     * @param type 消息类型
     */
    private void getReadNotice(String id, String type) {
        presenter.readNotice(id,type,new GetDatasResponseCallBack() {
            @Override
            public void successed(Object datas) {
                //更新红点数量
                mIvRedPoint.setVisibility(View.INVISIBLE);
                // Assumes the fragment is hosted by NoticeCenterHomeActivity and is still attached
                // when the callback arrives; otherwise the cast or the field access fails.
                NoticeCenterHomeActivity activity = (NoticeCenterHomeActivity) getActivity();
                switch (mType){
                    case "NOTIFICATION":
                    case "ANNOUNCEMENT":
                        mSystemCount--;
                        // Uses <= 0 so the dot also hides if more reads succeed than were counted,
                        // for example a count of 1 with two reads.
                        if (mSystemCount <= 0){
                            activity.mIvSystemRedPoint.setVisibility(View.INVISIBLE);
                        }
                        break;

                    case "COURSE_ORDER":
                        mOrderCount--;
                        if (mOrderCount <= 0){
                            activity.mIvOrderRedPoint.setVisibility(View.INVISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void failed(Call call, Throwable t, int type, String strMessage) {

            }
        });
    }

    /**
     * 阅读消息
     * @param bean 消息传递bean
     */
    private void readMessage(NotificationReceiverListBean bean) {
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(getContext());
        builder.setTitleText(bean.getTitle());
        builder.setContentText(bean.getContent());
        builder.setTitleBackgroundRes(R.drawable.shape_dialog_title_prectice);
        builder.setTitleTextColor(R.color.main_color);
        builder.setSingleButtonText("关闭");
        builder.setSingleButtonTextColor(R.color.main_color);
        // The true argument and the close button both go through DialogManager, which holds the
        // single shown dialog.
        DialogManager.getInstance().showOneBtnDialog(builder, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().dismissDialog();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(Boolean refresh){
        if (refresh) {
            isPull = true;
            initData();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means only a visible tab reacts to
        // refresh events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getNoticeListDataByTypeSucceed(List<NotificationReceiverListBean> beanList) {
        hideLoading();
        stateLayout.showSuccessView();
        // A null list keeps the success view without touching the adapter or stopping the footer.
        if (beanList == null) return;
        if (isPull){
            mRecyclerView.setRefreshing(false);
            // An empty refresh shows the empty view but leaves the adapter's earlier rows in
            // place.
            if (beanList.size() == 0) {
                stateLayout.showEmptyView(R.mipmap.bg_notice_empty,"还没有消息哦~");
            }else {
                mNoticeCenterAdapter.setNewData(beanList);
            }
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        }else {
            if (beanList.size() == 0){
                // An empty page marks the end, so canLoadMore presumably blocks later load-more
                // calls until a refresh sets the footer back to GONE.
                loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.THE_END);
                return;
            }
            mNoticeCenterAdapter.addData(beanList);
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        mRecyclerView.setRefreshing(false);
        loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.GONE);
        // When rows are already shown, a failed refresh or page keeps them visible instead of
        // switching to the error screen.
        if (mNoticeCenterAdapter.getItemCount() == 0){
            stateLayout.showErrorView();
        }
    }

    @Override
    public void onRefresh() {
        isPull = true;
        initData();
    }

    @Override
    public void onLoadMore() {
        // isPull is set to false even when no load starts, so a later reload appends.
        isPull = false;
        // Requires at least one row, so load-more never fires on an empty list.
        if(loadMoreFooterView.canLoadMore() && mNoticeCenterAdapter.getItemCount() > 0 ){
            loadMoreFooterView.setVisibility(View.VISIBLE);
            loadMoreFooterView.setStatus(GuaguaLoadMoreFooterView.Status.LOADING);
            initData();
        }
    }
}
