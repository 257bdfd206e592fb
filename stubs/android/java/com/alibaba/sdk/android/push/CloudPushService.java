package com.alibaba.sdk.android.push;

import android.content.Context;

/**
 * Stand-in for the Alibaba push SDK's service (a push service: no push server here). The working
 * part is in PushServiceFactory; messages arrive only as broadcasts to MessageReceiver.
 */
public interface CloudPushService {

    void register(Context context, CommonCallback callback);

    String getDeviceId();

    void clearNotifications();
}
