/*
 * Binds a saved-article row: title, read count and comment count as text, plus a picture loaded
 * through the shared image manager, or cleared when the article has none.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.CollectionArticleContentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.GlideImgManager;

public class CollectionArticleAdapter extends BaseQuickAdapter<CollectionArticleContentBean, BaseViewHolder> {
    public CollectionArticleAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionArticleContentBean item) {
        // Counts are joined to an empty string so setText receives text instead of treating the
        // number as a string resource id.
        helper
                .setText(R.id.tv_article_item_title,item.getTitle())
                .setText(R.id.tv_article_item_read_number, item.getClick() + "")
                .setText(R.id.tv_article_item_comment_number, item.getCommentCount() + "");
        String avater= item.getPicture();
        ImageView imageView=helper.getView(R.id.iv_article_item);
        // Clearing the drawable for a null picture stops a reused row from keeping the previous
        // article's image.
        if (avater!=null){
            GlideImgManager.getInstance().loadImageView(mContext,avater,imageView);
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
