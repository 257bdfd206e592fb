/*
 * Turns a creation timestamp into a relative label for posts, comments and chats. The checks run
 * from the finest window to the coarsest and return at the first match: elapsed minutes, then
 * today since local midnight, then the 24 hours before it, then the current year.
 */
package com.sylatia.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 帖子、评论、聊天的发布时间显示
 */
public class FeedDataUtil {
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    /**
     * 1 分钟内 "刚刚"，1 小时内 "n分钟前"，今天 "n小时前"，昨天 "昨天 HH:mm"，今年 "MM-dd HH:mm"，否则 "yyyy-MM-dd"
     */
    public static String feedCreatTime(long createdAt) {
        long now = System.currentTimeMillis();
        long diff = now - createdAt;
        // A future timestamp makes diff negative, so it also returns "刚刚".
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            // Integer division floors the value: 150000ms gives "2分钟前".
            return diff / MINUTE + "分钟前";
        }
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        // Clearing the time fields moves the calendar to local midnight of today, which bounds the
        // "today" and "yesterday" windows.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long todayStart = today.getTimeInMillis();
        if (createdAt >= todayStart) {
            // Floored hours: a post 3h59m old still shows "3小时前".
            return diff / HOUR + "小时前";
        }
        Date date = new Date(createdAt);
        // Covers the 24 hours before today's midnight. The year check below then applies only to
        // anything older than that.
        if (createdAt >= todayStart - 24 * HOUR) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        }
        Calendar created = Calendar.getInstance();
        created.setTime(date);
        // Compares calendar years, so on January 2 a post from late December falls through to the
        // full yyyy-MM-dd form.
        if (created.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
