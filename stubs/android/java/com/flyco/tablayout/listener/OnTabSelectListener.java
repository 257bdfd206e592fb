/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), not served on Maven Central:
 * told when a click selects another tab, or the selected tab again.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
