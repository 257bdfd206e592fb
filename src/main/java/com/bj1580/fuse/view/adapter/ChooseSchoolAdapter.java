/*
 * Binds each school entry's name into the one text view of the layout passed to the constructor;
 * the base quick adapter inflates that layout per row and calls convert for every bound position.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ChooseSchoolContentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChooseSchoolAdapter extends BaseQuickAdapter<ChooseSchoolContentBean, BaseViewHolder> {
    public ChooseSchoolAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseSchoolContentBean item) {
        helper
                .setText(R.id.tv_choose_school,item.getName());
    }
}
