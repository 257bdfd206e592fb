/*
 * Binds one coach per row with avatar, name, tags, and the star score shown both as text and as a
 * rating bar. Tapping a row hands the holder and the coach to the OnCustomItemClickListener, if
 * one is set.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.register.SchoolCoach;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.ui.CircleImageView;
import com.sylatia.utils.widget.RatingBar;

import java.util.List;

public class SchoolAllCoachAdapter extends BaseQuickAdapter<SchoolCoach, BaseViewHolder> {

    private OnCustomItemClickListener listener;

    public SchoolAllCoachAdapter(@LayoutRes int layoutResId, @Nullable List<SchoolCoach> data) {
        super(layoutResId, data);
    }

    public void setOnCustomClickListener(OnCustomItemClickListener listener){
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SchoolCoach item) {
        CircleImageView image = helper.getView(R.id.image_school_coach_avater);
        // The gender is passed as an int together with the photo address to the loader's overload.
        GlideImgManager.getInstance().loadImageView(mContext, item.getBaseInfoGender().intValue(), item.getPhotoUrl(), image);
        // The score is formatted to one decimal place, so 4.66 shows as "4.7".
        helper.setText(R.id.tv_school_coach_sorce, String.format("%.01f", item.getStar()))
                .setText(R.id.tv_school_all_coach_tag, item.getTags())
                .setText(R.id.tv_school_coach_name, item.getBaseInfoName());
        RatingBar ratingbar_score = (RatingBar)helper.itemView.findViewById(R.id.ratingbar_score);
        // The star value is read without a null check, both here and in the format above, so each
        // coach bean needs one.
        ratingbar_score.setStar(item.getStar().floatValue());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at tap time, so setting it after binding still works;
                // with no listener the tap is ignored.
                if(listener!=null){
                    listener.onItemClick(helper,item);
                }
            }
        });
    }


}
