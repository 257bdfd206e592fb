/*
 * Time-window click guards that keep shared static timestamps, so every caller in the process
 * shares one double-click window and one exit window.
 */
package com.sylatia.utils;

/**
 * 点击工具：防重复点击、双击退出
 */
public class ClickUtils {
    private static final long DOUBLE_CLICK_TIME = 500;
    private static final long EXIT_TIME = 2000;
    private static long lastClickTime;
    private static long lastExitTime;

    /**
     * 距上次点击不足 500ms 时返回 true
     */
    public static synchronized boolean isDoubleClick() {
        long time = System.currentTimeMillis();
        boolean isDouble = time - lastClickTime < DOUBLE_CLICK_TIME;
        // The time is recorded even when the click counts as a double, so a steady run of taps
        // under 500ms apart keeps returning true.
        lastClickTime = time;
        return isDouble;
    }

    /**
     * 2 秒内第二次调用时返回 true (退出)，否则记录时间并返回 false
     */
    public static synchronized boolean exitBy2Click() {
        long time = System.currentTimeMillis();
        if (time - lastExitTime < EXIT_TIME) {
            // Resetting to 0 makes the next press start a new two-second window instead of exiting
            // again.
            lastExitTime = 0;
            return true;
        }
        lastExitTime = time;
        return false;
    }
}
