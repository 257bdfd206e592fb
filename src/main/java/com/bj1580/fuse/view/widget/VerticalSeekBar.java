/*
 * Makes a standard SeekBar vertical by swapping width and height during measuring and sizing,
 * rotating the canvas before drawing, and deriving progress from the touch's Y coordinate. The
 * superclass keeps working in its own horizontal frame while the view takes up a tall rectangle.
 */
package com.bj1580.fuse.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context p_context) {
        super(p_context);
    }

    public VerticalSeekBar(Context p_context, AttributeSet p_attrs, int p_defStyle) {
        super(p_context, p_attrs, p_defStyle);
    }

    public VerticalSeekBar(Context context, AttributeSet p_attrs) {
        super(context, p_attrs);
    }

    protected void onSizeChanged(int p_w, int p_h, int p_oldw, int p_oldh) {
        // Passing height as width makes the superclass lay out its track along the view's vertical
        // length.
        super.onSizeChanged(p_h, p_w, p_oldh, p_oldw);
    }

    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    protected synchronized void onMeasure(int p_widthMeasureSpec, int p_heightMeasureSpec) {
        // Measures with the specs swapped, then swaps the result back; for example, a 40×300 slot
        // measures as 300×40 and is reported as 40×300.
        super.onMeasure(p_heightMeasureSpec, p_widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    protected void onDraw(Canvas p_canvas) {
        // Rotating by -90 degrees and then shifting by -height maps the horizontal drawing onto
        // the view, so progress grows from bottom to top.
        p_canvas.rotate(-90);
        p_canvas.translate(-getHeight(), 0);
        super.onDraw(p_canvas);
    }

    @Override
    public synchronized void setProgress(int p_progress) {
        super.setProgress(p_progress);
        // Repeats the swapped size pass so the thumb is redrawn at the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // DOWN and MOVE fall through to UP, so all three set progress directly and skip the
        // superclass handler.
        switch (event.getAction()) {
            case  MotionEvent.ACTION_DOWN:

            case  MotionEvent.ACTION_MOVE:
        case  MotionEvent.ACTION_UP:
            // Y grows downward, so the top gives max and the bottom gives 0. For example, max 100,
            // height 200 and y 50 give 100 - 25 = 75.
            setProgress((int)(getMax() - getMax() * event.getY() / getHeight()));
            return true;

        case  MotionEvent.ACTION_CANCEL:
            break;
        }
        return super.onTouchEvent(event);
    }
}
