package com.bj1580.fuse.view.inter;

/**
 * Base contract for every view here: loading, error view, listeners, toasts and a network check.
 */
public interface IMvpView {

    /**
     * 展示等待框
     */
    void showLoading();

    /**
     * 取消等待框
     */
    void hideLoading();

    /**
     * 展示网络请求错误框
     */
    void showErrorView();

    /**
     * 初始化 点击事件监听
     */
    void setListener();

    /**
     * 展示吐司
     *
     * @param msg 提示内容
     */
    void showToast(String msg);

    /**
     * 检查网络是否正常
     *
     * @return true 代表网络正常, false 代表网络出现异常
     */
    boolean isNetWorkAvailable();
}
