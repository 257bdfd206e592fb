/*
 * A dialog that cannot be cancelled and shows download progress. The caller pushes progress values
 * and percentages and switches the Status, which changes the title and button texts. The single
 * button passes the current status to a listener, or dismisses the dialog when no listener is set.
 */
package com.sylatia.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylatia.utils.R;

/**
 * 下载进度对话框：进度条、百分比、一个按钮 (下载中为"取消"，结束后为"确定")
 */
public class DownLoadingDialog extends BaseDialog {
    private final ProgressBar progressBar;
    private final TextView tvTitle;
    private final TextView tvPercent;
    private final Button button;
    private Status status = Status.LOADING;
    private OnProgressDialogBtnClickListener listener;

    public DownLoadingDialog(Context context) {
        this(context, LayoutInflater.from(context).inflate(R.layout.sylatia_dialog_downloading, null));
    }

    private DownLoadingDialog(Context context, View view) {
        // false blocks the back key; setCanceledOnTouchOutside(false) also ignores outside taps.
        super(context, view, false);
        setCanceledOnTouchOutside(false);
        progressBar = view.findViewById(R.id.sylatia_pb_download);
        tvTitle = view.findViewById(R.id.sylatia_tv_download_title);
        tvPercent = view.findViewById(R.id.sylatia_tv_download_percent);
        button = view.findViewById(R.id.sylatia_btn_download);
        // A max of 100 makes progress values percentages; ProgressBar clamps values outside 0–100.
        progressBar.setMax(100);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The status lets the listener tell a press during loading from one after the
                    // end; the listener must dismiss the dialog itself.
                    listener.onProgressClick(DownLoadingDialog.this, v, status);
                } else {
                    dismiss();
                }
            }
        });
        // Sets the LOADING texts at creation, since the field's initial value alone does not
        // update the views.
        setStatus(Status.LOADING);
    }

    public void setOnProgressDialogBtnClickListener(OnProgressDialogBtnClickListener listener) {
        this.listener = listener;
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setTvLoadingPercent(int percent) {
        // Only the text changes; the bar is moved by setProgress, so callers update both.
        tvPercent.setText(percent + "%");
    }

    public void setStatus(Status status) {
        this.status = status;
        switch (status) {
            case SUCESS:
                // Success forces the bar and the text to 100; failure leaves them where they were.
                setProgress(100);
                setTvLoadingPercent(100);
                tvTitle.setText(R.string.sylatia_download_success);
                button.setText(R.string.sylatia_download_ok);
                break;
            case FAILE:
                tvTitle.setText(R.string.sylatia_download_failed);
                button.setText(R.string.sylatia_download_ok);
                break;
            default:
                tvTitle.setText(R.string.sylatia_download_loading);
                button.setText(R.string.sylatia_download_cancel);
                break;
        }
    }

    public enum Status {
        LOADING, SUCESS, FAILE
    }

    public interface OnProgressDialogBtnClickListener {
        void onProgressClick(Dialog dialog, View button, Status status);
    }
}
