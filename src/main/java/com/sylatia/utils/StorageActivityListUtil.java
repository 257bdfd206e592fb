/*
 * Holds Activities in a static map keyed by name so another screen can finish one later by that
 * name; registering a name again replaces the earlier entry.
 */
package com.sylatia.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * 按名称登记页面，稍后可按名称关闭
 */
public class StorageActivityListUtil {
    private static final Map<String, Activity> destoryMap = new HashMap<>();

    public static void addDestoryActivity(Activity activity, String activityName) {
        destoryMap.put(activityName, activity);
    }

    /**
     * 关闭以 activityName 登记的页面并移除登记
     */
    public static void destoryActivity(String activityName) {
        // The entry is removed even when the Activity is already finishing, so stale entries do
        // not linger.
        Activity activity = destoryMap.remove(activityName);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
