/*
 * Binds voice-simulation beans into rows, each showing the bean's action text and the image
 * resource it carries.
 */
package com.bj1580.fuse.view.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.VoiceSimulationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LightOperationAdapter extends BaseQuickAdapter<VoiceSimulationBean, BaseViewHolder> {
    AnimationDrawable animationDrawable;

    public LightOperationAdapter(@LayoutRes int layoutResId, @Nullable List<VoiceSimulationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VoiceSimulationBean s) {
        // getImgres goes straight to setImageResource, so it must hold a valid drawable resource
        // id; no loading or fallback is involved.
        baseViewHolder.setText(R.id.tv_light, s.getAction());
        baseViewHolder.setImageResource(R.id.img_light, s.getImgres());
    }
}
