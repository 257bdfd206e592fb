/*
 * A ViewGroup that lays a header above one content child and shifts both by a vertical offset kept
 * in PtrIndicator. dispatchTouchEvent turns vertical drags into offset changes through movePos and
 * updatePos. On release, onRelease either starts a refresh or animates back with scrollToPos,
 * whose frames also go through updatePos. The status moves from INIT to PREPARE when the offset
 * first leaves 0, to LOADING when a refresh starts, to COMPLETE on refreshComplete, and back to
 * INIT once the offset is 0 again. PtrUIHandlers hear each step and every position change.
 */
package com.sylatia.stickyrefreshlibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.sylatia.stickyrefreshlibrary.indicator.PtrIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉刷新容器：头部在内容上方，下拉时头部和内容一起下移；
 * 超过 getOffsetToRefresh 松手后进入刷新并回调 PtrHandler.onRefreshBegin，refreshComplete 后收起
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * mStatus is assigned only in updatePos, tryToPerformRefresh, refreshComplete and
     * tryToNotifyReset.
     */
    public final static byte PTR_STATUS_INIT = 1;
    public final static byte PTR_STATUS_PREPARE = 2;
    public final static byte PTR_STATUS_LOADING = 3;
    public final static byte PTR_STATUS_COMPLETE = 4;

    /**
     * Animation lengths in ms. The short one is for going back or settling at header height; the
     * long one is for closing after a completed refresh.
     */
    private static final int DURATION_TO_CLOSE = 200;
    private static final int DURATION_TO_CLOSE_HEADER = 1000;

    private byte mStatus = PTR_STATUS_INIT;
    private View mHeaderView;
    private View mContent;
    private PtrHandler mPtrHandler;
    private final List<PtrUIHandler> mPtrUIHandlers = new ArrayList<>();
    private final PtrIndicator mPtrIndicator = new PtrIndicator();
    private boolean mPullToRefresh = false;
    private final int mTouchSlop;
    private float mDownX, mDownY, mLastY;
    /**
     * Per-gesture flags, reset on ACTION_DOWN. They record whether the finger is down, whether a
     * header drag is claimed, whether the gesture was ceded to horizontal scrolling, and whether
     * children were already sent a synthetic cancel.
     */
    private boolean mIsUnderTouch, mIsBeingDragged, mPreventForHorizontal, mHasSentCancelEvent;
    /**
     * The most recent move, used as the template for synthetic events sent to the content.
     */
    private MotionEvent mLastMoveEvent;
    private ValueAnimator mScrollAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        // An old header is removed only when it differs from the new one, and a header already
        // parented here is not added twice. MarginLayoutParams is needed because onMeasure and
        // onLayout cast to it.
        if (mHeaderView != null && mHeaderView != header) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        if (header.getParent() != this) {
            addView(header, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        if (!mPtrUIHandlers.contains(handler)) {
            mPtrUIHandlers.add(handler);
        }
    }

    public void setPtrHandler(PtrHandler ptrHandler) {
        mPtrHandler = ptrHandler;
    }

    /**
     * @return 是否下拉到刷新位置即刷新（不用松手）
     */
    public boolean isPullToRefresh() {
        return mPullToRefresh;
    }

    public int getOffsetToRefresh() {
        return mPtrIndicator.getOffsetToRefresh();
    }

    /**
     * 刷新结束，收起头部
     */
    public void refreshComplete() {
        // Only a refresh in progress can complete; calls in any other status are ignored.
        if (mStatus != PTR_STATUS_LOADING) {
            return;
        }
        mStatus = PTR_STATUS_COMPLETE;
        for (PtrUIHandler handler : mPtrUIHandlers) {
            handler.onUIRefreshComplete(this);
        }
        // If the offset is already 0, the reset runs now. If the finger is still down, closing
        // waits for onRelease, which picks the long duration because status is COMPLETE.
        if (mPtrIndicator.isInStartPosition()) {
            tryToNotifyReset();
        } else if (!mIsUnderTouch) {
            scrollToPos(0, DURATION_TO_CLOSE_HEADER);
        }
    }

    private View findContent() {
        // The first child that is not the header is cached as content; any later children are
        // neither measured nor laid out.
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mHeaderView) {
                    mContent = getChildAt(i);
                    break;
                }
            }
        }
        return mContent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            measureChildWithMargins(mHeaderView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            // Header height including margins, stored in the indicator; onLayout and onRelease
            // read it back.
            mPtrIndicator.setHeaderHeight(mHeaderView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        if (findContent() != null) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = mPtrIndicator.getCurrentPosY();
        if (mHeaderView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            // At offset 0 the header sits exactly its height above the content, out of view. For
            // example, a header of 150 at offset 60 has its top at -90 (plus padding and margin).
            int top = getPaddingTop() + lp.topMargin + offset - mPtrIndicator.getHeaderHeight();
            mHeaderView.layout(left, top, left + mHeaderView.getMeasuredWidth(), top + mHeaderView.getMeasuredHeight());
        }
        if (findContent() != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin + offset;
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (!isEnabled() || findContent() == null || mHeaderView == null) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsUnderTouch = true;
                mIsBeingDragged = false;
                mPreventForHorizontal = false;
                mHasSentCancelEvent = false;
                mDownX = e.getX();
                mDownY = mLastY = e.getY();
                if (mScrollAnimator != null) {
                    mScrollAnimator.cancel();
                }
                // The down also reaches the children so they can still take taps and scrolls,
                // while returning true keeps the rest of the gesture coming here.
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                mLastMoveEvent = e;
                if (!mIsBeingDragged) {
                    float dx = e.getX() - mDownX;
                    float totalDy = e.getY() - mDownY;
                    // A mostly horizontal move beyond the slop, begun while the header is closed,
                    // hands the rest of the gesture to the children.
                    if (!mPreventForHorizontal && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(totalDy)
                            && mPtrIndicator.isInStartPosition()) {
                        // 横向滑动交给子 View
                        mPreventForHorizontal = true;
                    }
                    if (mPreventForHorizontal || Math.abs(totalDy) < mTouchSlop) {
                        return super.dispatchTouchEvent(e);
                    }
                }
                // dy is measured from the previous move, not from the down, so the offset follows
                // the finger step by step.
                float dy = e.getY() - mLastY;
                mLastY = e.getY();
                boolean moveDown = dy > 0;
                boolean canMoveUp = mPtrIndicator.hasLeftStartPosition();
                // checkCanDoRefresh decides whether a downward move may pull the header; an upward
                // move while the header is open is never vetoed.
                if (moveDown && mPtrHandler != null && !mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView)) {
                    return super.dispatchTouchEvent(e);
                }
                // A downward move, or any move while the header is open, claims the drag. The
                // delta divided by the indicator's resistance becomes the offset change, and the
                // event is kept from the children.
                if (moveDown || canMoveUp) {
                    mIsBeingDragged = true;
                    movePos(dy / mPtrIndicator.getResistance());
                    return true;
                }
                return super.dispatchTouchEvent(e);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsUnderTouch = false;
                if (mPtrIndicator.hasLeftStartPosition()) {
                    onRelease();
                    // If the children were sent a cancel during this drag, the up is withheld from
                    // them so they do not treat it as a tap.
                    if (mHasSentCancelEvent) {
                        return true;
                    }
                }
                return super.dispatchTouchEvent(e);
        }
        return super.dispatchTouchEvent(e);
    }

    private void movePos(float deltaY) {
        // Pushing up at offset 0 does nothing; otherwise the target is clamped at 0. For example,
        // offset 30 with delta -50 gives a change of -30.
        if (deltaY < 0 && mPtrIndicator.isInStartPosition()) {
            return;
        }
        int to = Math.max(0, mPtrIndicator.getCurrentPosY() + (int) deltaY);
        updatePos(to - mPtrIndicator.getCurrentPosY());
    }

    private void updatePos(int change) {
        if (change == 0) {
            return;
        }
        boolean isUnderTouch = mIsUnderTouch;
        // 开始拖动头部后，子 View 不再处理这次触摸
        if (isUnderTouch && !mHasSentCancelEvent) {
            mHasSentCancelEvent = true;
            sendEventToChildren(MotionEvent.ACTION_CANCEL);
        }
        mPtrIndicator.setCurrentPos(mPtrIndicator.getCurrentPosY() + change);
        // PREPARE is entered only on the step that leaves 0, and only from INIT, so it cannot be
        // re-entered while loading or completing.
        if (mPtrIndicator.getLastPosY() == 0 && mPtrIndicator.hasLeftStartPosition() && mStatus == PTR_STATUS_INIT) {
            mStatus = PTR_STATUS_PREPARE;
            for (PtrUIHandler handler : mPtrUIHandlers) {
                handler.onUIRefreshPrepare(this);
            }
        }
        if (mPtrIndicator.isInStartPosition()) {
            tryToNotifyReset();
            // 回到顶部后让子 View 重新接收触摸
            if (isUnderTouch) {
                mHasSentCancelEvent = false;
                sendEventToChildren(MotionEvent.ACTION_DOWN);
            }
        }
        // This runs only under touch, so animated frames never start a refresh.
        if (mStatus == PTR_STATUS_PREPARE && isUnderTouch && mPullToRefresh && mPtrIndicator.isOverOffsetToRefresh()) {
            tryToPerformRefresh();
        }
        // The indicator is updated before the views move, so handlers see the new offset.
        // offsetTopAndBottom shifts the children without a new layout pass.
        mHeaderView.offsetTopAndBottom(change);
        mContent.offsetTopAndBottom(change);
        invalidate();
        for (PtrUIHandler handler : mPtrUIHandlers) {
            handler.onUIPositionChange(this, isUnderTouch, mStatus, mPtrIndicator);
        }
    }

    private void onRelease() {
        // A release past the refresh point while in PREPARE starts loading first, so the branch
        // below sees LOADING.
        tryToPerformRefresh();
        if (mStatus == PTR_STATUS_LOADING) {
            // 刷新中停在头部高度
            if (mPtrIndicator.getCurrentPosY() > mPtrIndicator.getHeaderHeight()) {
                scrollToPos(mPtrIndicator.getHeaderHeight(), DURATION_TO_CLOSE);
            }
        } else {
            // Anything that is not loading closes to 0, and a finished refresh uses the slower
            // close.
            scrollToPos(0, mStatus == PTR_STATUS_COMPLETE ? DURATION_TO_CLOSE_HEADER : DURATION_TO_CLOSE);
        }
    }

    private void tryToPerformRefresh() {
        if (mStatus != PTR_STATUS_PREPARE || !mPtrIndicator.isOverOffsetToRefresh()) {
            return;
        }
        mStatus = PTR_STATUS_LOADING;
        for (PtrUIHandler handler : mPtrUIHandlers) {
            handler.onUIRefreshBegin(this);
        }
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    private void tryToNotifyReset() {
        // Reset needs offset 0 and status COMPLETE or PREPARE. A LOADING layout dragged back to 0
        // stays LOADING.
        if ((mStatus == PTR_STATUS_COMPLETE || mStatus == PTR_STATUS_PREPARE) && mPtrIndicator.isInStartPosition()) {
            for (PtrUIHandler handler : mPtrUIHandlers) {
                handler.onUIReset(this);
            }
            mStatus = PTR_STATUS_INIT;
        }
    }

    private void scrollToPos(int to, int duration) {
        // Any running animation is cancelled first, so only one animator drives updatePos at a
        // time. No animator starts when the offset is already at the target.
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        if (to == mPtrIndicator.getCurrentPosY()) {
            return;
        }
        mScrollAnimator = ValueAnimator.ofInt(mPtrIndicator.getCurrentPosY(), to);
        mScrollAnimator.setDuration(duration);
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame applies the difference from the current offset rather than a fixed
                // step, so frames stay aligned with where the views actually are.
                updatePos((Integer) animation.getAnimatedValue() - mPtrIndicator.getCurrentPosY());
            }
        });
        mScrollAnimator.start();
    }

    private void sendEventToChildren(int action) {
        MotionEvent last = mLastMoveEvent;
        if (last == null) {
            return;
        }
        // The synthetic event copies time, position and meta state from the last move but carries
        // only the given action. It goes through the superclass dispatch, bypassing this class's
        // drag handling, and is recycled right after because obtain() takes it from a pool.
        MotionEvent e = MotionEvent.obtain(last.getDownTime(), last.getEventTime(), action,
                last.getX(), last.getY(), last.getMetaState());
        super.dispatchTouchEvent(e);
        e.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops an animator that would otherwise keep moving the views after the layout leaves the
        // window.
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Children must use MarginLayoutParams because onMeasure and onLayout cast to it; the
        // generate methods below supply it for XML and default cases.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
