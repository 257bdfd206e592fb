/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), not served on Maven Central:
 * the chart's description text switch; the stand-in draws no description.
 */
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
