/*
 * Reports screen width, height and a 16:9 height from the display metrics of a context held by a
 * lazily created singleton.
 */
package com.sylatia.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸 (像素)
 */
public class ScreenSizeUtils {
    private static ScreenSizeUtils instance;
    private Context context;

    private ScreenSizeUtils(Context context) {
        // Keeps the application context so the singleton does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized ScreenSizeUtils getInstance(Context context) {
        // Only the first caller's context is stored; later context arguments are ignored.
        if (instance == null) {
            instance = new ScreenSizeUtils(context);
        }
        return instance;
    }

    private DisplayMetrics metrics() {
        // Metrics are read on every call, so a rotation shows up in later results.
        return context.getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return metrics().widthPixels;
    }

    public int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * 屏幕宽度按 16:9 对应的高度，如 1080 → 607
     */
    public int getW16H9Scale() {
        // Multiplying before dividing keeps integer precision; the result is floored.
        return getScreenWidth() * 9 / 16;
    }
}
