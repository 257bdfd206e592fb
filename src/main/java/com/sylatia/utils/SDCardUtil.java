/*
 * Builds app-specific storage paths under the external files directory, falling back to internal
 * storage. Each path ends in a slash, so callers can append file names directly.
 */
package com.sylatia.utils;

import android.content.Context;
import android.os.Environment;

import com.bj1580.fuse.global.FuseApplication;

import java.io.File;

/**
 * 应用的外部存储目录，返回的路径以 "/" 结尾
 */
public class SDCardUtil {

    public static boolean isSDCardCanWrite() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 下载文件目录 (安装包、题库 zip、协议 pdf)
     */
    public static String getAppFileDir() {
        File dir = new File(getAppDir() + "file/");
        // The directory is created on every call, so the path exists when mkdirs succeeds.
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /**
     * 图片目录
     */
    public static String getAppIconDir() {
        // Unlike the file directory, this directory is not created here.
        return getAppDir() + "icon/";
    }

    private static String getAppDir() {
        // Depends on the static application context having been set before any call.
        Context context = FuseApplication.mContext;
        File dir = context.getExternalFilesDir(null);
        // The external files directory is null when external storage is unavailable, so internal
        // storage is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + "/";
    }
}
