/*
 * Binds review rows with date, remark, and star level, shown both as text and on a rating bar;
 * rows have no click handling.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.register.SchoolEvaluation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.widget.RatingBar;

public class SchoolAllEvaluationAdapter extends BaseQuickAdapter<SchoolEvaluation, BaseViewHolder>{



    public SchoolAllEvaluationAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolEvaluation item) {

        helper.setText(R.id.tv_school_appraisal_date, item.getEvaluateDate())
                .setText(R.id.tv_school_appraisal_score, (double) item.getStarLevel() + "")
                .setText(R.id.tv_school_appraisal_content, item.getRemark());
        RatingBar rating_appraisal = helper.getView(R.id.rating_appraisal);
        rating_appraisal.setStar(item.getStarLevel());

    }
}
