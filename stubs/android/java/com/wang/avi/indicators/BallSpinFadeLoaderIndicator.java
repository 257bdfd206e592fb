/*
 * Stand-in for AVLoadingIndicatorView (com.wang.avi), not served on Maven Central:
 * eight balls round a circle, the brightest one going round while the others fade.
 */
package com.wang.avi.indicators;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.wang.avi.Indicator;

public class BallSpinFadeLoaderIndicator extends Indicator {

    private static final int BALLS = 8;

    @Override
    protected void draw(Canvas canvas, Paint paint) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        float ball = size / 10f;
        float radius = size / 2f - ball;
        int head = (int) (mFraction * BALLS) % BALLS;
        int alpha = paint.getAlpha();
        for (int i = 0; i < BALLS; i++) {
            double angle = 2 * Math.PI * i / BALLS;
            int behind = (head - i + BALLS) % BALLS;
            paint.setAlpha(alpha * (BALLS - behind) / BALLS);
            canvas.drawCircle(bounds.exactCenterX() + (float) (radius * Math.cos(angle)),
                    bounds.exactCenterY() + (float) (radius * Math.sin(angle)), ball, paint);
        }
        paint.setAlpha(alpha);
    }
}
