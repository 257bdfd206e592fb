/*
 * Binds reviews on the school detail page with date, remark, and star level as text and on a
 * rating bar. It also tags the row container with its bean so that click code can read the bean
 * back.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.register.SchoolEvaluation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.widget.RatingBar;

import java.util.List;

public class SchoolDetailEvaluteAdapter extends BaseQuickAdapter<SchoolEvaluation,BaseViewHolder>{


    public SchoolDetailEvaluteAdapter(@LayoutRes int layoutResId, @Nullable List<SchoolEvaluation> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolEvaluation item) {
        helper.setTag(R.id.rl_school_appraisal,item)
                .setText(R.id.tv_school_appraisal_date, item.getEvaluateDate())
                .setText(R.id.tv_school_appraisal_score, (double) item.getStarLevel()+"")
                .setText(R.id.tv_school_appraisal_content, item.getRemark());
        RatingBar rating_appraisal = (RatingBar) helper.getView(R.id.rating_appraisal);
        rating_appraisal.setStar(item.getStarLevel());

    }
}
