/*
 * Shows pull-to-refresh state as a progress spinner next to a status label, and republishes every
 * pull distance on the default EventBus as a boxed Integer. The list drives it through
 * RefreshTrigger. onStart records the trigger height, and onMove switches the label between the
 * pull and release prompts. onRefresh shows the spinner and sets the refreshing flag, and
 * onComplete or onReset clear it again. The flag keeps onMove from overwriting the refreshing
 * label while the header is still being dragged.
 */
package com.sylatia.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.irecyclerview.RefreshTrigger;

import org.greenrobot.eventbus.EventBus;

/**
 * IRecyclerView 的下拉刷新头部：按 RefreshTrigger 的各阶段显示状态，下拉的距离通过 EventBus 以 Integer 发出
 */
public class GuaguaRefreshHeaderView extends LinearLayout implements RefreshTrigger {

    private final ProgressBar mProgressBar;
    private final TextView mTvStatus;
    private int mHeight;
    /**
     * Set only from onRefresh until onComplete or onReset; while it is true, onMove leaves the
     * label alone.
     */
    private boolean isRefreshing;

    public GuaguaRefreshHeaderView(Context context) {
        this(context, null);
    }

    public GuaguaRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuaguaRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Converted to pixels, so at density 2.0 the header gets 32px above and below its content.
        int padding = dp(16);
        setPadding(0, padding, 0, padding);
        mProgressBar = new ProgressBar(context);
        mProgressBar.setVisibility(GONE);
        addView(mProgressBar, new LayoutParams(dp(20), dp(20)));
        mTvStatus = new TextView(context);
        mTvStatus.setTextColor(Color.parseColor("#999999"));
        mTvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTvStatus.setPadding(dp(8), 0, 0, 0);
        mTvStatus.setText("下拉刷新");
        addView(mTvStatus);
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    /**
     * 开始下拉
     *
     * @param headerHeight 触发刷新需要的高度
     */
    @Override
    public void onStart(boolean automatic, int headerHeight, int finalHeight) {
        // Kept as the threshold for the release prompt in onMove; finalHeight is not stored.
        mHeight = headerHeight;
        mProgressBar.setVisibility(GONE);
        mTvStatus.setText("下拉刷新");
    }

    /**
     * 下拉距离变化
     *
     * @param moved 当前下拉的距离
     */
    @Override
    public void onMove(boolean finished, boolean automatic, int moved) {
        // Before onStart runs, mHeight is 0, so the release prompt cannot show. With mHeight 120,
        // a move of 130 shows the release prompt and a move of 90 shows the pull prompt.
        if (!finished && !isRefreshing) {
            mTvStatus.setText(moved >= mHeight && mHeight > 0 ? "松开刷新" : "下拉刷新");
        }
        // Posted on every move, including finished moves and moves during a refresh, so Integer
        // subscribers see each distance.
        EventBus.getDefault().post(moved);
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onRefresh() {
        isRefreshing = true;
        mProgressBar.setVisibility(VISIBLE);
        mTvStatus.setText("正在刷新...");
    }

    @Override
    public void onComplete() {
        isRefreshing = false;
        mProgressBar.setVisibility(GONE);
        mTvStatus.setText("刷新完成");
    }

    @Override
    public void onReset() {
        isRefreshing = false;
        mProgressBar.setVisibility(GONE);
        mTvStatus.setText("下拉刷新");
    }

    private int dp(float dp) {
        // The cast truncates; for example, 20dp at density 2.75 gives exactly 55px, and fractions
        // are dropped.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
