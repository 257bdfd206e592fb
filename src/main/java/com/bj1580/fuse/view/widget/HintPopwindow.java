/*
 * Centred popup that shows either a success notice with one button or a confirmation with confirm
 * and back buttons, chosen by a constructor flag. The constructor builds and configures the
 * window, show places it, and clicks are passed on to a PopClickedListener that the caller must
 * set before the confirm or back buttons are pressed.
 */
package com.bj1580.fuse.view.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.interfaces.PopClickedListener;
import com.sylatia.utils.photo.image.utils.ScreenUtils;

public class HintPopwindow implements View.OnClickListener {

    private PopupWindow popupWindow;
    /**
     * Used only as the anchor for showAtLocation; its window decides where the popup appears.
     */
    private View targetView;
    private PopClickedListener popListener;

    public HintPopwindow(Context context, View view, boolean isSuccess) {
        this.targetView = view;
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.widget_hintepop, null);
        ImageView cancleIv = contentView.findViewById(R.id.hint_bank_cancle_iv);
        cancleIv.setOnClickListener(this);
        ImageView logoIv = contentView.findViewById(R.id.hint_bank_logo_iv);
        TextView contentTv = contentView.findViewById(R.id.hint_bank_content_tv);
        TextView confirmTv = contentView.findViewById(R.id.hint_bank_confirm_tv);
        confirmTv.setOnClickListener(this);
        TextView backTv = contentView.findViewById(R.id.hint_bank_back_tv);
        backTv.setOnClickListener(this);
        View spaceView = contentView.findViewById(R.id.hint_bank_space_view);

        // Success mode hides the confirm button and the spacer so the back button stands alone;
        // otherwise both buttons and the spacer are shown.
        if (isSuccess){
            logoIv.setImageResource(R.mipmap.ic_sucess);
            contentTv.setText("添加银行卡成功");
            confirmTv.setVisibility(View.GONE);
            spaceView.setVisibility(View.GONE);
            backTv.setText("确定");
        }else {
            logoIv.setImageResource(R.mipmap.icon_card_delete);
            contentTv.setText("确定要解除银行卡绑定");
            confirmTv.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.VISIBLE);
            backTv.setText("返回");
        }
        popupWindow = new PopupWindow(contentView);
        Point point = ScreenUtils.getScreenSize(context);
        // Size comes from the screen size: on a 1080x1920 screen, height 1920/3.2 = 600 and width
        // 1080/1.3 = 830.77, cut to 830.
        int height = (int) (point.y / 3.2f);
        int width = (int) (point.x / 1.3f);
        popupWindow.setHeight(height);
        popupWindow.setWidth(width);
        // A non-null background, together with outside-touchable and focusable, lets a touch
        // outside the window or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.KF5FileListPopAnim);
    }

    public boolean isShowing() {
        if (popupWindow == null) return false;

        return popupWindow.isShowing();
    }

    public void disMiss() {
        if (popupWindow != null) popupWindow.dismiss();
    }

    public void show() {
        // Gravity.CENTER with zero offsets centres the popup in the anchor's window; nothing
        // appears before show is called.
        if (popupWindow != null)
            popupWindow.showAtLocation(targetView, Gravity.CENTER, 0, 0);
    }

    public void setPopClickListener(PopClickedListener listener) {
        popListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only the close icon dismisses here; the confirm and back buttons leave dismissing to
            // the listener.
            case R.id.hint_bank_cancle_iv:
                disMiss();
                break;
            case R.id.hint_bank_confirm_tv:
                popListener.onConfirmClicked();
                break;
            case R.id.hint_bank_back_tv:
                popListener.onCancleClicked();
                break;
        }
    }
}
