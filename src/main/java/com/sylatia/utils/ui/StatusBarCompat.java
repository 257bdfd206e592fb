/*
 * Colors an activity's status bar: it clears translucent status and lets the window draw system
 * bar backgrounds, both needed before setStatusBarColor shows.
 */
package com.sylatia.utils.ui;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 状态栏着色
 */
public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int statusColor) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(statusColor);
    }
}
