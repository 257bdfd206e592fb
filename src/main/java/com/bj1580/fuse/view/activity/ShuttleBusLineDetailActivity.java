/*
 * Shows one shuttle bus line from the ShuttleBusListBean handed in by the router. First it makes
 * sure a device location exists, either reusing the one held by NearShuttleBusStationActivity or
 * starting a Baidu location request, and then asks the presenter for the line's stations. The
 * presenter's reply fills transferBusLineData, the collected state and the nearest station, and
 * passes the data to a detail fragment and a map fragment, which the switch button toggles by
 * hiding and showing. The bottom tabs open the timetable, call the bus after a phone permission
 * check, or open error feedback, each passing the cached line data. The toolbar shares the app or
 * toggles the collected state through the presenter, and a "requestData" EventBus string reloads
 * the page while the activity is resumed.
 */
package com.bj1580.fuse.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BusStationBean;
import com.bj1580.fuse.bean.ShuttleBusLineDetailBean;
import com.bj1580.fuse.bean.ShuttleBusListBean;
import com.bj1580.fuse.bean.TabEntity;
import com.bj1580.fuse.global.BaiduMapManager;
import com.bj1580.fuse.global.OnBaiduMapReceiverListener;
import com.bj1580.fuse.global.OnShareClickListenerImpl;
import com.bj1580.fuse.presenter.ShuttleBusLineDetailPresenter;
import com.bj1580.fuse.view.fragment.ShuttleBusLineDetailFragment;
import com.bj1580.fuse.view.fragment.ShuttleBusLineMapFragment;
import com.bj1580.fuse.view.inter.IShuttleBusLineDetailView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ShareDialog;
import com.bj1580.fuse.view.widget.StateLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylatia.utils.ClickUtils;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 班车路线详情界面
 */
@Route(path = "/activity/shuttle_bus_detail")
public class ShuttleBusLineDetailActivity extends BaseActivity<ShuttleBusLineDetailPresenter,IShuttleBusLineDetailView> implements IShuttleBusLineDetailView {
    /**
     * These four views are assigned directly by ShuttleBusLineDetailActivity_ViewBinding, so they
     * cannot be private.
     */
    @BindView(R.id.shuttle_bus_detail_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.iv_switch_btn)
    ImageView ivSwitch;
    @BindView(R.id.state_layout_root)
    StateLayout stateLayout;
    /**
     * Starts as a placeholder that is never added, so the first showFragment call always finds a
     * different target and runs its transaction; after that it holds whichever of the two
     * fragments is visible.
     */
    private Fragment currentFragment = new Fragment();
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private ShuttleBusLineDetailFragment busLineDetailFragment;//线路详情界面Fragment
    private ShuttleBusLineMapFragment busLineMapFragment;//线路地图界面Fragment
    /**
     * Filled from the intent extra "shuttleBus" by the generated injector when initView calls
     * inject; it stays null if the extra is absent, which initView and initData check for.
     */
    @Autowired
    ShuttleBusListBean shuttleBus;
    /**
     * Set to the presenter's nearest station after each successful load, and replaced by the
     * station clicked in the detail fragment whenever one exists at share, collect or feedback
     * time.
     */
    private BusStationBean transferErrorStation;//传递到纠错界面的当前站点对象
    private ShuttleBusLineDetailBean transferBusLineData;//传递到时刻表界面和纠错界面的班车路线数据
    /**
     * Passed to collectLine as the state before the request, and flipped only in
     * collectLineResponse after a success.
     */
    private boolean isCollected = false;//是否已经收藏，默认未收藏
    /**
     * True while the detail fragment is shown: a switch tap shows the map when it is true and then
     * flips it, and the switch image's selected state mirrors it.
     */
    private boolean switchFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shuttle_bus_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode = "ST27A4";
        // Must run before shuttleBus is read below, because the generated injector is what copies
        // the intent extra into it.
        ARouter.getInstance().inject(this);
        mToolBar.finish(this);
        initTabLayout();
        if (shuttleBus != null) {
            mToolBar.setTitle(shuttleBus.getSchoolName() + "班车路线");
        }
        // Fragments restored after recreation are removed, since new ones are created below.
        if (savedInstanceState != null) {
            // Without this removal the restored fragments would stay in the container next to the
            // new instances that showFragment adds under the same class-name tags.
            FragmentTransaction restoredTransaction = fragmentManager.beginTransaction();
            for (String tag : new String[]{ShuttleBusLineDetailFragment.class.getName(), ShuttleBusLineMapFragment.class.getName()}) {
                Fragment restored = fragmentManager.findFragmentByTag(tag);
                if (restored != null) {
                    restoredTransaction.remove(restored);
                }
            }
            restoredTransaction.commit();
        }
        //把界面放在对象中，之后要用Hide()和show()的方式显示隐藏界面
        busLineDetailFragment = new ShuttleBusLineDetailFragment();
        busLineMapFragment = new ShuttleBusLineMapFragment();
    }

    /**
     * Loads the stations directly when a location is already cached and a line was passed;
     * otherwise it starts a location request and loads only after a fix. The reload button and the
     * "requestData" event also call it.
     */
    @Override
    protected void initData() {
        if (NearShuttleBusStationActivity.mLocation != null && shuttleBus != null) {
            showLoading();
            presenter.getShuttleBusLineStationData(shuttleBus.getId());
        } else {
            showLoading();
            // Location is stopped in both callbacks below, so each request ends after its first
            // success or failure.
            BaiduMapManager.newInstance().startLocation();
            BaiduMapManager.newInstance().setOnBaiduMapReceiverListener(new OnBaiduMapReceiverListener() {//定位成功监听
                @Override
                public void onSucess(int errorCode, BDLocation location) {
                    // Caches the fix in NearShuttleBusStationActivity's static field, so later
                    // initData calls skip locating.
                    NearShuttleBusStationActivity.mLocation = location;
                    BaiduMapManager.newInstance().stopLocation();
                    if (shuttleBus != null) {
                        presenter.getShuttleBusLineStationData(shuttleBus.getId());
                    }
                }

                @Override
                public void onFaile(int errorCode) {
                    BaiduMapManager.newInstance().stopLocation();
                    hideLoading();
                    // Posts a plain "location_failed" string on the default EventBus; this
                    // activity's own subscriber reacts only to "requestData".
                    EventBus.getDefault().post("location_failed");
                }

            });
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        tabLayout.setSelected(false);
        //下方Tab列表
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                clickTab(position);
            }

            @Override
            public void onTabReselect(int position) {
                clickTab(position);
            }
        });

        //分享按钮点击事件
        mToolBar.setRightImageBtn1OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobclickAgentEvent("ST27A42");//点击分享
                // The shared page has a fixed link, title, text and launcher icon; nothing about
                // the current line is included.
                UMWeb umWeb = new UMWeb("http://a.app.qq.com/o/simple.jsp?pkgname=com.synedex.student");
                umWeb.setTitle("示例驾考");
                umWeb.setDescription("这里有最全的驾校班车路线，你也需要吧，一般人我不告诉他！学车考驾照，示例全知道！");
                umWeb.setThumb(new UMImage(mActivity, R.mipmap.ic_launcher));
                ShareAction shareAction = new ShareAction(mActivity).withMedia(umWeb);
                ShareDialog shareDialog = new ShareDialog(mActivity);
                // Only onResult is overridden here, to show a success toast.
                shareDialog.setOnShareClickListener(new OnShareClickListenerImpl(mActivity, shareDialog, shareAction) {
                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToastUtil.showToast(mActivity, "分享成功！");
                    }
                });
                shareDialog.show();
            }
        });
        //收藏按钮点击事件
        mToolBar.setRightImageBtn2OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobclickAgentEvent("ST27A41");//点击收藏
                if (busLineDetailFragment.getClickedStationBean() != null) {//如果已经点击了某一个站点，那么保存此点击站点信息
                    transferErrorStation = busLineDetailFragment.getClickedStationBean();
                }
                // Loading is shown and then hidden at once when no line data has arrived yet, so
                // before the first successful load the button does nothing visible.
                showLoading();
                if (transferBusLineData == null) {
                    hideLoading();
                    return;
                }
                // Sends the current collected state, the bus id and the chosen station's id; the
                // icon and flag change only in collectLineResponse.
                presenter.collectLine(isCollected, transferBusLineData.getBus().getId(),transferErrorStation.getId());
            }
        });

        // Reload follows the same path as the first load, including locating again if no location
        // is cached.
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                initData();
            }
        });
    }

    /**
     * Calls the base version, then switches the state layout to its error page.
     */
    @Override
    public void showErrorView() {
        super.showErrorView();
        stateLayout.showErrorView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so that share flows started from this activity
        // can deliver their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Positions index the titles set up by initTabLayout: 0 opens the timetable, 1 contacts the
     * bus, 2 opens feedback, and any other position does nothing. transferBusLineData is still
     * null if no load has succeeded yet.
     */
    private void clickTab(int position){
        switch (position) {
            case 0://时刻表
                // withObject turns the line data into a string through ARouter's
                // SerializationService, which lets a bean be passed to the target page.
                ARouter.getInstance().build("/activity/shuttle_bus_timetable").withObject("transferBusLineData", transferBusLineData).navigation();
                break;
            case 1://联系班车
                mobclickAgentEvent("ST27A44");//点击联系班车
                contactBus();
                break;
            case 2://问题反馈
                if(busLineDetailFragment.getClickedStationBean()!= null){ //如果已经点击了某一个站点，那么保存此点击站点信息
                    transferErrorStation = busLineDetailFragment.getClickedStationBean();
                }
                // The station sent is the clicked one if there is one, and otherwise the nearest
                // station recorded after loading.
                ARouter.getInstance().build("/activity/shuttle_bus_error").withObject("transferBusLineData", transferBusLineData).withSerializable("transferBusStationData",transferErrorStation).navigation();
                break;
        }
    }
    /**
     * 联系班车
     */
    private void contactBus() {
        // Without CALL_PHONE it requests the permission instead of showing the dialog.
        if (hasPermission(Manifest.permission.CALL_PHONE)) {
            // Fallback number, used when no line data is loaded or the bus has an empty phone.
            String tel = "400-000-0000";
            if (transferBusLineData != null && !TextUtils.isEmpty(transferBusLineData.getBus().getPhone())) {
                tel = transferBusLineData.getBus().getPhone();
            }
            // Copied into an effectively final local so the anonymous listener below can capture
            // it.
            String finalTel = tel;
            // The prompt names the line when data is loaded, and shows the fallback number
            // otherwise.
            NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(this)
                    .setContentText("立即联系 " + (transferBusLineData == null ? "400-000-0000" : transferBusLineData.getBus().getLineName() + " ？"))
                    .setRightButtonText("拨打")
                    .setLeftButtonText("取消");
            DialogManager.getInstance().showAlertDialog(builder, true, new DialogOnClickListener() {
                @Override
                public void clickLeftButton(View view, BaseDialog baseDialog) {
                    DialogManager.getInstance().dismissDialog();
                }

                @Override
                public void clickRightButton(View view, BaseDialog baseDialog) {
                    DialogManager.getInstance().dismissDialog();
                    Intent intent = new Intent();
                    // ACTION_CALL dials at once without the dialer's confirmation, which is why
                    // the CALL_PHONE check above is needed.
                    intent.setAction("android.intent.action.CALL");
                    intent.setData(Uri.parse("tel:" + finalTel));
                    startActivity(intent);
                }
            });
        } else {
            applyPermission(0, 0, "电话", Manifest.permission.CALL_PHONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRequestData(String event) {
        // Any other posted string, such as "location_failed", is ignored.
        if (event != null && event.equals("requestData")) {
            initData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means strings posted while the activity is
        // paused or stopped are never received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
    /**
     * 初始化Tab Item
     */
    private void initTabLayout() {
        // Titles and icons are read from resource arrays by the same index; a missing icon entry
        // falls back to icon_time_table.
        String[] titles = getResources().getStringArray(R.array.shuttle_bus_line_detail);
        ArrayList<CustomTabEntity> tabList = new ArrayList<>();
        TypedArray selectedIcons = getResources().obtainTypedArray(R.array.icon_shuttle_bus_line_detail);
        TypedArray unselectedIcons = getResources().obtainTypedArray(R.array.icon_shuttle_bus_line_detail);
        for (int i = 0; i < titles.length; i++) {
            tabList.add(new TabEntity(titles[i], unselectedIcons.getResourceId(i, R.mipmap.icon_time_table), selectedIcons.getResourceId(i, R.mipmap.icon_time_table)));
        }
        tabLayout.setTabData(tabList);
        // Both TypedArrays are recycled once the tab data is built, since Android requires
        // obtained TypedArrays to be released.
        unselectedIcons.recycle();
        selectedIcons.recycle();
    }

    /**
     * Hides the visible fragment and shows the target, adding it to fl_container under its class
     * name the first time; initView looks for that tag after recreation. commitAllowingStateLoss
     * lets the switch go through even after state is saved, for example when a reply arrives while
     * in the background.
     */
    private void showFragment(Fragment targetFragment) {
        if (currentFragment != targetFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(currentFragment);
            currentFragment = targetFragment;
            if (!targetFragment.isAdded()) {//根据是否添加过切换Fragment
                transaction.add(R.id.fl_container, targetFragment, targetFragment.getClass().getName()).show(targetFragment).commitAllowingStateLoss();
            } else {
                transaction.show(targetFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * On errCode 0 it caches the line, marks it collected only when the bus's collect value is
     * exactly "YES", records the nearest station, feeds both fragments and shows the detail one.
     * Any other code shows the error page and leaves earlier data in place.
     */
    @Override
    public void getShuttleBusLineStationDataResponse(ShuttleBusLineDetailBean shuttleBusLineDetailBean, int errCode, String message) {
        hideLoading();
        if (errCode == 0) {
            transferBusLineData = shuttleBusLineDetailBean;
            stateLayout.showSuccessView();
            if (!TextUtils.isEmpty(shuttleBusLineDetailBean.getBus().getCollect())
                    && "YES".equals(shuttleBusLineDetailBean.getBus().getCollect())) {//已收藏
                isCollected = true;
                mToolBar.setRightImageButton2Image(R.mipmap.icon_collected);
            }
            presenter.saveStartAndEndTime(shuttleBus);
            transferErrorStation = presenter.getNearBusStation(shuttleBusLineDetailBean);//记录当前定位的最近站点
            busLineDetailFragment.setData(shuttleBus, shuttleBusLineDetailBean, errCode, message);//把数据传递到线路详情Fragment
            busLineMapFragment.setData(shuttleBusLineDetailBean, errCode, message);//把数据传递到线路地图Fragment
            // Each successful load, including a reload, returns to the detail view and resets
            // switchFlag to true.
            showFragment(busLineDetailFragment);
            switchFlag = true;
            ivSwitch.setSelected(switchFlag);
        } else {
            stateLayout.showErrorView();
        }
    }
    @Override
    public void collectLineResponse(int errorCode, String message) {
        hideLoading();
        if(errorCode == 0){
            hideLoading();
            // On a non-zero errorCode the flag and icon stay unchanged and no message is shown.
            isCollected = !isCollected;
            if (isCollected == true) {
                ToastUtil.showToast(this,"收藏成功");
            }else {
                ToastUtil.showToast(this,"取消收藏成功");
            }
            if (isCollected == true) {
                mToolBar.setRightImageButton2Image(R.mipmap.icon_collected);
            } else {
                mToolBar.setRightImageButton2Image(R.mipmap.icon_not_collect);
            }
        }
    }

    @OnClick(R.id.iv_switch_btn)
    public void onViewClicked() {
        // Drops a rapid second tap, on top of the debouncing listener set by the view binding.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        if (switchFlag) {
            showFragment(busLineMapFragment);
        } else {
            showFragment(busLineDetailFragment);
        }
        switchFlag = !switchFlag;
        ivSwitch.setSelected(switchFlag);
    }
}
