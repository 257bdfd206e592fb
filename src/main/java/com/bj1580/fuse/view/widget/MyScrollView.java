/*
 * Extends ScrollView only to forward each scroll-offset change to one registered listener, passing
 * the view itself along with the new and previous offsets.
 */
package com.bj1580.fuse.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Description: 可监听滚动距离的ScrollView
 */
public class MyScrollView extends ScrollView {

    /**
     * Holds a single listener. A later setOnScollChangedListener call replaces it, and null turns
     * forwarding off.
     */
    private OnScollChangedListener onScollChangedListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScollChangedListener(OnScollChangedListener listener) {
        this.onScollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first so its own scroll handling is not skipped; the listener is
        // told afterwards.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScollChangedListener != null) {
            onScollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * l/t are the new horizontal/vertical scroll offsets, oldl/oldt the previous ones.
     */
    public interface OnScollChangedListener {
        void onScrollChanged(MyScrollView scrollView, int l, int t, int oldl, int oldt);
    }
}
