/*
 * Stacks several state views in one FrameLayout and shows at most one of them at a time: a no-data
 * view, an error view, scoreListEmptyView, shuttleBusEmpty, or the caller's content view. init
 * inflates and adds the four state views and hides them. Each show method first calls hideAllView
 * and then makes its own view VISIBLE, so switching states never leaves two visible. Taps inside
 * the state views go to listener fields that may be null; these are filled by
 * setOnReloadClickListener or by the show methods that take a listener.
 */
package com.bj1580.fuse.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj1580.fuse.R;

/**
 * 显示网络错误、数据为空或正常视图
 */

public class StateLayout extends FrameLayout {

    private Context context;
    /**
     * The content view comes from setSuccessView or, lazily, from a child with id state_layout
     * looked up in hideAllView or onAttachedToWindow.
     */
    private View successView;
    private View errorView;
    private View emptyView;
    private View scoreListEmptyView;
    private View shuttleBusEmpty;
    private ImageView emptyImage;
    private TextView emptyText;
    /**
     * These listeners may stay null; every click handler in init checks for null before calling.
     */
    OnReloadBtnClickListener listener;
    GoExamListener examListener;
    OpenLocationListener openLocationListener;

    public StateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // Added first, so views added later sit above it in the FrameLayout. Visibility alone
        // decides which one is seen.
        emptyView = View.inflate(getContext(), R.layout.layout_empty_view_no_data, null);
        emptyImage = (ImageView) emptyView.findViewById(R.id.iv_error_icon);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_error_text);
        addView(emptyView);

        errorView = View.inflate(getContext(), R.layout.layout_empty_view_error, null);
        // The whole error view is the tap target, not a single button inside it.
        errorView.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onReloadBtnClick();
            }
        });
        addView(errorView);

        scoreListEmptyView = View.inflate(getContext(), R.layout.layout_exam_pk_empty_view, null);
        Button startFirstExam = (Button) scoreListEmptyView.findViewById(R.id.btn_start_exam);
        startFirstExam.setOnClickListener((v) -> {
            if (examListener != null) {
                examListener.onClick(scoreListEmptyView);
            }
        });
        addView(scoreListEmptyView);

        shuttleBusEmpty = View.inflate(getContext(), R.layout.layout_shuttle_bus_view, null);
        Button bnt_open_location = (Button) shuttleBusEmpty.findViewById(R.id.btn_open_location_permission);
        bnt_open_location.setOnClickListener((v) -> {
            if (openLocationListener != null) {
                openLocationListener.onClick(shuttleBusEmpty);
            }
        });
        addView(shuttleBusEmpty);
        // When the layout is built from XML, its children are not added yet during the
        // constructor, so successView is usually still null here and is looked up again later.
        hideAllView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // XML children are attached by now, so a child with id state_layout becomes the content
        // view unless setSuccessView already set one.
        if (successView == null) {
            successView = findViewById(R.id.state_layout);
        }

    }

    /**
     * 设置正常视图的布局
     */
    public void setSuccessView(int layoutId) {
        // Each call adds another child and points successView at it. The new view starts VISIBLE
        // until some show method runs.
        successView = View.inflate(context, layoutId, null);
        addView(successView);
    }

    /**
     * 关闭所有视图
     */
    private void hideAllView() {
        // INVISIBLE instead of GONE keeps hidden views in the layout pass, so the frame's size
        // stays the same between states.
        errorView.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
        scoreListEmptyView.setVisibility(View.INVISIBLE);
        shuttleBusEmpty.setVisibility(View.INVISIBLE);
        if (successView == null) {
            successView = findViewById(R.id.state_layout);
        }
        if (successView != null) {
            successView.setVisibility(View.INVISIBLE);
        }
    }


    //-------------------------------------------------------------
    //显示网络错误、数据为空或正常视图
    //-------------------------------------------------------------

    public void showEmptyView(int image, String text) {
        hideAllView();
        emptyView.setVisibility(View.VISIBLE);
        // An image of 0 keeps whatever icon was shown before, or the one from the layout.
        if (image != 0)
            emptyImage.setImageResource(image);
        //当text为null的时候不显示
        if (text != null) {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(text);
        } else {
            emptyText.setVisibility(View.GONE);
        }

    }


    public void showScoreEmptyView(GoExamListener listener) {
        hideAllView();
        scoreListEmptyView.setVisibility(View.VISIBLE);
        // The listener is read only when the button is tapped, so storing it right after showing
        // the view is enough. Passing null makes the button do nothing.
        examListener = listener;
    }


    public void showErrorView() {
        hideAllView();
        errorView.setVisibility(View.VISIBLE);
    }


    public void showShuttleBusEmptyView(OpenLocationListener openLocationListener) {
        hideAllView();
        shuttleBusEmpty.setVisibility(View.VISIBLE);
        // Replaces any earlier listener; the button handler from init reads this field on each
        // tap.
        this.openLocationListener = openLocationListener;
    }


    public void showSuccessView() {
        hideAllView();
        // If no content view was set or found, every state stays hidden.
        if (successView != null) {
            successView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置重新加载监听
     */
    public void setOnReloadClickListener(OnReloadBtnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called when any part of the error view is tapped.
     */
    public interface OnReloadBtnClickListener {
        void onReloadBtnClick();
    }

    public interface GoExamListener {
        void onClick(View view);
    }


    public interface OpenLocationListener {
        void onClick(View view);
    }
}
