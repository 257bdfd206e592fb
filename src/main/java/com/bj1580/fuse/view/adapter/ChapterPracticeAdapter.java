/*
 * Lists practice chapters with question count and title, and gives each row an icon from the
 * supplied typed array, cycling through its first seven entries.
 */
package com.bj1580.fuse.view.adapter;

import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ChapterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ChapterPracticeAdapter extends BaseQuickAdapter<ChapterBean, BaseViewHolder> {

    private TypedArray mTypedArray;

    public ChapterPracticeAdapter(@LayoutRes int layoutResId, @Nullable List<ChapterBean> data,TypedArray typedArray) {
        super(layoutResId, data);
        mTypedArray = typedArray;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterBean item) {
        // Appending an empty string turns the count into text before it reaches setText.
        helper.setText(R.id.tv_chapter_practice_count, item.allNumber + "")
                .setText(R.id.tv_chapter_practice_title, item.title);
        int position = helper.getLayoutPosition();
        // Row 9 uses entry 9 % 7 = 2, so rows 2, 9 and 16 share an icon.
        helper.setImageResource(R.id.iv_chapter_practice, mTypedArray.getResourceId(position % 7, 0));
    }
}
