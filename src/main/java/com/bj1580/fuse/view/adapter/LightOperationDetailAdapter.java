/*
 * Binds light-operation beans into detail cards. Each card always shows the title and details,
 * shows an answer block only when an answer is present, and shows up to two images loaded through
 * GlideImgManager. Tapping either image opens the image_watch route with both image paths and a
 * location of 1 or 2 naming the tapped image.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.LightOperationBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.GlideImgManager;

import java.util.List;

public class LightOperationDetailAdapter extends BaseQuickAdapter<LightOperationBean, BaseViewHolder> {

    public LightOperationDetailAdapter(@LayoutRes int layoutResId, @Nullable List<LightOperationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final LightOperationBean s) {
        baseViewHolder.setText(R.id.light_title, s.getLightTitle())
                .setText(R.id.detail_content, s.getLightDetails());
        // Null and empty answers both hide the answer text and its label. Each branch sets
        // visibility explicitly, so a recycled card never keeps the previous item's answer state.
        if (s.getLightAnswer() == null || s.getLightAnswer().equals("")) {
            baseViewHolder.setVisible(R.id.answer_content, false);
            baseViewHolder.setVisible(R.id.tv_answer, false);
        } else {
            baseViewHolder.setVisible(R.id.answer_content, true);
            baseViewHolder.setVisible(R.id.tv_answer, true);
            baseViewHolder.setText(R.id.answer_content, s.getLightAnswer());
        }
        // img1 controls the whole image strip: with no img1 the strip is hidden even if img2 is
        // set. img2 only toggles its own view inside a visible strip.
        if (s.getImg1() == null) {
            baseViewHolder.setVisible(R.id.ll_light_img, false);
        } else {
            baseViewHolder.setVisible(R.id.ll_light_img, true);
            GlideImgManager.getInstance().loadImageView(mContext, s.getImg1(), (ImageView) baseViewHolder.getView(R.id.img_light1));
            if (s.getImg2() != null) {
                baseViewHolder.setVisible(R.id.img_light2, true);
                GlideImgManager.getInstance().loadImageView(mContext, s.getImg2(), (ImageView) baseViewHolder.getView(R.id.img_light2));
            } else {
                baseViewHolder.setVisible(R.id.img_light2, false);
            }
        }
        // Both listeners are attached on every bind, even when the strip is hidden, and capture
        // the current bean so a recycled card opens this item's images. img2 may be passed on as
        // null.
        baseViewHolder.setOnClickListener(R.id.img_light1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/image_watch")
                        .withString("img1", s.getImg1())
                        .withString("img2", s.getImg2())
                        .withInt("location", 1)
                        .navigation();
            }
        });
        baseViewHolder.setOnClickListener(R.id.img_light2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/image_watch")
                        .withString("img1", s.getImg1())
                        .withString("img2", s.getImg2())
                        .withInt("location", 2)
                        .navigation();
            }
        });
    }
}
