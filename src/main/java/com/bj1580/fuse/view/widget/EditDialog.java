/*
 * Builds a small redeem-code dialog in code: a title, a single-line input and a full-width button
 * in a padded white column. The dialog is centered at 80% of the screen width. The caller sets the
 * button listener, reads the code through getEditText and calls dismiss itself. Tapping outside
 * the dialog or pressing back also closes it.
 */
package com.bj1580.fuse.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bj1580.fuse.R;
/**
 * Description: 输入兑换码的对话框
 * The bind button does not dismiss the dialog; the caller dismisses it after a successful request.
 */
public class EditDialog {
    private Context mContext;
    /**
     * Created once in the constructor and reused by show and dismiss.
     */
    private Dialog mDialog;
    private EditText mEditText;
    private Button mBtnBinding;

    public EditDialog(Context context) {
        mContext = context;
        initDialog();
    }

    private void initDialog() {
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);

        // 16dp in pixels, for example 32 px at density 2; used for the inner padding and for the
        // gap above the input and above the button.
        int padding = (int) (16 * mContext.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(mContext);
        title.setText("添加优惠券");
        title.setTextColor(Color.BLACK);
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(mContext);
        mEditText.setHint("请输入兑换码");
        mEditText.setSingleLine(true);
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editParams.topMargin = padding;
        root.addView(mEditText, editParams);

        mBtnBinding = new Button(mContext);
        mBtnBinding.setText("兑换");
        mBtnBinding.setTextColor(Color.WHITE);
        mBtnBinding.setBackgroundColor(mContext.getResources().getColor(R.color.main_color));
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnParams.topMargin = padding;
        root.addView(mBtnBinding, btnParams);

        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent window background, so only the white column shows, without the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = window.getAttributes();
            // For example, 864 px on a 1080 px wide screen; the height follows the content.
            wlp.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8);
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
        }
    }

    /**
     * 兑换按钮点击
     */
    public void setBindingBtnClickListener(View.OnClickListener listener) {
        // Replaces any earlier listener.
        mBtnBinding.setOnClickListener(listener);
    }

    /**
     * 输入的兑换码，去掉首尾空格
     */
    public String getEditText() {
        return mEditText.getText().toString().trim();
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        // Does nothing when the dialog is not showing, so it can be called more than once.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
