/*
 * Lists the sections of a video course, numbering each with a two-digit sequence and marking the
 * section flagged as playing with an icon, the main colour and a playing label. convert records
 * the bound playing item in currentBean, which itemClickUpdateUI later reads to clear the old flag
 * before redrawing. Row clicks are forwarded to an optional OnCustomItemClickListener.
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

public class MediaVideoSectionAdapter extends BaseQuickAdapter<VideoSectionBean, BaseViewHolder> {
    private String playing;
    private int weakColor;
    private int mainColor;
    private VideoSectionBean currentBean;
    private Button currentBtnNo;
    private OnCustomItemClickListener listener;

    public MediaVideoSectionAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setOnCustomItemClickListener(OnCustomItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoSectionBean item) {
        // Resources are read once, on the first bind; playing being non-null also signals that
        // both colours are loaded.
        if (playing == null) {
            playing = mContext.getResources().getString(R.string.playing);
            weakColor = ContextCompat.getColor(mContext, R.color.text_weak);
            mainColor = ContextCompat.getColor(mContext, R.color.main_color);
        }
        // %02d pads to two digits, so sequence 3 shows as 03; values of 100 or more print in full.
        String text = String.format("%02d", item.getSequence());
        // The status uses the main colour for the playing row or any unstudied row, and the weak
        // colour otherwise; the name is main only while playing. A row that is not playing reads
        // getLearnStatus().name, so that status must not be null.
        helper.setText(R.id.btn_video_chapter_no, text)
                .setText(R.id.tv_video_chapter_name, item.getTitle())
                .setText(R.id.tv_video_chapter_status, item.isCurrentPlay() ? playing : item.getLearnStatus().name)
                .setTextColor(R.id.tv_video_chapter_status,
                        item.isCurrentPlay() || !item.isStudy() ? mainColor : weakColor)
                .setTextColor(R.id.tv_video_chapter_name, item.isCurrentPlay() ? mainColor : weakColor);
        // currentBtnNo is overwritten on every bind, so it holds the button of the last bound row,
        // not necessarily the playing one.
        currentBtnNo = helper.getView(R.id.btn_video_chapter_no);
        if (item.isCurrentPlay()) {
            currentBean = item;
            // The playing row's number text is replaced by a left icon; other rows clear any icon
            // a recycled view still carried.
            currentBtnNo.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_playing, 0, 0, 0);
            currentBtnNo.setText("");
        } else {
            currentBtnNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        helper.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(helper, item);
            }
        });
    }

    /**
     * Clears the flag on the previous current item, then marks every list item with the bean's id
     * as playing and copies its learn status. currentBean becomes the matching list entry, or the
     * passed object if no entry matches. All rows then redraw.
     */
    public void itemClickUpdateUI(VideoSectionBean bean) {
        // The old flag is cleared before the loop, so at most the matching entries end up playing
        // after the redraw.
        if (currentBean != null) {
            currentBean.setCurrentPlay(false);
        }
        currentBean = bean;
        for (VideoSectionBean item : mData) {
            if (item.getId().equals(bean.getId())) {
                item.setCurrentPlay(true);
                item.setLearnStatus(bean.getLearnStatus());
                currentBean = item;
            }
        }
        notifyDataSetChanged();
    }

}
