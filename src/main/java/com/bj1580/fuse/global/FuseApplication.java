/*
 * Sets up the app at process start. It stores the application context in a static field for code
 * that has no Context of its own, configures the shared HTTP client, registers the device, starts
 * the map SDK, the push service and a local DRM server, and keeps static fields that other screens
 * read and write. mContext is assigned first because later steps and getUDID depend on it.
 */
package com.bj1580.fuse.global;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.baidu.mapapi.SDKInitializer;
import com.bj1580.fuse.network.EcarErrorHandlerImpl;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.network.interceptor.HeaderInterceptor;
import com.bj1580.fuse.network.interfaces.IDeviceRegisterService;
import com.bokecc.sdk.mobile.drm.DRMServer;
import com.sylatia.utils.PreferenceManager;

import java.util.UUID;

/**
 * 应用入口：初始化路由、网络与全局状态
 */
public class FuseApplication extends Application {

    /**
     * Null until onCreate runs; getUDID and BaiduMapManager need it to be set.
     */
    public static Context mContext;

    /**
     * 题库更新信息 (LearnCarChildFragment 写入，下载与 QuestionBankService 读取)
     */
    public static String questionBankUrl;
    public static String questionBankSize;
    public static String questionBankMd5;
    /**
     * Shared flag for whether a question bank download is in progress.
     */
    public static boolean questionBankIsLoading;

    /**
     * 推送设备 id 与渠道名，登录时上传
     */
    public static String pushDeviceId;
    public static String channelName;

    // 视频点播的本地DRM服务
    private DRMServer drmServer;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is kept so the static field does not hold on to any activity.
        mContext = getApplicationContext();

        ARouter.init(this);

        // The error handler and header interceptor are installed before the device registration
        // call below.
        HttpUtils.getInstance().setEcarErrorHandler(new EcarErrorHandlerImpl(mContext));
        HttpUtils.getInstance().addInterceptor(new HeaderInterceptor(mContext));
        // 启动时注册设备，首页的请求带上 token
        ((IDeviceRegisterService) ARouter.getInstance().build(Const.SERVICE_DEVICE_REGISTER).navigation()).doDeviceRegister(null);

        // 百度地图 SDK 与其校验广播
        SDKInitializer.initialize(this);
        // Receives the map SDK's permission-check and network-error broadcasts.
        IntentFilter sdkActions = new IntentFilter();
        sdkActions.addAction(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR);
        sdkActions.addAction(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_OK);
        sdkActions.addAction(SDKInitializer.SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR);
        registerReceiver(new EcarBroadcastReceiver(), sdkActions);

        // 推送：注册后记下设备 id，登录时上传
        PushServiceFactory.init(this);
        // Registration runs asynchronously, so pushDeviceId is null until onSuccess runs; on
        // failure it stays null.
        PushServiceFactory.getCloudPushService().register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                pushDeviceId = PushServiceFactory.getCloudPushService().getDeviceId();
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });

        // Started once per process; getDRMServer and getDrmServerPort return this instance.
        drmServer = new DRMServer();
        drmServer.start();
    }

    public DRMServer getDRMServer() {
        return drmServer;
    }

    public int getDrmServerPort() {
        return drmServer.getPort();
    }

    /**
     * 设备唯一标识：ANDROID_ID，取不到时用首次生成并保存的 UUID
     */
    @SuppressLint("HardwareIds")
    public static String getUDID() {
        // ANDROID_ID is used whenever it is non-empty; the stored UUID is only the fallback.
        String id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            id = PreferenceManager.getString(mContext, "udid", "");
            // Saving the new UUID means later calls without ANDROID_ID return the same value.
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                PreferenceManager.putString(mContext, "udid", id);
            }
        }
        return id;
    }
}
