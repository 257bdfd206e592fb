/*
 * Binds a course list row: thumbnail, title and chapter count, plus either a price label or a free
 * label depending on isFree. Paid courses show the price and validity days, with the price part
 * emphasized through StringUtils.changeKeyWordColor. Row taps go to an OnCustomItemClickListener,
 * which is looked up at click time.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.VideoChapterBean;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.StringUtils;

/**
 * 文件描述：课程介绍列表
 */

public class VideoChapterAdapter extends BaseQuickAdapter<VideoChapterBean, BaseViewHolder> {
    /**
     * Stays null until setOnCustomClickListener is called, and taps are ignored while it is null.
     */
    private OnCustomItemClickListener listener;

    public VideoChapterAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setOnCustomClickListener(OnCustomItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VideoChapterBean item) {
        GlideImgManager.getInstance().loadImageView(mContext, item.getPictureUrl(), (ImageView) helper.getView(R.id.image_video_thumb));

        // Exactly one of the price and free labels is visible. The chapter count is formatted
        // through the video_count string resource.
        helper.setText(R.id.tv_video_more_name, item.getTitle())
                .setVisible(R.id.tv_video_more_price, !item.isFree())
                .setVisible(R.id.tv_video_is_free, item.isFree()).setText(R.id.tv_video_more_chapter_count,
                String.format(mContext.getResources().getString(R.string.video_count),  item.getSectionCount()));
        if (!item.isFree()) {
            int color = ContextCompat.getColor(mContext, R.color.text_price);
            // A price string of "99" with 30 days gives "¥99/30天", and "¥99" is the keyword
            // colored text_price.
            String singlePrice = "¥" + item.getPriceStr();
            String toPrice = singlePrice + "/" + item.getValidity() + "天";
            SpannableString spannableString = StringUtils.changeKeyWordColor(color, new float[]{1.2f}, toPrice, singlePrice);
            helper.setText(R.id.tv_video_more_price, spannableString);
        } else {
            helper.setText(R.id.tv_video_is_free, "免费视频");
        }

        //课程条目点击事件
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(helper, item);
            }
        });
    }
}
