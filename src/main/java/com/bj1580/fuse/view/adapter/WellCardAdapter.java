/*
 * Shows each well card item as an image loaded from getImages, and forwards row clicks, with the
 * holder and the item, to an optional listener.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.WellCardBean;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.GlideImgManager;

public class WellCardAdapter extends BaseQuickAdapter<WellCardBean, BaseViewHolder> {


    private OnCustomItemClickListener listener;


    public void setOnCustomItemClickListener(OnCustomItemClickListener listener) {
        this.listener = listener;
    }


    public WellCardAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final WellCardBean item) {
        GlideImgManager.getInstance().loadImageView(mContext, item.getImages(), (ImageView) helper.getView(R.id.image_well_card));
        // The listener field is read at click time, so a listener set after binding still gets
        // clicks. While none is set, clicks are ignored.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null)
                    listener.onItemClick(helper, item);
            }
        });
    }
}
