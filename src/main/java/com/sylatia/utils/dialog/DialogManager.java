/*
 * Shows dialogs while tracking at most one current dialog. Each instance method goes through show,
 * which dismisses the previous dialog before showing the new one. The chargeDialog slot and the
 * static showAlertDialog1/showOneBtnDialog1 let other dialogs coexist with it. Custom-view dialogs
 * come from custom: it detaches the view from any old parent, wraps it in a cancelable BaseDialog,
 * and sets full width, the given gravity and an optional animation.
 */
package com.sylatia.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.R;

/**
 * 对话框管理：同一时刻只保留一个普通对话框，另有一个充值 (Charge) 对话框
 */
public class DialogManager {
    private static DialogManager instance;
    private Dialog dialog;
    /**
     * A separate slot, so show() replacing the regular dialog leaves the charge dialog alone, and
     * the reverse.
     */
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
        // Dismissing first keeps the old dialog from staying on screen once its reference is
        // overwritten, after which dismissDialog could no longer reach it.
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
        // The progress dialog is cancelable, so the back key can close it; the field keeps
        // pointing to it until the next show or dismiss.
        show(new BaseDialog(context, LayoutInflater.from(context).inflate(R.layout.dialog_progress, null), true));
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so a later call never touches an old
        // dialog.
        dialog = null;
    }

    /**
     * 显示自定义 View 的对话框，gravity 为窗口位置
     */
    public void displayDialog(Context context, View view, int gravity, int animStyle) {
        show(custom(context, view, gravity, animStyle));
    }

    public void displayDialogNoneAnim(Context context, View view, int gravity, int animStyle) {
        // Passing 0 leaves the window's default animation in place.
        show(custom(context, view, gravity, 0));
    }

    public void commentFeedDialog(Context context, View view, int gravity, int animStyle) {
        Dialog comment = custom(context, view, gravity, animStyle);
        // Asks for the soft keyboard to open together with the dialog.
        comment.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        show(comment);
    }

    public void examTipDialog(Context context, View view, int gravity, int animStyle) {
        show(custom(context, view, gravity, animStyle));
    }

    public void displayChargeDialog(Context context, View view, int gravity, int animStyle) {
        // Same replace-then-show rule as show, applied only to the charge slot.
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

    /**
     * 两个按钮的对话框，独立于当前对话框显示，由调用方在回调中 dismiss
     */
    public static NormalAlertDialog showAlertDialog1(NormalAlertDialog.Builder builder, boolean cancelable,
                                                     DialogOnClickListener listener) {
        // Not stored in the dialog field, so dismissDialog will not close it; the caller owns the
        // returned instance.
        NormalAlertDialog alert = builder.setCancelable(cancelable).build(listener);
        alert.show();
        return alert;
    }

    /**
     * 一个按钮的对话框，独立于当前对话框显示，点击按钮先关闭对话框再回调
     */
    public static NormalAlertDialog showOneBtnDialog1(Context context, String content, String buttonText,
                                                      boolean cancelable, final View.OnClickListener listener) {
        // A one-element array lets the click handler reach the dialog built by the same
        // expression, because a local cannot be read inside its own initializer.
        final NormalAlertDialog[] holder = new NormalAlertDialog[1];
        holder[0] = new NormalAlertDialog.Builder(context).setContentText(content).setSingleButtonText(buttonText)
                .setCancelable(cancelable).buildSingle(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismiss runs before the listener, so the listener already sees the
                        // dialog closed.
                        holder[0].dismiss();
                        if (listener != null) {
                            listener.onClick(v);
                        }
                    }
                });
        holder[0].show();
        return holder[0];
    }

    /**
     * 班车站点详情：站名、地址、站点图片，点击关闭按钮关闭
     */
    public void showShuttleBusDetailDialog(Context context, String name, String address, String pictureUrl) {
        View view = LayoutInflater.from(context).inflate(R.layout.sylatia_dialog_shuttle_bus_detail, null);
        ((TextView) view.findViewById(R.id.sylatia_tv_station_name)).setText(name);
        ((TextView) view.findViewById(R.id.sylatia_tv_station_address)).setText(address);
        ImageView picture = view.findViewById(R.id.sylatia_iv_station_picture);
        GlideImgManager.getInstance().loadImageView(context, pictureUrl, picture);
        view.findViewById(R.id.sylatia_tv_station_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes whatever dialog is current, which is this one unless a later show
                // replaced it.
                dismissDialog();
            }
        });
        displayDialog(context, view, Gravity.CENTER, 0);
    }

    private Dialog custom(Context context, View view, int gravity, int animStyle) {
        // A reused view may still be attached to an earlier dialog, and setContentView throws for
        // a view that already has a parent, so it is detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        BaseDialog custom = new BaseDialog(context, view, true);
        Window window = custom.getWindow();
        window.setGravity(gravity);
        // Full width with wrapped height, applied after the content view has been set.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0 means the window keeps its theme's animation.
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        return custom;
    }
}
