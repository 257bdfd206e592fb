/*
 * Supplies the pages of a looping image carousel from a list of image addresses, optionally with
 * the same caption on every page. setDatas replaces the list and caption and asks for a redraw.
 * getRealCount tells the looping base how many real pages exist.
 */
package com.bj1580.fuse.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bj1580.fuse.R;
import com.sylatia.utils.GlideImgManager;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RollViewAdapter extends LoopPagerAdapter {
    private Context mContext;
    private List<String> mDatas;
    private boolean isShowTv;
    private String text;

    public RollViewAdapter(RollPagerView view, Context context, boolean isShowTv, List<String> datas) {
        super(view);
        mContext = context;
        this.isShowTv = isShowTv;
        // A null list becomes empty, so the carousel has zero pages until setDatas is called.
        mDatas = datas==null?new ArrayList<String>():datas;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Each page is inflated fresh, so caption visibility never needs resetting.
        View v = View.inflate(mContext, R.layout.item_roll_view,null);
        ImageView imageView = (ImageView) v.findViewById(R.id.image_roll_view);
        if(mDatas!=null){
            GlideImgManager.getInstance().loadImageView(mContext, mDatas.get(position)
                    , R.mipmap.icon_school_default
                    , R.mipmap.icon_school_default
                    , imageView);
        }else{
            // Reached only after setDatas(null); it loads an empty address with the default school
            // icon.
            GlideImgManager.getInstance().loadImageView(mContext, ""
                    , R.mipmap.icon_school_default
                    , R.mipmap.icon_school_default
                    , imageView);
        }

        // The caption appears only when enabled in the constructor and setDatas supplied non-null
        // text.
        if(isShowTv&&text!=null){
            TextView textView = (TextView) v.findViewById(R.id.tv_roll_view);
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
        return v;
    }

    public void setDatas(String[] datas, String text) {
        this.mDatas = datas==null?null: Arrays.asList(datas);
        this.text = text;
        notifyDataSetChanged();
    }

    @Override
    public int getRealCount() {
        // A null list counts as one page, so a single default image is shown; an empty list gives
        // zero pages.
        return mDatas==null?1:mDatas.size();
    }
}
