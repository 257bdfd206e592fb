/*
 * Pull-to-refresh header that inflates a layout with two image views, loads one animated GIF into
 * each with Glide, and uses visibility to pick which one shows. The refresh frame drives it
 * through the PtrUIHandler callbacks. Reset, prepare, begin and complete all hide both images.
 * Position changes compare the pull distance with the frame's refresh offset to show the "pull"
 * image before the threshold and the "release" image past it.
 */
package com.sylatia.stickyrefreshlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sylatia.stickyrefreshlibrary.indicator.PtrIndicator;

/**
 * 刮刮乐自定义刷新头部
 */
public class GuaGuaRefreshDefaultHeader extends FrameLayout implements PtrUIHandler {

    private ImageView ivPull1;// 头部滑动没有到刷新位置状态
    private ImageView ivPull2;// 头部越过刷新位置，松开刷新状态

    private Context mContext;

    public GuaGuaRefreshDefaultHeader(Context context) {
        this(context, null);
    }

    public GuaGuaRefreshDefaultHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors delegate here. mContext is set before initViews because the Glide
     * calls there use it.
     */
    public GuaGuaRefreshDefaultHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initViews(attrs);
    }

    protected void initViews(AttributeSet attrs) {
        // 这里注意需要绑定父类，不要偷懒写成绑定null，那样生成的布局会缺失根部
        View header = LayoutInflater.from(getContext()).inflate(R.layout.refresh_header, this);

        ivPull1 = (ImageView) header.findViewById(R.id.pull1);
        ivPull2 = (ImageView) header.findViewById(R.id.pull2);
        // Both GIFs are loaded up front. Switching between them later only toggles visibility and
        // never reloads.
        Glide.with(mContext).asGif().load(R.mipmap.pull).into(ivPull1);
        Glide.with(mContext).asGif().load(R.mipmap.release).into(ivPull2);

        // Both images start hidden until the first position change makes one of them visible.
        resetView();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public void setLastUpdateTimeKey(String key) {
        if (TextUtils.isEmpty(key)) return;
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        setLastUpdateTimeKey(object.getClass().getName());
    }

    // 重置样式
    private void resetView() {
        ivPull1.setVisibility(INVISIBLE);
        ivPull2.setVisibility(INVISIBLE);
    }


    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        ivPull1.setVisibility(INVISIBLE);
        ivPull2.setVisibility(INVISIBLE);
        frame.isPullToRefresh();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        ivPull1.setVisibility(INVISIBLE);
        ivPull2.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        ivPull1.setVisibility(INVISIBLE);
        ivPull2.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        ptrIndicator.getLastPosY();

        // Example: with a refresh offset of 120, position 60 shows the pull image and 150 shows
        // the release image. At exactly 120 neither branch runs, so the previous visibility stays.
        if (currentPos >= 0 && currentPos < mOffsetToRefresh) {
            // 没有到刷新的位置和没有完全离开大小的位置
            ivPull1.setVisibility(VISIBLE);
            ivPull2.setVisibility(INVISIBLE);
        } else if (currentPos > mOffsetToRefresh) {
            // 完全离开
            ivPull1.setVisibility(INVISIBLE);
            ivPull2.setVisibility(VISIBLE);
        }
    }
}
