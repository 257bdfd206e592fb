/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), not served on Maven Central:
 * the percent formatter a data set is given for its value labels; the stand-in PieChart draws
 * no value labels, so it formats nothing.
 */
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
