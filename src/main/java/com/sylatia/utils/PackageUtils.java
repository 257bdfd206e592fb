/*
 * Reads the package name, version name and version code of the running app from a softly
 * referenced Context and combines them into a User-Agent string.
 */
package com.sylatia.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.ref.SoftReference;

/**
 * 应用包信息
 */
public class PackageUtils {

    /**
     * Only NameNotFoundException is caught, so the referenced Context must still be reachable when
     * any of these methods runs.
     */
    private static PackageInfo info(SoftReference<Context> context) {
        try {
            Context c = context.get();
            return c.getPackageManager().getPackageInfo(c.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(SoftReference<Context> context) {
        PackageInfo info = info(context);
        // An empty string and 0 below stand for a lookup that failed.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(SoftReference<Context> context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getPackageName(SoftReference<Context> context) {
        return context.get().getPackageName();
    }

    /**
     * User-Agent：包名/版本 (Android 系统版本; 机型)
     */
    public static String getAgent(SoftReference<Context> context) {
        // Gives, for example, "pkg/1.0 (Android 9; model)", using the device's release string and
        // model.
        return getPackageName(context) + "/" + getVersionName(context)
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
