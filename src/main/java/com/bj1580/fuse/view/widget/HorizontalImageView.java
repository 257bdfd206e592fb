/*
 * Horizontal row of 14dp square images, one per non-empty URL, each loaded through
 * GlideImgManager. ImageViews are cached by URL across calls, so repeated data reuses the same
 * views.
 */
package com.bj1580.fuse.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylatia.utils.GlideImgManager;
import com.jude.rollviewpager.Util;

import java.util.List;
import java.util.Map;

/**
 * Description: 水平布局的图片集
 */
public class HorizontalImageView extends LinearLayout {

    private Context mContext;
    private String TAG = getClass().getSimpleName();
    private int wAndH;
    private int margin;
    /**
     * Cache entries are never removed, so each distinct URL keeps its ImageView for the life of
     * the widget.
     */
    private Map<String, ImageView> imgeViewCache;

    public HorizontalImageView(@NonNull Context context) {
        this(context, null);
    }

    public HorizontalImageView(Context mContext, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
        this.mContext = mContext;
        imgeViewCache = new ArrayMap<>();
        initView();
    }

    public HorizontalImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HorizontalImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        imgeViewCache = new ArrayMap<>();
        initView();
    }

    private void initView() {
        // The image side and the gap after each image are set once here in pixels; later size
        // changes do not affect views already in the cache.
        wAndH = Util.dip2px(mContext,14);
        margin = Util.dip2px(mContext, 2);
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setImageUrlData(@NonNull List<String> imageUrls) {
        // Clears the row first, so each call replaces the whole row with the new list.
        removeAllViews();
        for (String url : imageUrls) {
            // Null or empty URLs are skipped and add no view.
            if (TextUtils.isEmpty(url)) continue;
            ImageView img = imgeViewCache.get(url);
            if (img == null) {
                img = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wAndH, wAndH);
                params.gravity = Gravity.CENTER;
                params.rightMargin = margin;
                img.setLayoutParams(params);
                imgeViewCache.put(url, img);
            }
            GlideImgManager.getInstance().loadImageView(mContext, url, img);
            // A URL listed twice maps to the same cached view, which is already a child; removing
            // it before adding moves it to the end. For example ["a", "b", "a"] leaves the
            // children in the order b, a.
            removeView(img);
            addView(img);
        }
    }

}
