/*
 * Supplies the two indicator shapes a ShapeHintView uses for a rolling pager: a solid 4dp square
 * with slightly rounded corners for the current page, and a 4dp outlined square for the other
 * pages, coloured by the constructor's values.
 */
package com.sylatia.utils.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.jude.rollviewpager.Util;
import com.jude.rollviewpager.hintview.ShapeHintView;

public class StrokePointHintView extends ShapeHintView {

    private int focusColor;
    private int normalColor;

    public StrokePointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    @Override
    public Drawable makeFocusDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(focusColor);
        drawable.setCornerRadius(Util.dip2px(getContext(),1));
        drawable.setSize(Util.dip2px(getContext(),4),Util.dip2px(getContext(),4));
        return drawable;
    }

    @Override
    public Drawable makeNormalDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        // Only a 1dp stroke is set, with no fill colour, so pages that are not current appear as
        // hollow outlines.
        drawable.setStroke(Util.dip2px(getContext(),1),normalColor);
        drawable.setCornerRadius(Util.dip2px(getContext(),2));
        drawable.setSize(Util.dip2px(getContext(),4),Util.dip2px(getContext(),4));
        return drawable;
    }
}
