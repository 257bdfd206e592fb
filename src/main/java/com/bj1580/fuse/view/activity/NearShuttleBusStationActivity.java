/*
 * Shows the shuttle bus stations near the user for one school in two tabs, a list fragment and a
 * map fragment, hosted by a segment tab layout. When location permissions are held it starts a
 * Baidu location request. On success the presenter fetches stations for schoolId at the current
 * coordinates, and getShuttleBusStationResponse rebuilds both fragments with that data. On failure
 * it posts "location_failed" over EventBus. Returning from request code 10021 tears down and
 * rebuilds the tabs, so the permission state is checked again.
 */
package com.bj1580.fuse.view.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ShuttleBusListBean;
import com.bj1580.fuse.global.BaiduMapManager;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.global.OnBaiduMapReceiverListener;
import com.bj1580.fuse.presenter.NearShuttleBusStationListPresenter;
import com.bj1580.fuse.view.fragment.NearShuttleBusStationListFragment;
import com.bj1580.fuse.view.fragment.NearShuttleBusStationMapFragment;
import com.bj1580.fuse.view.inter.INearShuttleBusStationListView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/near_bus_line")
public class NearShuttleBusStationActivity extends BaseActivity<NearShuttleBusStationListPresenter, INearShuttleBusStationListView> implements INearShuttleBusStationListView {

    /**
     * Filled by the ARouter inject call in initView; stays 0 when the extra is missing.
     */
    @Autowired
    long  schoolId;
    @BindView(R.id.bus_line_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tl_tab)
    SegmentTabLayout mTabLayout;
    private String[] mTitles;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private NearShuttleBusStationListFragment leftFragment;
    private NearShuttleBusStationMapFragment rightFragment;
    private boolean hasPermissions;  //是否已经获取定位权限
    /**
     * Static last location fix, set only in the location success callback.
     */
    public static BDLocation mLocation;//当前位置信息
    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode = "ST27A"; // 进入某一页面统计
        // Must run before initTabLayout, because the location callback started there sends
        // schoolId to the presenter.
        ARouter.getInstance().inject(this);
        mToolBar.finish(this);
        initTabLayout();

    }

    @Override
    protected void initData() {

    }

    private void initTabLayout() {
        String[] permissionsLocation = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};
        mTitles = getResources().getStringArray(R.array.near_bus_line_title1);
        // Location starts only when the permissions are held; otherwise both fragments are created
        // with hasPermissions false.
        if (hasPermission(permissionsLocation)) {
            hasPermissions = true;
            startLocation(); // 定位
        } else {
            hasPermissions = false;
        }
        // The first fragments get no data (null list, error code -1) so the tabs show at once;
        // they are replaced when stations arrive.
        leftFragment = NearShuttleBusStationListFragment.newInstance(hasPermissions, null, -1, null);
        rightFragment = NearShuttleBusStationMapFragment.newInstance(hasPermissions, null);
        mFragments.add(leftFragment);
        mFragments.add(rightFragment);
        mTabLayout.setTabData(mTitles, this, R.id.fl_container, mFragments);
    }

    public void startLocation() {
        showLoading();
        BaiduMapManager.newInstance().startLocation();  //开启定位
        // Each result, success or failure, stops location again.
        BaiduMapManager.newInstance().setOnBaiduMapReceiverListener(new OnBaiduMapReceiverListener() {
            @Override
            public void onSucess(int code, BDLocation bdLocation) {
                mLocation = bdLocation;
                BaiduMapManager.newInstance().stopLocation();  //停止定位
                // Loading stays visible here; getShuttleBusStationResponse hides it when the
                // presenter answers.
                presenter.getShuttleBusStationData(schoolId,BaiduMapManager.getmCurrentLat(),BaiduMapManager.getmCurrentLon());
            }

            @Override
            public void onFaile(int code) {
                BaiduMapManager.newInstance().stopLocation();  //停止定位
                hideLoading();
                // Hides loading and posts the string "location_failed" on the default EventBus for
                // its subscribers.
                EventBus.getDefault().post("location_failed");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_near_bus_line;
    }

    @Override
    public void setListener() {
        super.setListener();
        mToolBar.setRightBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobclickAgentEvent("ST27A3"); // 统计
                // Opens the shuttle bus line screen with the same schoolId.
                ARouter.getInstance().build("/activity/shuttle_bus_line").withLong("schoolId", schoolId).navigation();
            }
        });
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab 0 is the list and any other tab is the map, each with its own statistics
                // event.
                if (position == 0) {
                    mobclickAgentEvent("ST27A1");// 统计
                } else {
                    mobclickAgentEvent("ST27A2");// 统计
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        // Also broadcasts Const.NET_WORK_TIPS over EventBus.
        EventBus.getDefault().post(Const.NET_WORK_TIPS);
    }

    @Override
    public void getShuttleBusStationResponse(List<ShuttleBusListBean> dataList, int errorCode, String errorMsg) {
        hideLoading();
        // Error code 0 means success, and both tabs are rebuilt with the station list; any other
        // code shows the error view and keeps the current fragments.
        if (errorCode == 0) {
            // Old fragments are removed and mFragments is cleared first; otherwise setTabData
            // would receive four fragments.
            removeTabFragments();
            leftFragment = NearShuttleBusStationListFragment.newInstance(hasPermissions, dataList, errorCode, errorMsg);
            rightFragment = NearShuttleBusStationMapFragment.newInstance(hasPermissions, dataList);
            mFragments.add(leftFragment);
            mFragments.add(rightFragment);
            mTabLayout.setTabData(mTitles, this, R.id.fl_container, mFragments);
        } else {
            showErrorView();
        }

    }

    /**
     * 移除两个标签页的 fragment，清空列表
     */
    private void removeTabFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments that are not currently added are skipped.
        if (leftFragment.isAdded()) {
            transaction.remove(leftFragment);
        }
        if (rightFragment.isAdded()) {
            transaction.remove(rightFragment);
        }
        transaction.commit();
        // Cleared so the next caller starts from an empty list.
        mFragments.clear();
    }

    /**
     * 权限页面返回后重新初始化
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 10021 triggers a rebuild; running initTabLayout again re-checks the
        // permissions and may start location.
        if (requestCode == 10021) {
            removeTabFragments();
            initTabLayout();
        }
    }
}
