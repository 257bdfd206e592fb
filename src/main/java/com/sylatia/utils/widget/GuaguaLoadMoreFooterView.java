/*
 * Footer for a list's load-more row, holding three stacked 48dp children: a spinner with loading
 * text, an end message and an error message. setStatus stores the state and shows at most one
 * child, none for GONE, while the footer itself stays visible. canLoadMore reads the stored state
 * so the list can decide whether to start another load.
 */
package com.sylatia.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 列表加载更多的底部视图：按状态显示加载中、没有更多、加载失败，GONE 时什么都不显示
 */
public class GuaguaLoadMoreFooterView extends FrameLayout {

    public enum Status {
        /**
         * GONE is the idle state: nothing is shown and a load may start.
         */
        GONE, LOADING, ERROR, THE_END
    }

    /**
     * Set to GONE by the constructor, so getStatus does not return null after construction.
     */
    private Status mStatus;
    private final LinearLayout mLoadingView;
    private final TextView mTheEndView;
    private final TextView mErrorView;

    public GuaguaLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public GuaguaLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuaguaLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLoadingView = new LinearLayout(context);
        mLoadingView.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(context);
        mLoadingView.addView(progressBar, new LinearLayout.LayoutParams(dp(20), dp(20)));
        TextView loadingText = createText(context, "正在加载...");
        loadingText.setPadding(dp(8), 0, 0, 0);
        mLoadingView.addView(loadingText);
        // All three children share the same centered 48dp slot; only visibility decides which one
        // shows.
        addView(mLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48), Gravity.CENTER));
        mTheEndView = createText(context, "没有更多了");
        addView(mTheEndView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48), Gravity.CENTER));
        mErrorView = createText(context, "加载失败，请上拉重试");
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48), Gravity.CENTER));
        // Starts idle, so none of the three children shows.
        setStatus(Status.GONE);
    }

    private TextView createText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    public void setStatus(Status status) {
        mStatus = status;
        // Each child is toggled on every call, so switching states never leaves two messages
        // visible.
        mLoadingView.setVisibility(status == Status.LOADING ? VISIBLE : GONE);
        mTheEndView.setVisibility(status == Status.THE_END ? VISIBLE : GONE);
        mErrorView.setVisibility(status == Status.ERROR ? VISIBLE : GONE);
    }

    public Status getStatus() {
        return mStatus;
    }

    /**
     * 正在加载或已到底时不能再加载
     */
    public boolean canLoadMore() {
        // ERROR allows a retry, while LOADING blocks a second load and THE_END blocks further
        // loads.
        return mStatus == Status.GONE || mStatus == Status.ERROR;
    }

    private int dp(float dp) {
        // dp to pixels at the current density, truncated; 48dp at density 2 gives 96px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
