/*
 * Lists training sites by name and address. A row tap passes the holder and the site bean to the
 * listener given through setOnCustomClickListener.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.register.TrainingBean;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SchoolAllTrainingAdapter extends BaseQuickAdapter<TrainingBean, BaseViewHolder> {

    private OnCustomItemClickListener listener;

    public SchoolAllTrainingAdapter(@LayoutRes int layoutResId, @Nullable List<TrainingBean> data) {
        super(layoutResId, data);
    }

    public void setOnCustomClickListener(OnCustomItemClickListener listener){
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TrainingBean item) {
        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvPlatform, item.getAddress());
        // A new listener is attached on each bind and captures the current item, so a recycled row
        // reports the site it shows now.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener stays null until set, and taps do nothing until then.
                if(listener!=null){
                    listener.onItemClick(helper,item);
                }
            }
        });
    }


}
