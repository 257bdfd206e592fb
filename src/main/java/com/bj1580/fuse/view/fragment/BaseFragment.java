/*
 * Base for MVP fragments: it inflates the layout, binds views, attaches a presenter and forwards
 * lifecycle events to it. It routes loading, toast, network, error-view and permission calls to
 * the hosting BaseActivity. Subclasses supply getLayoutId, initView and initData, and may override
 * setListener; once the view is created these run as initView, setListener, initData. The
 * presenter lives from onCreateView to onDestroyView, and page statistics are reported between
 * onResume and onPause when mobclickAgentCode is set.
 */
package com.bj1580.fuse.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bj1580.fuse.presenter.IPresenter;
import com.bj1580.fuse.view.activity.BaseActivity;
import com.bj1580.fuse.view.inter.IMvpView;
import com.sylatia.utils.TUtil;
import com.umeng.analytics.MobclickAgent;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP 结构下所有 Fragment 的基类，与 BaseActivity 对应；加载、提示与权限交给宿主 BaseActivity
 */
public abstract class BaseFragment<P extends IPresenter<V>, V extends IMvpView> extends Fragment implements IMvpView {

    /**
     * Simple name of the runtime subclass, not of BaseFragment.
     */
    public String TAG = getClass().getSimpleName();
    /**
     * Null when TUtil.getType returns null; every lifecycle forward checks for that.
     */
    protected P presenter;
    /**
     * 友盟页面统计点，子类在 onResume 前设置
     */
    public String mobclickAgentCode;
    private Unbinder unbinder;

    /**
     * Extends the activity's listener type, so a fragment's listener can be handed directly to
     * BaseActivity.getEmptyViewError.
     */
    public interface EmptyViewClickListener extends BaseActivity.EmptyViewClickListener {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Unchecked casts: the result is taken as P, and this fragment is handed to attachView as
        // V.
        presenter = (P) TUtil.getType(this, 0);
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initData comes last, so a first load can already rely on bound views and listeners.
        initView();
        setListener();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
        // onPageEnd in onPause uses the same check, so with an empty code neither call is sent.
        if (!TextUtils.isEmpty(mobclickAgentCode)) {
            MobclickAgent.onPageStart(mobclickAgentCode);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
        if (!TextUtils.isEmpty(mobclickAgentCode)) {
            MobclickAgent.onPageEnd(mobclickAgentCode);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // The presenter is torn down together with the view; when the view is created again,
            // onCreateView assigns a new presenter.
            presenter.onDestroy();
            presenter.detachView();
        }
        if (unbinder != null) {
            // Unbinding after the presenter detach nulls the bound view fields.
            unbinder.unbind();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    private BaseActivity host() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void showLoading() {
        // Outside a BaseActivity, including while detached, showing and hiding loading does
        // nothing.
        if (getActivity() instanceof BaseActivity) {
            host().showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            host().hideLoading();
        }
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void showToast(String msg) {
        if (getActivity() instanceof BaseActivity) {
            host().showToast(msg);
        }
    }

    @Override
    public boolean isNetWorkAvailable() {
        // Reports the network as available when there is no BaseActivity host, for example while
        // detached.
        return !(getActivity() instanceof BaseActivity) || host().isNetWorkAvailable();
    }

    /**
     * 加载出错时的默认视图，点击重试
     */
    public View getEmptyViewError(EmptyViewClickListener clickListener) {
        // Unlike the methods above, this method and the permission helpers cast without checking,
        // so they need an attached BaseActivity host.
        return host().getEmptyViewError(clickListener);
    }

    /**
     * 出错视图的重试按钮，子类覆盖以重新加载
     */
    public void onReloadBtnClick() {
    }

    public boolean hasPermission(String... permissions) {
        return host().hasPermission(permissions);
    }

    public void applyPermission(int requestCode, int method, String complain, String... permissions) {
        host().applyPermission(requestCode, method, complain, permissions);
    }

    /**
     * 友盟事件统计
     */
    public void mobclickAgentEvent(String data) {
        MobclickAgent.onEvent(getContext(), data);
    }
}
