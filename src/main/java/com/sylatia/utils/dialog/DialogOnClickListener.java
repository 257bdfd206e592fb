/*
 * Click callbacks for a two-button NormalAlertDialog. Each callback receives the clicked button
 * and the dialog, which the callback must dismiss itself.
 */
package com.sylatia.utils.dialog;

import android.view.View;

/**
 * 两个按钮对话框的点击回调
 */
public interface DialogOnClickListener {
    void clickLeftButton(View view, BaseDialog dialog);

    void clickRightButton(View view, BaseDialog dialog);
}
