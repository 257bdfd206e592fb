/*
 * Wraps Glide loads into ImageViews with shared placeholder, error and fallback drawables. Most
 * overloads build the same RequestOptions through options() and differ in the model type, the
 * circle or rounded-corner transform, and how the default avatar is chosen from a gender value.
 * The singleton holds no per-call state; the two static methods load directly or through
 * getInstance().
 */
package com.sylatia.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Glide 图片加载封装
 */
public class GlideImgManager {
    private static final int DEFAULT_IMG = R.drawable.sylatia_img_default;
    private static final int HEAD_MALE = R.drawable.sylatia_head_male;
    private static final int HEAD_FEMALE = R.drawable.sylatia_head_female;
    private static GlideImgManager instance;

    private GlideImgManager() {
    }

    public static synchronized GlideImgManager getInstance() {
        if (instance == null) {
            instance = new GlideImgManager();
        }
        return instance;
    }

    /**
     * The placeholder shows while loading, the error drawable on failure, and the fallback when
     * the model is null; error and fallback use the same drawable.
     */
    private static RequestOptions options(int placeholder, int error) {
        return new RequestOptions().placeholder(placeholder).error(error).fallback(error);
    }

    public void loadImageView(Context context, String url, ImageView imageView) {
        loadImageView(context, url, DEFAULT_IMG, DEFAULT_IMG, imageView);
    }

    public void loadImageView(Context context, String url, int placeholder, int error, ImageView imageView) {
        Glide.with(context).load(url).apply(options(placeholder, error)).into(imageView);
    }

    public void loadImageView(Context context, int resId, ImageView imageView) {
        // No options are applied, so a local drawable loads with no placeholder or error image.
        Glide.with(context).load(resId).into(imageView);
    }

    public void loadImageView(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).apply(options(DEFAULT_IMG, DEFAULT_IMG)).into(imageView);
    }

    /**
     * 教练头像：gender 为性别序号 (0 男，1 女)，决定占位图
     */
    public void loadImageView(Context context, int gender, String url, ImageView imageView) {
        // Only gender 1 selects the female avatar; 0, any other number and unknown values all get
        // the male one.
        int res = gender == 1 ? HEAD_FEMALE : HEAD_MALE;
        loadImageView(context, url, res, res, imageView);
    }

    public void loadGifImageView(Context context, File file, ImageView imageView) {
        Glide.with(context).asGif().load(file).apply(options(DEFAULT_IMG, DEFAULT_IMG)).into(imageView);
    }

    /**
     * 圆形头像；sex 为 "FEMALE" 或性别序号 1 时用女性默认头像，否则男性
     */
    public void loadHeadImageView(Context context, String url, ImageView imageView, Object sex) {
        // String.valueOf(null) is "null", so a null sex gives the male avatar. The match is
        // case-sensitive, so "female" also gives male. Integer 1 matches through the Number
        // branch, not through the string.
        boolean female = "FEMALE".equals(String.valueOf(sex))
                || (sex instanceof Number && ((Number) sex).intValue() == 1);
        int res = female ? HEAD_FEMALE : HEAD_MALE;
        // circleCrop is applied to the loaded image, so the result is round.
        Glide.with(context).load(url).apply(options(res, res).circleCrop()).into(imageView);
    }

    public void loadCircleImageView(Context context, String url, ImageView imageView) {
        // The placeholder and error drawable are always the male avatar, whatever user is shown.
        Glide.with(context).load(url).apply(options(HEAD_MALE, HEAD_MALE).circleCrop()).into(imageView);
    }

    /**
     * 圆角 (4dp) 图片
     */
    public static void loadImageViewRounded(Context context, String url, ImageView imageView) {
        // CenterCrop runs first so the image fills the view, then the 4dp corners are cut from the
        // cropped bitmap.
        Glide.with(context).load(url)
                .apply(options(DEFAULT_IMG, DEFAULT_IMG)
                        .transforms(new CenterCrop(), new RoundedCorners(UiUtils.dp2px(context, 4))))
                .into(imageView);
    }

    /**
     * 圆形头像，默认图为男性头像
     */
    public static void loadCircularWithSex(Context context, String url, ImageView imageView) {
        // Passing null for sex always selects the male default avatar.
        getInstance().loadHeadImageView(context, url, imageView, null);
    }
}
