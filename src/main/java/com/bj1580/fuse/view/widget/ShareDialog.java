/*
 * Shows a full-width share dialog pinned to the bottom of the screen and sends taps on its four
 * text items to one OnShareClickListener. The constructor inflates layout_dialog_share, sizes the
 * window and registers this object as the click handler for each item. onClick turns the tapped
 * view's id into a SHARE_MEDIA value and passes it on together with the view. show and dismiss
 * only forward to the wrapped Dialog.
 */
package com.bj1580.fuse.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.global.OnShareClickListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog implements View.OnClickListener {

    /**
     * Plain int codes; the click path below hands out SHARE_MEDIA values, not these numbers.
     */
    public static int SHARE_QQ = 0;
    public static int SHARE_QZONE = 1;
    public static int SHARE_WX = 2;
    public static int SHARE_WXF = 3;

    private final Dialog mDialog;
    private final TextView shareQq;
    private final TextView shareWx;
    private final TextView shareWxf;
    private final TextView shareQzone;
    private OnShareClickListener listener;

    public ShareDialog(Context context) {
        mDialog = new Dialog(context, R.style.share_dialog);
        // A tap outside the dialog or the back key closes it without any listener call, because
        // only the four items route to onClick.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);

        // The view is inflated with a null parent, so the window attributes set below decide its
        // width and height.
        View view = View.inflate(context, R.layout.layout_dialog_share, null);
        shareQq = (TextView) view.findViewById(R.id.tv_share_qq);
        shareWx = (TextView) view.findViewById(R.id.tv_share_wx);
        shareWxf = (TextView) view.findViewById(R.id.tv_share_wxf);
        shareQzone = (TextView) view.findViewById(R.id.tv_share_qzone);

        mDialog.setContentView(view);

        // Width spans the whole screen and height wraps the four items.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;// 显示在底部
        window.setAttributes(params);

        shareQq.setOnClickListener(this);
        shareWx.setOnClickListener(this);
        shareWxf.setOnClickListener(this);
        shareQzone.setOnClickListener(this);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * May be called before or after show. With a null listener, taps do nothing. A tap never
     * closes the dialog itself, so the listener must call dismiss if needed.
     */
    public void setOnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Maps the tapped view's id to a platform; for example, a tap on tv_share_qzone yields
        // SHARE_MEDIA.QZONE.
        SHARE_MEDIA platform = null;
        switch (v.getId()) {
            case R.id.tv_share_qq:
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.tv_share_wx:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_share_wxf:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.tv_share_qzone:
                platform = SHARE_MEDIA.QZONE;
                break;
        }
        // The clicked view is passed along with the platform so the listener can tell the items
        // apart without checking ids again.
        if (listener != null) {
            listener.onClick(platform, v);
        }
    }
}
