/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), not served on Maven Central:
 * gets the picked positions (one per level) when the picker returns its data.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
