/*
 * Tracks the pull-down offset of a refresh header and derives a refresh threshold from the header
 * height. Each setCurrentPos call moves the previous offset into the last position, so callers can
 * compare the two to get the direction of movement. The query methods compare the current offset
 * with the start position and with the threshold.
 */
package com.sylatia.stickyrefreshlibrary.indicator;

/**
 * 记录下拉的位置：当前位置、上一次位置、头部高度和触发刷新的距离
 */
public class PtrIndicator {

    public static final int POS_START = 0;

    private int mCurrentPos = POS_START;
    private int mLastPos = POS_START;
    private int mHeaderHeight;
    private int mOffsetToRefresh;
    /**
     * Multiplier from header height to refresh threshold: a height of 100 gives a threshold of
     * 120.
     */
    private float mRatioOfHeaderHeightToRefresh = 1.2f;
    private float mResistance = 1.7f;

    public int getCurrentPosY() {
        return mCurrentPos;
    }

    public int getLastPosY() {
        return mLastPos;
    }

    public void setCurrentPos(int current) {
        mLastPos = mCurrentPos;
        mCurrentPos = current;
    }

    public void setHeaderHeight(int height) {
        mHeaderHeight = height;
        // The cast truncates, so a height of 101 gives 121.2 and stores 121. Until this runs the
        // threshold is 0, so isOverOffsetToRefresh is true for any offset of 0 or more.
        mOffsetToRefresh = (int) (mRatioOfHeaderHeightToRefresh * mHeaderHeight);
    }

    public int getHeaderHeight() {
        return mHeaderHeight;
    }

    public int getOffsetToRefresh() {
        return mOffsetToRefresh;
    }

    public float getResistance() {
        return mResistance;
    }

    public boolean isOverOffsetToRefresh() {
        return mCurrentPos >= mOffsetToRefresh;
    }

    public boolean hasLeftStartPosition() {
        return mCurrentPos > POS_START;
    }

    public boolean isInStartPosition() {
        return mCurrentPos == POS_START;
    }
}
