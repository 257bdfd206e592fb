/*
 * Stand-in for FlowLayout (com.zhy.view.flowlayout), not served on Maven Central:
 * a FlowLayout of the adapter's tags. A click toggles the tag's selection (shown through the tag
 * view's selected state, and checked state where it is Checkable) and calls OnTagClickListener.
 * The layout attribute max_select, looked up by name, caps the selection (-1, the default: no cap).
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.Set;
import java.util.TreeSet;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private final TreeSet<Integer> mSelectedView = new TreeSet<>();
    private int mSelectedMax = -1;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int attrId = context.getResources().getIdentifier("max_select", "attr", context.getPackageName());
        if (attrs != null && attrId != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
            mSelectedMax = a.getInt(0, -1);
            a.recycle();
        }
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // No preset selection is taken from the adapter here, unlike the library's pre-checked
        // list, so every tag starts unselected.
        mSelectedView.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each adapter view is added as a direct child, while the library wraps each in its
            // own checkable tag container; so here the selected and checked states are set on the
            // adapter's view itself.
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleSelect(v, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    /** Positions of the selected tags, in ascending order. */
    public Set<Integer> getSelectedList() {
        return new TreeSet<>(mSelectedView);
    }

    private void toggleSelect(View tagView, int position) {
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
            setTagSelected(tagView, false);
        } else if (mSelectedMax == 1) {
            for (Integer selected : mSelectedView) {
                setTagSelected(getChildAt(selected), false);
            }
            mSelectedView.clear();
            mSelectedView.add(position);
            setTagSelected(tagView, true);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            mSelectedView.add(position);
            setTagSelected(tagView, true);
        }
    }

    private void setTagSelected(View tagView, boolean selected) {
        tagView.setSelected(selected);
        if (tagView instanceof Checkable) {
            ((Checkable) tagView).setChecked(selected);
        }
    }
}
