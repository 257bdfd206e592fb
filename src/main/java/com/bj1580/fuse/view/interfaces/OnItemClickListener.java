package com.bj1580.fuse.view.interfaces;

import android.view.View;

/**
 * 列表项点击: type 为列表的标记, position 为点击的位置
 */
public interface OnItemClickListener {
    void onClick(View view, int type, int position);
}
