/*
 * An AppCompatEditText that registers itself as its own TextWatcher and shows a caller-supplied
 * clear icon in the right compound-drawable slot. Whether the icon shows is recomputed after every
 * text change, every focus change and whenever a new icon is set. A touch release over the icon's
 * area empties the text, which re-runs that check through afterTextChanged.
 */
package com.bj1580.fuse.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Description: 带清除按钮的输入框
 * The clear icon shows at the right end while the field has focus and is not empty; tapping it
 * empties the field.
 */
public class SearchEditText extends AppCompatEditText implements TextWatcher {

    private Drawable mClearDrawable;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(this);
    }

    /**
     * 设置清除图标
     */
    public void setmClearDrawable(Drawable clearDrawable) {
        mClearDrawable = clearDrawable;
        if (mClearDrawable != null) {
            // Compound drawables are drawn within their bounds, so the icon is sized to its
            // intrinsic width and height. onTouchEvent also reads this width to find the tap area.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean visible = mClearDrawable != null && hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Left, top and bottom drawables are kept as they are; only the right slot (index 2) is
        // swapped.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // 点在清除图标的范围内
            int iconStart = getWidth() - getPaddingRight() - mClearDrawable.getBounds().width();
            if (event.getX() >= iconStart && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClearIcon();
    }
}
