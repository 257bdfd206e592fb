/*
 * Shared presenter base: attachView stores the view, detachView clears it, and the lifecycle hooks
 * do nothing until a subclass overrides them.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.view.inter.IMvpView;

/**
 * Presenter 基类：持有 View，生命周期方法默认不做事
 */
public class BasePresenter<V extends IMvpView> implements IPresenter<V> {

    protected V mvpView;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    /**
     * Lets asynchronous callbacks skip view updates after detachView.
     */
    public boolean isViewAttached() {
        return mvpView != null;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }
}
