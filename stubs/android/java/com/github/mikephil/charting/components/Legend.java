/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), not served on Maven Central:
 * the chart's legend switch; the stand-in draws no legend.
 */
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
