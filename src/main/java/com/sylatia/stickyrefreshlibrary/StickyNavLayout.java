/*
 * A vertical LinearLayout whose own scrollY, clamped between 0 and the top view's height, hides
 * the top view as it grows. It moves that offset in two ways. As a NestedScrollingParent it takes
 * scrolls and flings from the inner list before the list uses them, and it also intercepts drags
 * that start over the top view or nav bar. Both paths end in scrollTo, which clamps the value,
 * tracks isStick and reports stick changes and the hidden fraction to one listener. Flings run on
 * an OverScroller advanced in computeScroll.
 */
package com.sylatia.stickyrefreshlibrary;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * 吸顶布局：竖直排列 顶部视图(id_stickynavlayout_topview)、导航栏(id_stickynavlayout_indicator)、
 * ViewPager(id_stickynavlayout_viewpager)；上滑时先把顶部视图滑出，导航栏吸在顶部，再由内部列表滚动
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    private View mTop;
    private View mNav;
    private View mViewPager;
    /**
     * Set in each onMeasure. It is the scrollY at which the nav bar reaches the top; a value of 0
     * disables scrolling because scrollTo clamps to it.
     */
    private int mTopViewHeight;
    /**
     * The last stick state, so isStick() is reported only when it changes.
     */
    private boolean isStick;
    private final OverScroller mScroller;
    private final int mTouchSlop;
    private final int mMaximumVelocity, mMinimumVelocity;
    private VelocityTracker mVelocityTracker;
    private float mLastY;
    private boolean mDragging;
    private onStickStateChangeListener mListener;

    public interface onStickStateChangeListener {
        /**
         * @param isStick 导航栏是否已吸顶
         */
        void isStick(boolean isStick);

        /**
         * @param percent 顶部视图滑出的比例 0~1
         */
        void scrollPercent(float percent);
    }

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    public void setOnStickStateChangeListener(onStickStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTop = findViewById(R.id.id_stickynavlayout_topview);
        mNav = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = findViewById(R.id.id_stickynavlayout_viewpager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Unless all three views were found in onFinishInflate, the default LinearLayout measure
        // is kept.
        if (mTop == null || mNav == null || mViewPager == null) {
            return;
        }
        // ViewPager 占满导航栏以下的整屏高度，吸顶后正好铺满
        int pagerHeight = getMeasuredHeight() - mNav.getMeasuredHeight();
        // Measuring the pager at total height minus nav height makes the content taller than the
        // layout by exactly the top view's height, which is the scroll range.
        mViewPager.measure(MeasureSpec.makeMeasureSpec(mViewPager.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, pagerHeight), MeasureSpec.EXACTLY));
        mTopViewHeight = mTop.getMeasuredHeight();
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll path ends here, so the range is enforced in one place. With a 400 px top
        // view, 450 becomes 400 (stuck) and -20 becomes 0.
        y = Math.max(0, Math.min(y, mTopViewHeight));
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        // The listener is called on every scrollTo, even when the clamped position did not change.
        // The percent is y divided by the top height, so 100 of 400 gives 0.25.
        if (mListener != null) {
            boolean stick = mTopViewHeight > 0 && y == mTopViewHeight;
            if (stick != isStick) {
                mListener.isStick(stick);
            }
            mListener.scrollPercent(mTopViewHeight > 0 ? y / (float) mTopViewHeight : 0);
        }
        isStick = mTopViewHeight > 0 && y == mTopViewHeight;
    }

    private void fling(int velocityY) {
        // The fling range is fixed to 0 through the top height, so a fling moves only the header
        // and never scrolls the inner list.
        mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, mTopViewHeight);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        // Drives the fling: each frame scrolls to the scroller's position and asks for another
        // frame until the scroller finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    // ---------- 内部列表的嵌套滑动 ----------

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        // A new nested scroll stops any fling still moving the header.
        mScroller.abortAnimation();
    }

    @Override
    public void onStopNestedScroll(View target) {
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Scrolling up hides the top view first. Scrolling down shows it again only once the list
        // is at its own top, so the list returns to its start before the header does.
        boolean hideTop = dy > 0 && getScrollY() < mTopViewHeight;
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            // Only the amount actually applied after clamping is reported. For example, with 30 px
            // left and dy 50, this reports 30 and the list gets the other 20.
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // Uses the same rules as onNestedPreScroll. Returning true takes the whole fling, so the
        // list itself does not fling.
        boolean hideTop = velocityY > 0 && getScrollY() < mTopViewHeight;
        boolean showTop = velocityY < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            fling((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    // ---------- 在顶部视图和导航栏上直接拖动 ----------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                // y plus scrollY is the position in content coordinates; a move counts as over the
                // header when that falls above the bottom of the nav bar.
                boolean inHeader = ev.getY() + getScrollY() < mTopViewHeight + (mNav == null ? 0 : mNav.getHeight());
                if (inHeader && Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                    // Resetting here makes onTouchEvent's first delta start from the intercept
                    // point, and because mDragging is already set it scrolls at once.
                    mLastY = ev.getY();
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.abortAnimation();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                if (!mDragging && Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Moving the finger down scrolls the content down: dy 20 gives scrollBy(0,
                    // -20).
                    scrollBy(0, (int) -dy);
                    mLastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocityY = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinimumVelocity) {
                        // VelocityTracker reports finger velocity in px per second. It is negated
                        // because scrollY moves opposite to the finger.
                        fling(-velocityY);
                    }
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Cleared on both up and cancel, and the tracker goes back to its pool; the next
                // gesture obtains a new one.
                mDragging = false;
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return super.onTouchEvent(event) || mDragging;
    }
}
