/*
 * Static typed get and put helpers over one private SharedPreferences file, each reading or
 * committing a single key.
 */
package com.sylatia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地配置存取 (SharedPreferences)
 */
public class PreferenceManager {
    /**
     * Every key from every caller lives in this one preferences file.
     */
    private static final String NAME = "fuse_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply updates the in-memory value at once, so a following get sees it, and writes to
        // disk in the background.
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        // Reading a key that was stored as a different type throws ClassCastException.
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
