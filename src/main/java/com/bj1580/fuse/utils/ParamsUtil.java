/*
 * Static helpers that turn strings into numbers with fallback values, format byte sizes and
 * millisecond durations for display, and convert dp to pixels.
 */
package com.bj1580.fuse.utils;

import android.content.Context;

public class ParamsUtil {
    /**
     * getInt returns this on parse failure, so a real input of "-1" cannot be told apart from
     * invalid input.
     */
    public static final int INVALID = -1;
    /***
     * String转int
     * @param content
     * @return
     */
    public static int getInt(String content){
        int mForm = INVALID;
        try{
            // Integer.parseInt throws NumberFormatException for null as well as for text like
            // "abc", so both return INVALID.
            mForm = Integer.parseInt(content);
        }catch (NumberFormatException e){
            return mForm;
        }
        return mForm;
    }

    /**
     * 字符串转long
     * @param content
     * @return
     */
    public static long getLong(String content){
        long time = 0;
        try{
            // Unlike getInt, a failed parse here returns 0 rather than INVALID.
            time = Long.parseLong(content);
        }catch (NumberFormatException e){
            return time;
        }
        return time;
    }


    //字节转换为M, 保留两位小数
    public static String byteToM(long byteLength){
        // Example: 1572864 bytes / 1024 / 1024 = 1.5, formatted as "1.50"; String.format uses the
        // default locale's decimal separator.
        double m = byteLength/1024.0/1024.0;
        return String.format("%.2f", m);
    }

    /**
     * 毫秒转换为 时:分:秒 字符串
     */
    public static String millsecondsToStr(int s){
        String resultTime = "";
        // Integer division drops leftover milliseconds. Example: 3725999 ms gives 3725 s, which is
        // 1 h, 2 min and 5 s, returned as "01:02:05"; 100 hours or more print with more than two
        // digits.
        int totalSeconds = s/1000;//总秒数
        int hours;
        int minutes;
        int seconds;
        //计算小时
        hours = totalSeconds/3600;
        totalSeconds = totalSeconds - hours * 3600;
        //计算分钟
        minutes = totalSeconds/60;
        //计算秒
        seconds = totalSeconds- minutes * 60;
        if(hours < 10){
            resultTime = resultTime+"0"+hours+":";
        }else{
            resultTime = resultTime+hours+":";
        }

        if(minutes < 10){
            resultTime = resultTime+"0"+minutes+":";
        }else{
            resultTime = resultTime+minutes+":";
        }
        if(seconds < 10){
            resultTime = resultTime+"0"+seconds;
        }else{
            resultTime = resultTime+seconds;
        }
        return resultTime;
    }

    public static int dpToPx(Context context, int sourceValue){
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 3 dp at
        // density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (sourceValue * density +0.5f);
    }
}
