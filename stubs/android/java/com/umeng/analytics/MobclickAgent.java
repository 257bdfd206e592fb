package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service's client (an outside service that can't be had here):
 * it records nothing and sends nothing.
 */
public class MobclickAgent {

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
