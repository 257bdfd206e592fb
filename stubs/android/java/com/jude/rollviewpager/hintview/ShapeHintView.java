/*
 * Stand-in for RollViewPager (com.jude.rollviewpager), not served on Maven Central:
 * a row of page dots; subclasses give the drawables of the current and the other pages.
 */
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jude.rollviewpager.Util;

public abstract class ShapeHintView extends LinearLayout {

    private ImageView[] dots = new ImageView[0];
    private Drawable focusDrawable;
    private Drawable normalDrawable;
    private int lastPosition;

    public ShapeHintView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public abstract Drawable makeFocusDrawable();

    public abstract Drawable makeNormalDrawable();

    /** One dot per page, the row placed by gravity. */
    public void initView(int length, int gravity) {
        removeAllViews();
        lastPosition = 0;
        setGravity(gravity);
        focusDrawable = makeFocusDrawable();
        normalDrawable = makeNormalDrawable();
        dots = new ImageView[length];
        int margin = Util.dip2px(getContext(), 3);
        for (int i = 0; i < length; i++) {
            dots[i] = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            dots[i].setImageDrawable(i == 0 ? focusDrawable : normalDrawable);
            addView(dots[i], lp);
        }
    }

    public void setCurrent(int current) {
        if (current < 0 || current >= dots.length) {
            return;
        }
        dots[lastPosition].setImageDrawable(normalDrawable);
        dots[current].setImageDrawable(focusDrawable);
        lastPosition = current;
    }
}
