/*
 * Feeds advert images to a looping RollPagerView. Each page inflates a fresh item view, applies
 * the shadow flag and optional background colour, and loads the advert's image URL through the
 * shared Glide manager. With no adverts the pager still gets one page, which shows a bundled
 * default picture.
 */
package com.bj1580.fuse.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.AdvertBean;
import com.sylatia.utils.GlideImgManager;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdvertAdapter extends LoopPagerAdapter {

    private List<AdvertBean> avdertDatas;
    private Context mContext;
    private int color = Color.TRANSPARENT;
    private boolean isShowShadow;

    public AdvertAdapter(RollPagerView viewPager,Context context,List<AdvertBean> list,boolean isShowShadow) {
        super(viewPager);
        mContext = context;
        // A null list becomes an empty one here and in setAvdertDatas, so the other methods can
        // call isEmpty and size without null checks.
        avdertDatas = list == null ? new ArrayList<AdvertBean>() : list;
        this.isShowShadow = isShowShadow;
    }

    /**
     * Returns null for positions at or past the end instead of throwing; pos 3 in a three-item
     * list gives null.
     */
    public AdvertBean getItem(int pos) {
        return avdertDatas != null && pos <= avdertDatas.size() - 1 ? avdertDatas.get(pos) : null;
    }

    @Override
    public View getView(ViewGroup container, int i) {
        View view = View.inflate(mContext, R.layout.item_roll_view,null);
        if (color != Color.TRANSPARENT){
            view.setBackgroundColor(color);
        }
        view.findViewById(R.id.image_roll_view_shadow).setVisibility(isShowShadow ? View.VISIBLE : View.GONE);
        ImageView imageView = (ImageView) view.findViewById(R.id.image_roll_view);
        // When the list is empty, getRealCount reports 1, so index 0 reaches the else branch and
        // the default image is used instead of calling get(0).
        if (!avdertDatas.isEmpty()) {
            GlideImgManager.getInstance().loadImageView(mContext, avdertDatas.get(i).getImageUrl(), imageView);
        } else {
            GlideImgManager.getInstance().loadImageView(mContext, R.mipmap.avdert_default, imageView);
        }
        return view;
    }

    public void setAvdertDatas(List<AdvertBean> datas) {
        avdertDatas = datas == null ? Collections.<AdvertBean>emptyList() : datas;
        notifyDataSetChanged();
    }

    public List<AdvertBean> getDatas(){
        return avdertDatas;
    }

    @Override
    public int getRealCount() {
        return avdertDatas.isEmpty() ? 1 : avdertDatas.size();
    }
}
