/*
 * Draws a vertical timeline of learning steps. Each row shows left and right text and three
 * connector images, and all five views are enabled or disabled together from the item's flag, so
 * any state-dependent styling in the layout follows that flag.
 */
package com.bj1580.fuse.view.adapter;

import android.view.View;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.LearnCarDocBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LearnCourseAdapter extends BaseQuickAdapter<LearnCarDocBean, BaseViewHolder> {

    public LearnCourseAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, LearnCarDocBean item) {
        helper.setText(R.id.tv_learn_course_date, item.getLeft())
                .setText(R.id.tv_learn_course_detail, item.getRight());
        View leftTextView = helper.getView(R.id.tv_learn_course_date);
        leftTextView.setEnabled(item.isFlag());
        View rightTextView = helper.getView(R.id.tv_learn_course_detail);
        rightTextView.setEnabled(item.isFlag());
        View topImageView = helper.getView(R.id.ibt_top);
        topImageView.setEnabled(item.isFlag());
        View midImageView = helper.getView(R.id.ibt_mid);
        midImageView.setEnabled(item.isFlag());
        View bottomImageView = helper.getView(R.id.ibt_bottom);
        bottomImageView.setEnabled(item.isFlag());
        // The row position comes from indexOf on each bind, so the first row hides its top
        // connector and the last hides its bottom one, and a one-item list hides both. indexOf
        // compares with equals, so duplicate items resolve to the first match.
        helper.getView(R.id.ibt_top).setVisibility(mData.indexOf(item) == 0 ? View.INVISIBLE : View.VISIBLE);
        helper.getView(R.id.ibt_bottom).setVisibility(mData.indexOf(item) == mData.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Reports only mData's size, so the count leaves out any extra rows the base adapter would add
     * around the data.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }
}
