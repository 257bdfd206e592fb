/*
 * A ListView that builds its pull header in code: a LinearLayout holding one hint TextView, added
 * as a header view whose height starts at 0. Touch moves made while row 0 is visible grow or
 * shrink that height. On release, the height either settles at the refresh height and fires the
 * listener, or collapses to 0. mPullRefreshing blocks further pulling until stopRefresh() clears
 * it.
 */
package com.bj1580.fuse.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Description: 支持下拉刷新的ListView
 * Pulling down at the top shows a header; releasing it past its full height calls
 * IXListViewListener.onRefresh() and keeps the header until stopRefresh(). The header is list row
 * 0, so adapter rows start at position 1.
 */
public class XListView extends ListView {

    /**
     * Finger movement is divided by this factor, so a 90 px drag grows the header by 50 px.
     */
    private static final float OFFSET_RADIO = 1.8f; // 下拉阻尼
    /**
     * -1 means there is no previous Y. onTouchEvent seeds it from the first event it sees and
     * resets it on up or cancel.
     */
    private float mLastY = -1;
    private LinearLayout mHeaderView;
    private TextView mHeaderHint;
    private int mHeaderViewHeight; // 触发刷新的高度
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;
    private IXListViewListener mListViewListener;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader(context);
    }

    private void initHeader(Context context) {
        // 60dp converted to pixels. For example, at density 2.0 the header must be dragged past
        // 120 px to trigger a refresh.
        mHeaderViewHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mHeaderView = new LinearLayout(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderHint = new TextView(context);
        mHeaderHint.setTextColor(Color.GRAY);
        mHeaderHint.setText("下拉刷新");
        mHeaderView.addView(mHeaderHint);
        // Height 0 hides the header until a pull. getHeaderHeight and setHeaderHeight read and
        // write this same LayoutParams object.
        mHeaderView.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(mHeaderView, null, false);
    }

    /**
     * 是否允许下拉刷新
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    /**
     * 停止刷新，收起头部
     */
    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderHint.setText("下拉刷新");
            setHeaderHeight(0);
        }
    }

    private int getHeaderHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        // Negative requests clamp to 0, so an upward drag can shrink the header but never push it
        // below hidden.
        lp.height = Math.max(0, height);
        mHeaderView.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Handles a gesture whose ACTION_DOWN was not delivered here, so the first delta is 0
        // rather than measured from -1.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // A pull starts only with a downward move while row 0 is visible. Once the header
                // has height, it follows moves in either direction; otherwise the move falls
                // through to normal list scrolling.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    setHeaderHeight(getHeaderHeight() + (int) (deltaY / OFFSET_RADIO));
                    mHeaderHint.setText(getHeaderHeight() > mHeaderViewHeight ? "松开刷新数据" : "下拉刷新");
                    // Keeps the list on its top row while the header is resized. Returning true
                    // skips ListView's own scrolling for this move.
                    setSelection(0);
                    return true;
                }
                break;
            default:
                // ACTION_UP / ACTION_CANCEL
                mLastY = -1;
                if (mEnablePullRefresh && !mPullRefreshing && getHeaderHeight() > 0) {
                    // Only a release beyond the full header height refreshes. With a 120 px
                    // threshold, a height of 130 refreshes and is set back to 120, while 100
                    // collapses to 0.
                    if (getHeaderHeight() > mHeaderViewHeight) {
                        mPullRefreshing = true;
                        mHeaderHint.setText("正在加载...");
                        setHeaderHeight(mHeaderViewHeight);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 下拉刷新、上拉加载回调
     * onLoadMore is part of the listener but never called: this list has no load-more footer.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
