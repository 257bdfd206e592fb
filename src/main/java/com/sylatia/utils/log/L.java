/*
 * Writes Android log lines either under the fixed default tag through the static methods, or under
 * a caller-chosen tag through an instance made by t. Every message goes through String.valueOf, so
 * a null message logs as the text null instead of failing.
 */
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

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg, Throwable tr) {
        Log.e(DEFAULT_TAG, String.valueOf(msg), tr);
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

    /**
     * 多段内容以空格连接，Throwable 附带堆栈
     */
    public void d(String msg, Object... args) {
        Log.d(tag, join(msg, args));
    }

    public void e(String msg, Object... args) {
        // Only a Throwable in the last argument is passed to Log.e as the stack trace; e.g.
        // e("load", 42, ex) logs "load 42" with ex's stack.
        Throwable tr = args.length > 0 && args[args.length - 1] instanceof Throwable
                ? (Throwable) args[args.length - 1] : null;
        Log.e(tag, join(msg, args), tr);
    }

    private static String join(String msg, Object... args) {
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            // Throwables are left out of the text wherever they appear, so d also drops them.
            if (!(arg instanceof Throwable)) {
                sb.append(' ').append(arg);
            }
        }
        return sb.toString();
    }
}
