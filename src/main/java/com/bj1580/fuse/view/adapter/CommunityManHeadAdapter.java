/*
 * Binds one featured-user cell: the name and avatar come from the item's optional poster, with the
 * avatar loaded by the image manager using the poster's sex, and a label icon shown only when the
 * recommend flag equals 1.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.bean.commnity.OptionalPosterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.ui.CircleImageView;

public class CommunityManHeadAdapter extends BaseQuickAdapter<ContentBean, BaseViewHolder> {


    public CommunityManHeadAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentBean item) {
        CircleImageView avaterImageView = helper.getView(R.id.iv_super_man_head);
        ImageView lableImageView = helper.getView(R.id.iv_super_man_flag);
        TextView nameTextView = helper.getView(R.id.tv_super_man_name);
        // The poster must be non-null, since every view in this cell is filled from it.
        OptionalPosterBean optionalPoster = item.getOptionalPoster();
        nameTextView.setText(optionalPoster.getName());
        GlideImgManager.getInstance().loadHeadImageView(mContext, optionalPoster.getLogo(), avaterImageView,optionalPoster.getSex());
        // Both branches set visibility because cells are reused; GONE also frees the label's space
        // in the layout.
        if (1 == optionalPoster.getRecommendFlag()) {
            lableImageView.setVisibility(View.VISIBLE);
        } else {
            lableImageView.setVisibility(View.GONE);
        }
    }
}
