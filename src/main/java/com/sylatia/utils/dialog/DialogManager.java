package com.sylatia.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.sylatia.utils.R;

/**
 * 对话框管理：同一时刻只保留一个普通对话框，另有一个充值 (Charge) 对话框
 */
public class DialogManager {
    private static DialogManager instance;
    private Dialog dialog;
    private Dialog chargeDialog;

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    private void show(Dialog newDialog) {
        dismissDialog();
        dialog = newDialog;
        dialog.show();
    }

    public void showAlertDialog(Context context, String content, boolean cancelable, DialogOnClickListener listener) {
        showAlertDialog(new NormalAlertDialog.Builder(context).setContentText(content), cancelable, listener);
    }

    public void showAlertDialog(NormalAlertDialog.Builder builder, boolean cancelable, DialogOnClickListener listener) {
        show(builder.setCancelable(cancelable).build(listener));
    }

    public void showOneBtnDialog(Context context, String content, String buttonText, boolean cancelable,
                                 View.OnClickListener listener) {
        showOneBtnDialog(new NormalAlertDialog.Builder(context).setContentText(content).setSingleButtonText(buttonText),
                cancelable, listener);
    }

    public void showOneBtnDialog(NormalAlertDialog.Builder builder, boolean cancelable, View.OnClickListener listener) {
        show(builder.setCancelable(cancelable).buildSingle(listener));
    }

    public void showProgressBarDialog(Context context) {
        show(new BaseDialog(context, LayoutInflater.from(context).inflate(R.layout.dialog_progress, null), true));
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /**
     * 显示自定义 View 的对话框，gravity 为窗口位置
     */
    public void displayDialog(Context context, View view, int gravity, int animStyle) {
        show(custom(context, view, gravity, animStyle));
    }

    public void displayDialogNoneAnim(Context context, View view, int gravity, int animStyle) {
        show(custom(context, view, gravity, 0));
    }

    public void commentFeedDialog(Context context, View view, int gravity, int animStyle) {
        Dialog comment = custom(context, view, gravity, animStyle);
        comment.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        show(comment);
    }

    public void examTipDialog(Context context, View view, int gravity, int animStyle) {
        show(custom(context, view, gravity, animStyle));
    }

    public void displayChargeDialog(Context context, View view, int gravity, int animStyle) {
        dismissChargeDialog();
        chargeDialog = custom(context, view, gravity, animStyle);
        chargeDialog.show();
    }

    public void dismissChargeDialog() {
        if (chargeDialog != null && chargeDialog.isShowing()) {
            chargeDialog.dismiss();
        }
        chargeDialog = null;
    }

    private Dialog custom(Context context, View view, int gravity, int animStyle) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        BaseDialog custom = new BaseDialog(context, view, true);
        Window window = custom.getWindow();
        window.setGravity(gravity);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        return custom;
    }
}
