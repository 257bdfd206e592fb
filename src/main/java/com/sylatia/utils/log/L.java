package com.sylatia.utils.log;

import android.util.Log;

/**
 * 日志：L.i(msg) 或 L.t(tag).i(msg)
 */
public class L {
    private static final String DEFAULT_TAG = "Fuse";
    private final String tag;

    private L(String tag) {
        this.tag = tag;
    }

    public static L t(String tag) {
        return new L(tag);
    }

    public static void i(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public void i(Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void d(Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void e(Object msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
