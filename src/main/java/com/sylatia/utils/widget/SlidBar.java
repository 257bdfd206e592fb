/*
 * Draws a vertical column of labels, A to Z unless replaced, each in an equal-height slot, and
 * reports the label under the finger while it is pressed. onTouchEvent turns the touch y into a
 * slot index and highlights that slot through mChoose. It calls the listener only when the slot
 * changes. Lifting or cancelling clears the highlight without a callback. setIndexList replaces
 * the labels and resets the selection.
 */
package com.sylatia.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 字母索引条：竖排显示索引，手指按下或滑动到某个索引时回调
 */
public class SlidBar extends View {

    private final List<String> mIndexList = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted slot; -1 means no slot is highlighted.
     */
    private int mChoose = -1;
    private OnTouchingLetterChangedListener mListener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String curLetter);
    }

    public SlidBar(Context context) {
        this(context, null);
    }

    public SlidBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (char c = 'A'; c <= 'Z'; c++) {
            mIndexList.add(String.valueOf(c));
        }
    }

    /**
     * Copies the entries into the internal list. A null list leaves it empty, and then the view
     * draws nothing and passes touches on.
     */
    public void setIndexList(List<String> indexList) {
        mIndexList.clear();
        if (indexList != null) {
            mIndexList.addAll(indexList);
        }
        mChoose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = mIndexList.size();
        if (size == 0) {
            return;
        }
        // Slot height; for example, 520px of content with 26 labels gives 20px per slot.
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) size;
        float maxText = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        // Text is at most 12sp and never taller than 80% of a slot, so a long list gets smaller
        // text.
        mPaint.setTextSize(Math.min(maxText, itemHeight * 0.8f));
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < size; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#FF6A00") : Color.parseColor("#666666"));
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            // Subtracting the mean of ascent and descent centres the glyphs on the slot's middle
            // line.
            canvas.drawText(mIndexList.get(i), x, centerY - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int size = mIndexList.size();
        if (size == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mChoose = -1;
            invalidate();
            return true;
        }
        float itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) size;
        // Y is measured from the top padding; with 20px slots, a y of 65 gives slot 3.
        int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
        // Touches above the first slot or below the last one are clamped into the first or last
        // slot.
        index = Math.max(0, Math.min(size - 1, index));
        // Only a change notifies the listener, so dragging within one slot calls it once.
        if (index != mChoose) {
            mChoose = index;
            invalidate();
            if (mListener != null) {
                mListener.onTouchingLetterChanged(mIndexList.get(index));
            }
        }
        return true;
    }
}
