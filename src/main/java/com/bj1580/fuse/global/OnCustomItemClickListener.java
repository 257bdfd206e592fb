package com.bj1580.fuse.global;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 类描述：自定义点击...<br/>
 */

public interface OnCustomItemClickListener<T> {
    /**
     * item的每个点击事件，区别按钮以及声音
     */
    void onItemClick(BaseViewHolder helper, T item);
}
