/*
 * Detects soft keyboard show and hide by measuring how much of the root view the visible window
 * frame leaves uncovered on each global layout. It compares that gap with a quarter of the root
 * height and fires the callback only when the state changes.
 */
package com.sylatia.utils;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * 监听软键盘的显示与隐藏：根布局可见区域缩小超过 1/4 视为键盘弹出
 */
public class SoftKeyboard implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ViewGroup layout;
    private SoftKeyboardChanged callback;
    /**
     * Starts false, so a first layout with the keyboard hidden fires no callback.
     */
    private boolean isKeyboardShow;

    /**
     * @param im 保留参数，监听只依赖根布局
     */
    public SoftKeyboard(ViewGroup layout, InputMethodManager im) {
        this.layout = layout;
        // Registering in the constructor means the listener is active at once and stays on the
        // layout until unRegisterSoftKeyboardCallback is called.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setSoftKeyboardCallback(SoftKeyboardChanged callback) {
        this.callback = callback;
    }

    public void unRegisterSoftKeyboardCallback() {
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        callback = null;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        layout.getWindowVisibleDisplayFrame(r);
        int rootHeight = layout.getRootView().getHeight();
        // For example, a root height of 1920 and a visible bottom of 1100 leave a gap of 820,
        // which is more than 480, so the keyboard counts as shown. A root height of 0 is treated
        // as hidden.
        boolean show = rootHeight > 0 && rootHeight - r.bottom > rootHeight / 4;
        // Repeated layouts in the same state are ignored, so each show or hide is reported once.
        if (show == isKeyboardShow) {
            return;
        }
        isKeyboardShow = show;
        if (callback != null) {
            if (show) {
                callback.onSoftKeyboardShow();
            } else {
                callback.onSoftKeyboardHide();
            }
        }
    }

    public interface SoftKeyboardChanged {
        void onSoftKeyboardHide();

        void onSoftKeyboardShow();
    }
}
