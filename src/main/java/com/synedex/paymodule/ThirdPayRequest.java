/*
 * Base for third-party payment requests. The constructor reports onPayStart at once and holds the
 * activity only softly. Subclasses take the server parameters in setRquestParams and start the
 * payment in sendRequest. Their results arrive as EventBus events on the subclass's @Subscribe
 * method. The caller must therefore register before sending, and each handler unregisters after
 * one answer.
 */
package com.synedex.paymodule;

import android.app.Activity;
import android.support.annotation.NonNull;

import java.lang.ref.SoftReference;

import org.greenrobot.eventbus.EventBus;

public abstract class ThirdPayRequest {

    /**
     * Soft so the request does not keep the activity alive; subclasses give up sending when it has
     * been cleared.
     */
    public SoftReference<Activity> softReference;
    public PayType payType;
    public PayResponseListener listener;


    /**
     * 构造函数
     *
     * @param activity
     * @param payType
     */
    public ThirdPayRequest(Activity activity, PayType payType, @NonNull PayResponseListener listener) {
        this.listener = listener;
        // Guards a null listener despite @NonNull, so construction never throws here.
        if (listener != null) {
            listener.onPayStart();
        }
        softReference = new SoftReference<Activity>(activity);
        this.payType = payType;
    }

    /**
     * 注册
     */
    public void registerPayResponseListener() {
        // The isRegistered check makes repeated calls harmless, since EventBus throws when the
        // same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 解注册
     */
    public void unregisterPayResponseListener() {
        // Nulled before unregistering, so a subclass handler that still runs finds no listener and
        // throws instead of reporting.
        listener = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 设置请求参数
     *
     */
    public abstract void setRquestParams(String params);

    /**
     * 发送支付请求
     */
    public abstract void sendRequest();
}
