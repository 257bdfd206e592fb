/*
 * A Dialog without a title bar whose content is the given view and whose cancelability is fixed at
 * construction; the other dialogs here extend it.
 */
package com.sylatia.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * 对话框基类：无标题栏，内容为给定的 View
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, View contentView, boolean cancelable) {
        super(context);
        // The feature request must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        setCancelable(cancelable);
    }
}
