/*
 * Formats millisecond timestamps with fixed patterns under Locale.CHINA and maps a Date to a
 * Chinese weekday label. Each fixed-format method delegates to timestampStr(long, String), which
 * returns an empty string for non-positive times.
 */
package com.sylatia.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳 (毫秒) 格式化；时间戳 <= 0 时返回空串
 */
public class DateUtil {
    /**
     * These pattern strings are for callers; the methods below pass their own literals and do not
     * read these fields.
     */
    public static final String sf2 = "yyyy-MM-dd";
    public static final String sf4 = "yyyy-MM-dd HH:mm";
    public static final String sf6 = "yyyy.MM.dd";
    public static final String sf14 = "yyyy";
    public static final String sf17 = "yyyy-MM-dd HH:mm:ss";
    public static final String sf18 = "HH:mm";

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String timestampStr(long time, String pattern) {
        // Zero and negative times both give "", so 0 cannot be formatted as the epoch.
        if (time <= 0) {
            return "";
        }
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // threads. The default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /** yyyy-MM-dd */
    public static String timestampStr(long time) {
        return timestampStr(time, "yyyy-MM-dd");
    }

    /** yyyy-MM-dd */
    public static String timestampStr2(long time) {
        return timestampStr(time, "yyyy-MM-dd");
    }

    /** yyyy-MM-dd HH:mm */
    public static String timestampStr6(long time) {
        return timestampStr(time, "yyyy-MM-dd HH:mm");
    }

    /** MM-dd HH:mm */
    public static String timestampStr7(long time) {
        return timestampStr(time, "MM-dd HH:mm");
    }

    /** yyyy.MM.dd */
    public static String timestampStr9(long time) {
        return timestampStr(time, "yyyy.MM.dd");
    }

    /** MM-dd HH:mm (同一年内的简短格式) */
    public static String timestampStr12(long time) {
        return timestampStr(time, "MM-dd HH:mm");
    }

    /**
     * 日期对应的星期，如 "周一"
     */
    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes WEEKS.
        // For example, Monday gives 2, which maps to index 1, "周一".
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
