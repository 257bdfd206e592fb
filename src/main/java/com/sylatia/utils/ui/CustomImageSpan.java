/*
 * Image span that, with alignment 2, centers its drawable on the midpoint between the font's
 * ascent and descent; any other alignment defers to ImageSpan. getSize reserves the drawable's
 * width and, when the image is taller than the text, grows the line metrics so it fits. draw then
 * translates to the same center and draws the drawable there.
 */
package com.sylatia.utils.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 可与文字垂直居中的图片Span，align 为 2 时居中，其它值同 ImageSpan
 */
public class CustomImageSpan extends ImageSpan {

    public static final int ALIGN_FONTCENTER = 2;

    public CustomImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (mVerticalAlignment != ALIGN_FONTCENTER) {
            return super.getSize(paint, text, start, end, fm);
        }
        android.graphics.Rect rect = getDrawable().getBounds();
        if (fm != null) {
            // 以文字中线为中心放置图片，图片比文字高时把行高撑开
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            // Ascent is negative, so ascent -30 and descent 10 put the center at -10, 10px above
            // the baseline; a 40px image then spans -30 to 10 and leaves the metrics unchanged.
            int centerY = (pfm.ascent + pfm.descent) / 2;
            fm.ascent = fm.top = Math.min(pfm.ascent, centerY - rect.height() / 2);
            fm.descent = fm.bottom = Math.max(pfm.descent, centerY + rect.height() / 2);
        }
        // The advance width is the drawable's right bound.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        if (mVerticalAlignment != ALIGN_FONTCENTER) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 文字中线相对基线 y 的位置，图片中心对齐到这里
        int centerY = y + (fm.descent + fm.ascent) / 2;
        // Moves the drawable's top up by half its height so its middle lands on the text's center
        // line.
        int transY = centerY - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
