/*
 * Binds a list of plain strings into rows, writing each string into the row's tv_topic view. The
 * row layout and the starting list both come from the caller through the constructor.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.bj1580.fuse.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InsertTopicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InsertTopicAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_topic, s);
    }
}
