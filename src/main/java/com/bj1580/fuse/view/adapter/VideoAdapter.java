/*
 * Sizes each video card from the screen width: the title and image both take half of the width
 * less 102 px. The image gets a 16:9 height, and its picture is loaded through GlideImgManager.
 */
package com.bj1580.fuse.view.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.VideoChapterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.GlideImgManager;

import java.util.List;

/**
 * @类名称 VideoAdapter
 * @类注释  视频的适配器
 */

public class VideoAdapter extends BaseQuickAdapter<VideoChapterBean, BaseViewHolder> {

    /**
     * Screen width in pixels minus 102, worked out once in the constructor.
     */
    private int width;

    public VideoAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<VideoChapterBean> data) {
        super(layoutResId, data);
        // With a 1080 px screen this is 978, and each card is then 489 px wide.
        width = context.getResources().getDisplayMetrics().widthPixels - 102;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoChapterBean item) {
        helper.setText(R.id.tv_learn_car_video_name, item.getTitle());
        TextView viewById = helper.getView(R.id.tv_learn_car_video_name);
        ImageView imageView = helper.getView(R.id.iv_learn_car_video);
        // Integer division, so an odd width loses half a pixel.
        int imageWidth = width/2;
        ViewGroup.LayoutParams params = viewById.getLayoutParams();
        params.width = imageWidth;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        viewById.setLayoutParams(params);
        viewById.setMaxWidth(imageWidth);

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = imageWidth;
        // Divides before multiplying, so 489 / 16 = 30 and 30 * 9 = 270, not 275. The height
        // always comes out as a multiple of 9.
        layoutParams.height = imageWidth/16*9;
        imageView.setLayoutParams(layoutParams);
        imageView.setMaxWidth(imageWidth);
        imageView.setMaxHeight(layoutParams.height);
        // Runs after the sizing, so the loaded image is fitted into the bounds set here.
        GlideImgManager.getInstance().loadImageView(mContext,item.getPictureUrl(),imageView);
    }
}
