/*
 * Reads the display metrics from the context's resources and returns the screen width and height
 * in pixels as a Point, with x as width.
 */
package com.sylatia.utils.photo.image.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    /**
     * 屏幕宽高 (像素)，x 为宽，y 为高
     */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
