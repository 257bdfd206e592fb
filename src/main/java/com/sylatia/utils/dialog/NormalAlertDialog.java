/*
 * An alert dialog with a private constructor, so instances come only from Builder. The builder
 * collects title, content, button texts, color resources and cancelability. build or buildSingle
 * then inflates one shared layout, shows either the two-button row or the single button, applies
 * the styling and wires the clicks. Each build call inflates a fresh view and dialog, so a builder
 * can be reused.
 */
package com.sylatia.utils.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylatia.utils.R;

/**
 * 普通提示对话框：标题、内容，左右两个按钮或一个按钮
 */
public class NormalAlertDialog extends BaseDialog {

    private NormalAlertDialog(Context context, View view, boolean cancelable) {
        super(context, view, cancelable);
    }

    public static class Builder {
        private final Context context;
        private String titleText;
        /**
         * The color fields hold color resource IDs; 0 keeps the layout's own color.
         */
        private int titleTextColor;
        private int titleBackgroundRes;
        private String contentText;
        /**
         * Default button texts used when the setters are not called.
         */
        private String leftButtonText = "取消";
        private int leftButtonTextColor;
        private String rightButtonText = "确定";
        private int rightButtonTextColor;
        private String singleButtonText = "确定";
        private int singleButtonTextColor;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleTextColor(int colorRes) {
            this.titleTextColor = colorRes;
            return this;
        }

        public Builder setTitleBackgroundRes(int backgroundRes) {
            this.titleBackgroundRes = backgroundRes;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setLeftButtonText(String text) {
            this.leftButtonText = text;
            return this;
        }

        public Builder setLeftButtonTextColor(int colorRes) {
            this.leftButtonTextColor = colorRes;
            return this;
        }

        public Builder setRightButtonText(String text) {
            this.rightButtonText = text;
            return this;
        }

        public Builder setRightButtonTextColor(int colorRes) {
            this.rightButtonTextColor = colorRes;
            return this;
        }

        public Builder setSingleButtonText(String text) {
            this.singleButtonText = text;
            return this;
        }

        public Builder setSingleButtonTextColor(int colorRes) {
            this.singleButtonTextColor = colorRes;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * 两个按钮的对话框
         */
        public NormalAlertDialog build(final DialogOnClickListener listener) {
            View view = inflate(false);
            final NormalAlertDialog dialog = new NormalAlertDialog(context, view, cancelable);
            Button left = view.findViewById(R.id.btn_dialog_left);
            Button right = view.findViewById(R.id.btn_dialog_right);
            style(left, leftButtonText, leftButtonTextColor);
            style(right, rightButtonText, rightButtonTextColor);
            // listener must not be null, because it is dereferenced on each click. The dialog is
            // passed so the callback can close it; nothing here closes it automatically.
            left.setOnClickListener(v -> listener.clickLeftButton(v, dialog));
            right.setOnClickListener(v -> listener.clickRightButton(v, dialog));
            return dialog;
        }

        /**
         * 一个按钮的对话框
         */
        public NormalAlertDialog buildSingle(View.OnClickListener listener) {
            View view = inflate(true);
            NormalAlertDialog dialog = new NormalAlertDialog(context, view, cancelable);
            Button single = view.findViewById(R.id.btn_dialog_single);
            style(single, singleButtonText, singleButtonTextColor);
            // The dialog stays open after a click unless the listener dismisses it; a null
            // listener leaves the button with no action.
            single.setOnClickListener(listener);
            return dialog;
        }

        private View inflate(boolean single) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_alert, null);
            TextView title = view.findViewById(R.id.tv_dialog_title);
            // A null or empty title hides the title view, so the title color and background are
            // then unused.
            if (TextUtils.isEmpty(titleText)) {
                title.setVisibility(View.GONE);
            } else {
                style(title, titleText, titleTextColor);
                if (titleBackgroundRes != 0) {
                    title.setBackgroundResource(titleBackgroundRes);
                }
            }
            ((TextView) view.findViewById(R.id.tv_dialog_content)).setText(contentText);
            // Both visibilities are set explicitly, so the layout's defaults do not matter; a null
            // content text shows as empty.
            view.findViewById(R.id.ll_dialog_two_buttons).setVisibility(single ? View.GONE : View.VISIBLE);
            view.findViewById(R.id.btn_dialog_single).setVisibility(single ? View.VISIBLE : View.GONE);
            return view;
        }

        private void style(TextView view, String text, int colorRes) {
            view.setText(text);
            // A nonzero value is resolved through ContextCompat, which throws if it is not a valid
            // color resource.
            if (colorRes != 0) {
                view.setTextColor(ContextCompat.getColor(context, colorRes));
            }
        }
    }
}
