/*
 * Fills rows of a numbered blacklist table with title, position number, platform, level and time.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BlackBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SchoolBlackListAdapter extends BaseQuickAdapter<BlackBean, BaseViewHolder> {


    public SchoolBlackListAdapter(@LayoutRes int layoutResId, @Nullable List<BlackBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackBean item) {

        // The title view's id comes from the utility library's R class, not the app's.
        helper.setText(com.sylatia.utils.R.id.tvTitle, item.getTitle())
                .setText(R.id.tvNum, String.valueOf(getData().indexOf(item) + 1))
                .setText(R.id.tvPlatform, item.getPlatform())
                .setText(R.id.tvLvl, item.getLevel())
                .setText(R.id.tvBlackTime, item.getTime());
    }
}
