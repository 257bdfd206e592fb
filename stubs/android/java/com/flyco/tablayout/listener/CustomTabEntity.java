/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), not served on Maven Central:
 * one tab's title and icons (0 for no icon).
 */
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
