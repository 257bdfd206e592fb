/*
 * Reads the active network from ConnectivityManager and reports connection state and type; every
 * check treats a missing or unconnected network as absent.
 */
package com.sylatia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetworkUtil {

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service gives null here, which the callers below treat as having no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvaliable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * @return ConnectivityManager.TYPE_*，无网络时 -1
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // -1 marks both no active network and one that is not connected.
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    /**
     * Takes a NetworkInfo instead of a Context, so callers pass the result of
     * getActiveNetworkInfo; null gives false.
     */
    public static boolean isWifiConnected(NetworkInfo info) {
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
