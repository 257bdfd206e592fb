/*
 * Adjusts an Activity's status bar and answers layout questions about it. setColor darkens a color
 * with a black overlay and passes the opaque result to StatusBarCompat. setTranslucent lets
 * content draw under a transparent bar, getStatusBarHeight reads the platform dimension, and
 * isViewYTop tests whether a view's top is still at or below the content area. Every method is
 * static and no state is kept.
 */
package com.sylatia.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sylatia.utils.ui.StatusBarCompat;

/**
 * 状态栏：着色、透明、高度
 */
public class StatusBarUtil {

    /**
     * 状态栏设为 color，statusBarAlpha (0-255) 为叠加的黑色透明度，0 即原色
     */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        StatusBarCompat.setStatusBarColor(activity, calculateStatusColor(color, statusBarAlpha));
    }

    /**
     * 透明状态栏，内容延伸到状态栏下
     */
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // From Lollipop on, setStatusBarColor only takes effect when
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and FLAG_TRANSLUCENT_STATUS is cleared, so both
        // flag changes come first. The layout flags let content extend under the bar. Older
        // versions only have the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // The framework dimen is looked up by name at runtime; getIdentifier returns 0 when it is
        // not found, and the method then returns 0 instead of throwing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * view 的顶部是否仍在窗口内容区顶部或以下 (即尚未向上滚出)
     */
    public static boolean isViewYTop(View view, Context context) {
        // A view without a window token is not attached, so its screen position means nothing and
        // it counts as not at the top.
        if (view == null || view.getWindowToken() == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // top stays 0 (the screen edge) when the context is not an Activity or has no content
        // view.
        int top = 0;
        if (context instanceof Activity) {
            View content = ((Activity) context).findViewById(android.R.id.content);
            if (content != null) {
                int[] contentLocation = new int[2];
                content.getLocationOnScreen(contentLocation);
                top = contentLocation[1];
            }
        }
        // Example: content at screen y 72 and view at y 60 gives 60 >= 72, false, so the view has
        // moved above the content top.
        return location[1] >= top;
    }

    private static int calculateStatusColor(int color, int alpha) {
        // Alpha 0 returns the input unchanged, keeping its own alpha channel; any other value
        // gives a fully opaque result.
        if (alpha == 0) {
            return color;
        }
        // Each channel is scaled by 1 - alpha/255 and rounded. Color 0xFF4080C0 with alpha 51
        // gives factor 0.8, so red 64→51, green 128→102, blue 192→154.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.argb(255, red, green, blue);
    }
}
