/*
 * Shows nearby shuttle bus lines as a vertical list and switches a StateLayout between the list,
 * empty, error and location-permission screens. newInstance packs the permission flag, a copy of
 * the list, the response code and the message into the arguments. initData unpacks them and picks
 * a screen, filling the adapter that initView must already have created. A tapped row opens the
 * same detail route, with a "shuttleBus" extra, that the map page's info window uses. EventBus
 * String events reach this fragment only between onResume and onPause.
 */
package com.bj1580.fuse.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ShuttleBusListBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.view.activity.NearShuttleBusStationActivity;
import com.bj1580.fuse.view.adapter.ShuttleBusListAdapter;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.DialogManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 附近班车线路 列表card
 */
public class NearShuttleBusStationListFragment extends BaseFragment {

    /**
     * newInstance and initData share these keys; if one side changes a key, initData reads the
     * defaults false, 0 and null.
     */
    private static final String HAS_PERMISSIONS = "hasPermissions";
    private static final String NET_RESPONSE_CODE = "net_response_code";
    private static final String NET_RESPONSE_MSG = "net_response_msg";
    private static final String LIST_DATA = "list_data";
    public static final int NEAR_SHUTTLE_BUS_LINE = 1;

    @BindView(R.id.state_layout)
    IRecyclerView mRecyclerView;
    @BindView(R.id.state_layout_root)
    StateLayout stateLayout;

    private ShuttleBusListAdapter mAdapter;
    /**
     * This list belongs to this instance and is read from the arguments, together with the flag,
     * the code and the message.
     */
    private List<ShuttleBusListBean> listData;
    /**
     * Stays null when the host is any other activity, and the reload button then does nothing.
     */
    private NearShuttleBusStationActivity activity;

    public static NearShuttleBusStationListFragment newInstance(boolean hasPermissions, List<ShuttleBusListBean> values , int responseCode, String responseMsg) {
        NearShuttleBusStationListFragment fragment = new NearShuttleBusStationListFragment();
        Bundle args = new Bundle();
        // The values are copied into an ArrayList, which is Serializable, so adding to or removing
        // from the caller's list later does not change the arguments; a null list stays null.
        args.putSerializable(LIST_DATA, values == null ? null : new ArrayList<>(values));
        args.putBoolean(HAS_PERMISSIONS,hasPermissions);
        args.putInt(NET_RESPONSE_CODE,responseCode);
        args.putString(NET_RESPONSE_MSG,responseMsg);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shuttle_bus;
    }


    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new ShuttleBusListAdapter(R.layout.item_shuttle_bus);
        mAdapter.setShuttleBusLineType(NEAR_SHUTTLE_BUS_LINE);
        mRecyclerView.setIAdapter(mAdapter);
        if(getActivity() instanceof NearShuttleBusStationActivity){
            activity = (NearShuttleBusStationActivity) getActivity();
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // A missing flag reads as false and leads to the location tip; a missing code reads as 0
        // and counts as success.
        boolean hasPermissions = bundle.getBoolean(HAS_PERMISSIONS);
        int netResponseCode = bundle.getInt(NET_RESPONSE_CODE);
        String netResponseMsg = bundle.getString(NET_RESPONSE_MSG);
        listData = (List<ShuttleBusListBean>) bundle.getSerializable(LIST_DATA);
        if(hasPermissions){
            showSuccesView(netResponseCode,netResponseMsg);
        }else {
            hideLoading();
            showLocationTip();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetError(String message) {
        // EventBus delivers every posted String both here and to onEventLocationFailed, so each
        // method checks the text and ignores everything else.
        if (message == null) {
            return;
        }
        if (Const.NET_WORK_TIPS.equals(message)) {
            showErrorView();
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // The error screen replaces the list only when the adapter holds no items, so rows already
        // on screen stay visible after a later network error.
        if (mAdapter.getItemCount() == 0) {
            stateLayout.showErrorView();
        }
    }

    private void showSuccesView(int responseCode ,String responseMsg ){
        // The success view is shown before the code is checked, so a non-zero code keeps the
        // current rows, which on first load are none, and only shows responseMsg as a toast.
        stateLayout.showSuccessView();
        if (responseCode == 0) {//网络请求成功
            if(listData != null && listData.size() > 0){
                mAdapter.setNewData(listData);
            }else {
                // A code of 0 with a null list or a list of size 0 shows the empty screen with the
                // no-shuttle-data text.
                stateLayout.showEmptyView(0,"暂无班车数据");
            }
        }else {
            ToastUtil.showCenterToast(getContext(), responseMsg);
        }
    }

    private void showLocationTip() {
        stateLayout.showShuttleBusEmptyView(new StateLayout.OpenLocationListener() {
            @Override
            public void onClick(View root) {
                // The button closes any open dialog and opens this app's system details page,
                // addressed by a "package:" URI built from the host's package name.
                DialogManager.getInstance().dismissDialog();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 10021);

            }
        });
    }



    @Override
    public void setListener() {
        super.setListener();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped bean is sent to the detail screen as a Serializable extra under
                // "shuttleBus".
                ShuttleBusListBean shuttleBusListBean = (ShuttleBusListBean) adapter.getItem(position);
                ARouter.getInstance().build("/activity/shuttle_bus_detail")
                        .withSerializable("shuttleBus",shuttleBusListBean)
                        .navigation();

            }
        });

        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                // Reload switches back to the success view and asks the host activity to locate
                // again.
                if(activity != null){
                    stateLayout.showSuccessView();
                    activity.startLocation();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocationFailed(String msg){
        if("location_failed".equals(msg)){
            showLocationTip();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps a single registration, which matters
        // because EventBus refuses to register the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
}
