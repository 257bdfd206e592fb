/*
 * Records finger strokes as smoothed lines on an off-screen white bitmap and can export that
 * bitmap as a Base64 PNG. onSizeChanged allocates the bitmap and its canvas, copying any earlier
 * drawing into the top-left corner. onTouchEvent builds the current stroke in mPath; on lift or
 * cancel it stamps the stroke onto the bitmap and clears the path. onDraw paints the bitmap first
 * and then the stroke in progress. saveToBase64 reads only the bitmap, so a stroke still under the
 * finger is not exported.
 */
package com.sylatia.utils.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指划过的轨迹画成线，可导出为 PNG 的 Base64
 */
public class LinkPathView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Null until the view first gets a non-zero size; until then saveToBase64 throws and finished
     * strokes are not kept.
     */
    private Bitmap mBitmap;
    private Canvas mCanvas;
    private float mLastX, mLastY;
    /**
     * Becomes true on the first move event and is never reset, so a tap with no movement does not
     * count as signed.
     */
    private boolean isTouched;

    public LinkPathView(Context context) {
        this(context, null);
    }

    public LinkPathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkPathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap throws on a zero dimension, so the previous bitmap is kept instead.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = mBitmap;
        mBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(mBitmap);
        // A white fill, so the exported PNG has an opaque background rather than transparent
        // pixels.
        mCanvas.drawColor(Color.WHITE);
        if (old != null) {
            // Carries earlier strokes across a resize; if the new size is smaller, they are
            // cropped at the right and bottom.
            mCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops scrolling parents from taking over the gesture partway through a stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.moveTo(x, y);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point becomes the control point and the midpoint becomes the end
                // point, so consecutive curves join smoothly. For example, last (10,10) and now
                // (20,30) ends this curve at (15,20).
                mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2);
                mLastX = x;
                mLastY = y;
                isTouched = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Extends the stroke to the exact lift point, because the last quadTo stopped at a
                // midpoint.
                mPath.lineTo(x, y);
                if (mCanvas != null) {
                    mCanvas.drawPath(mPath, mPaint);
                }
                // The stroke now lives in the bitmap; clearing the path stops onDraw from painting
                // it a second time.
                mPath.reset();
                break;
        }
        invalidate();
        return true;
    }

    /**
     * @return 是否已经签过名
     */
    public boolean getTouched() {
        return isTouched;
    }

    /**
     * 把签名导出为 PNG 的 Base64 字符串
     */
    public String saveToBase64() throws IOException {
        if (mBitmap == null) {
            throw new IOException("signature view has no size");
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // compress returns false when encoding fails. PNG is lossless, so the quality value of
            // 100 has no effect.
            if (!mBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)) {
                throw new IOException("compress signature failed");
            }
            // NO_WRAP yields a single line with no inserted line breaks.
            return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
        } finally {
            bos.close();
        }
    }
}
