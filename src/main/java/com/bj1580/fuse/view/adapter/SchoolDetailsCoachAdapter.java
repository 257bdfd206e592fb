/*
 * Binds coach preview rows with name, star score, rating bar and avatar. A tap opens the coach
 * detail page through ARouter, passing the school name and the serialized coach bean.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.register.SchoolCoach;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.widget.RatingBar;

import java.util.List;

public class SchoolDetailsCoachAdapter extends BaseQuickAdapter<SchoolCoach, BaseViewHolder> {

    public SchoolDetailsCoachAdapter(@LayoutRes int layoutResId, @Nullable List<SchoolCoach> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SchoolCoach item) {
        helper.setTag(R.id.ll_school_coach,item)
                .setText(R.id.tv_school_coach_name, item.getBaseInfoName())
                .setText(R.id.tv_school_coach_sorce, item.getStar() + "")
                .addOnClickListener(R.id.ll_school_coach);
        RatingBar ratingbar_score = (RatingBar) helper.itemView.findViewById(R.id.ratingbar_score);
        ratingbar_score.setStar(item.getStar().floatValue());
        GlideImgManager.getInstance().loadImageView(mContext,item.getBaseInfoGender().intValue(),item.getPhotoUrl()
                ,(ImageView) helper.getView(R.id.image_school_coach_avater));

        // The route is built at tap time from the bean this row was bound with.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/coachDetail")
                        .withString("schoolName",item.getSchoolName())
                        .withSerializable("schoolCoach",item)
                        .navigation();
            }
        });
    }


}
