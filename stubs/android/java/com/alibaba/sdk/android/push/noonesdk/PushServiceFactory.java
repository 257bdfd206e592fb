package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * Stand-in for the Alibaba push SDK's factory (a push service: no push server here). The device
 * id is made on this device once and kept in shared preferences; register() answers success with
 * it on the main thread. Messages arrive only as broadcasts to MessageReceiver (see there).
 */
public class PushServiceFactory {

    private static final StandInPushService SERVICE = new StandInPushService();

    public static void init(Context context) {
        SERVICE.loadDeviceId(context);
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static class StandInPushService implements CloudPushService {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private String deviceId;

        void loadDeviceId(Context context) {
            SharedPreferences prefs = context.getApplicationContext()
                    .getSharedPreferences("cloud_push_stand_in", Context.MODE_PRIVATE);
            deviceId = prefs.getString("deviceId", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("deviceId", deviceId).apply();
            }
        }

        @Override
        public void register(Context context, final CommonCallback callback) {
            loadDeviceId(context);
            final String id = deviceId;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess(id);
                    }
                }
            });
        }

        /** null until init or register has run */
        @Override
        public String getDeviceId() {
            return deviceId;
        }

        /** This stand-in never shows a notification, so there is none to clear. */
        @Override
        public void clearNotifications() {
        }
    }
}
