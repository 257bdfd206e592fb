/*
 * Binds the chapter list of a video course and tracks which chapter is playing. convert draws a
 * two-digit sequence number, the title and the learn status, and marks the playing chapter with an
 * icon and the main color. Binding the playing chapter also sets its status to LEARNED and records
 * it in currentBean. A row click and setCurrentPlayVideo both go through itemClickUpdateUI, which
 * moves the playing flag and redraws the whole list. A row click is then forwarded to the optional
 * listener.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.VideoSectionBean;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class VideoSectionAdapter extends BaseQuickAdapter<VideoSectionBean, BaseViewHolder> {

    /**
     * Bean last marked as playing. itemClickUpdateUI clears its flag before marking the next bean.
     */
    private VideoSectionBean currentBean;
    private Button currentBtnNo;
    /**
     * Cached playing label. While it is null, the resources have not been read yet, so the first
     * convert loads it together with both colors.
     */
    private String playing;
    private int weakColor;
    private int mainColor;
    private OnCustomItemClickListener listener;

    public void setOnCustomItemClickListener(OnCustomItemClickListener listener) {
        this.listener = listener;
    }

    public VideoSectionAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoSectionBean bean) {
        if (null == playing) {
            playing = mContext.getResources().getString(R.string.playing);
            weakColor = ContextCompat.getColor(mContext, R.color.text_weak);
            mainColor = ContextCompat.getColor(mContext, R.color.main_color);
        }
        // %02d pads the sequence, so 3 shows as "03". The status text takes the main color when
        // the chapter is playing or not yet studied, and the weak color otherwise.
        holder.setText(R.id.btn_video_chapter_no, String.format("%02d", bean.getSequence()))
                .setText(R.id.tv_video_chapter_name, bean.getTitle())
                .setText(R.id.tv_video_chapter_status, bean.isCurrentPlay() ? playing : bean.getLearnStatus().name)
                .setTextColor(R.id.tv_video_chapter_status, bean.isCurrentPlay() ||
                        !bean.isStudy() ? mainColor : weakColor)
                .setTextColor(R.id.tv_video_chapter_name,
                        bean.isCurrentPlay() ? mainColor : weakColor);
        // Reassigned on every bind, so this field holds the button of the row bound last.
        currentBtnNo = (Button) holder.getView(R.id.btn_video_chapter_no);
        if (bean.isCurrentPlay()) {
            bean.setLearnStatus(VideoSectionBean.LearnStatus.LEARNED);
            currentBean = bean;
            currentBtnNo.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_playing, 0, 0, 0);
            // The number is blanked so that only the playing icon shows. Other rows get their
            // number back from setText above and lose the icon in the else branch.
            currentBtnNo.setText("");
        } else {
            currentBtnNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.itemView.setOnClickListener(v -> {
            itemClickUpdateUI(bean);
            if (null == listener) {
                return;
            }
            listener.onItemClick(holder, bean);
        });

    }

    /**
     * Item点击更新UI
     *
     * @param bean 当前的javaBean
     */
    private void itemClickUpdateUI(VideoSectionBean bean) {
        if (null != currentBean) {
            currentBean.setCurrentPlay(false);
        }
        bean.setCurrentPlay(true);
        currentBean = bean;
        // Redraws every row, so the old row loses its icon and the new row gains it in a single
        // pass.
        notifyDataSetChanged();
    }

    /**
     * @param bean 要设为当前播放的bean
     * @desc 更新当前播放的视频列表UI
     */
    public void setCurrentPlayVideo(VideoSectionBean bean) {
        // Finds the chapter by id. The first match is replaced at the same index by the given bean
        // after that bean is made current, and the loop stops there. If no id matches, nothing
        // changes.
        for (int i = 0; i < mData.size(); i++) {
            final VideoSectionBean videoSectionBean = mData.get(i);
            if (videoSectionBean.getId() == bean.getId()) {
                itemClickUpdateUI(bean);
                mData.remove(videoSectionBean);
                mData.add(i, bean);
                notifyDataSetChanged();
                break;
            }
        }
    }
}
