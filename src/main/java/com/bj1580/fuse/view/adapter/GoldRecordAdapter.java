/*
 * Binds gold records to rows, showing each record's description, its creation time formatted with
 * the DateUtil pattern sf17, and its gold amount with the suffix "个", e.g. 5 becomes "5个".
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.GoldRecordBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.DateUtil;

public class GoldRecordAdapter extends BaseQuickAdapter<GoldRecordBean, BaseViewHolder> {

    public GoldRecordAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldRecordBean item) {
        helper.setText(R.id.tv_gold_record_type, item.getDescription())
                .setText(R.id.tv_gold_record_time, DateUtil.timestampStr(item.getCreatedAt(), DateUtil.sf17))
                .setText(R.id.tv_gold_record_count, item.getGold() + "个");
    }
}
