/*
 * Fills a coach review row with a star widget, the review text, its creation date as given, and
 * the same star level again shown as a numeric score.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.CoachEvaluation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.widget.RatingBar;

public class CoachEvluationAdapter extends BaseQuickAdapter<CoachEvaluation, BaseViewHolder>{

    public CoachEvluationAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachEvaluation item) {
        ((RatingBar)helper.getView(R.id.rating_evluation)).setStar(item.getStarLevel());
        // The level is cast to double and joined to an empty string so the text overload gets a
        // string rather than an int resource id; a level of 4 shows as 4.0.
        helper
                .setText(R.id.tv_evluation_content,item.getContent())
                .setText(R.id.tv_evluation_date,item.getCreatedAt())
                .setText(R.id.tv_school_appraisal_score,(double) item.getStarLevel()+"");
    }
}
