/*
 * Binds voice simulation rows that show an action text and an image resource, shrinking the text
 * until it fits a width of 160 dp. reSizeTextView first restores the view's original pixel size,
 * saved in a tag on first use. A recycled row therefore never starts from a size shrunk for an
 * earlier item.
 */
package com.bj1580.fuse.view.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.widget.TextView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.VoiceSimulationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.rollviewpager.Util;

import java.util.List;

public class VoiceSimulationAdapter extends BaseQuickAdapter<VoiceSimulationBean, BaseViewHolder> {

    AnimationDrawable animationDrawable;

    public VoiceSimulationAdapter(@LayoutRes int layoutResId, @Nullable List<VoiceSimulationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VoiceSimulationBean item) {
        // Sizing runs before setText and measures the given string directly, not whatever text the
        // view currently holds.
        reSizeTextView((TextView) holder.itemView.findViewById(R.id.tv_voice), item.getAction(),Util.dip2px(mContext,160));
        holder.setText(R.id.tv_voice, item.getAction());
        holder.setImageResource(R.id.img_voice, item.getImgres());

    }

    /**
     * 文字超出宽度时逐步缩小字号，直到放得下
     */
    private void reSizeTextView(TextView textView, String str, float width) {
        if (textView.getTag(R.id.tv_voice) == null) {
            // The tag key is the text view's own id, and the saved value is the first size seen,
            // in pixels.
            textView.setTag(R.id.tv_voice, textView.getTextSize());
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) textView.getTag(R.id.tv_voice));
        if (textView.getPaint().measureText(str) > width) {
            // Counts down from 30 dip one step at a time and stops at the first size whose
            // measured width fits. If no size fits, the loop ends with the size at 1 dip.
            for (int defaultSize = 30; defaultSize > 0; defaultSize--) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, defaultSize);
                if (textView.getPaint().measureText(str) <= width) {
                    break;
                }
            }
        }
        textView.invalidate();
    }

}
