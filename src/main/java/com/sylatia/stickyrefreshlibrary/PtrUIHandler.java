package com.sylatia.stickyrefreshlibrary;

import com.sylatia.stickyrefreshlibrary.indicator.PtrIndicator;

/**
 * 头视图代理
 */
public interface PtrUIHandler {

    /**
     * 重置状态
     */
    void onUIReset(PtrFrameLayout frame);

    /**
     * 准备拉动刷新，刷新视图被显示
     *  准备状态
     */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    /**
     * 开始刷新
     */
    void onUIRefreshBegin(PtrFrameLayout frame);

    /**
     * 刷新成功结束，刷新视图还显示，但是被禁用不能再拉动了
     * 结束状态
     */
    void onUIRefreshComplete(PtrFrameLayout frame);

    /**
     * 位置改变
     *
     * @param frame
     * @param isUnderTouch 是否正在触摸屏幕
     * @param status
     * @param ptrIndicator
     */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator);
}
