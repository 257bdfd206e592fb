/*
 * Shows short, long or centered toasts from a string, a string resource or an exception's message.
 * Every public method ends in show, which silently drops a null context or an empty message.
 */
package com.sylatia.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class ToastUtil {

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, false);
    }

    public static void showToast(Context context, int resId) {
        // Context is checked before getString, which would throw on null.
        if (context != null) {
            show(context, context.getString(resId), Toast.LENGTH_SHORT, false);
        }
    }

    /**
     * 显示异常的 message，throwable 为 null 时不显示
     */
    public static void showToast(Context context, Throwable throwable) {
        if (throwable != null) {
            // A throwable whose message is null is then dropped by show's empty-text check.
            show(context, throwable.getMessage(), Toast.LENGTH_SHORT, false);
        }
    }

    public static void showCenterToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT, true);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG, false);
    }

    private static void show(Context context, String msg, int duration, boolean center) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        if (center) {
            // Offsets 0, 0 put the toast exactly at the center.
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
