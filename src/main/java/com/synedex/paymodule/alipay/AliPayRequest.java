/*
 * Alipay payment. setRquestParams wraps the order string in a Runnable, and sendRequest runs it on
 * a new thread. There PayTask.payV2 blocks until the Alipay flow ends, and its result map is
 * posted as an AliPayResult on EventBus. onEventAliPayResponse receives that event on the main
 * thread, maps the status to one listener callback, then unregisters. The needed order is
 * registerPayResponseListener, then setRquestParams, then sendRequest.
 */
package com.synedex.paymodule.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.synedex.paymodule.PayResponseListener;
import com.synedex.paymodule.PayType;
import com.synedex.paymodule.ThirdPayRequest;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付宝支付请求
 */
public class AliPayRequest extends ThirdPayRequest{

    /**
     * Null until setRquestParams runs, in which case sendRequest does nothing and no callback
     * fires.
     */
    private Runnable payRunnable;

    public AliPayRequest(Activity activity, PayType payType, PayResponseListener listener) {
        super(activity, payType, listener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAliPayResponse(final AliPayResult baseResp) {
        // A null listener throws instead of silently losing the payment result.
        if (listener==null) {
            throw new RuntimeException("use AliPayRequest should registerPayResponseListener before ,and call unregisterPayResponseListener the end");
        }
        String resultStatus = baseResp.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            listener.onPaySucess();
        } else if (TextUtils.equals(resultStatus, "6001")) {
            // 用户中途取消
            listener.onPayCancle();
        }  else {
            // 其它值判断为支付失败
            listener.onPayFaile(baseResp.getMemo());
        }
        // A request answers once; left registered, it would also hear the next request's answer.
        unregisterPayResponseListener();
    }

    @Override
    public void setRquestParams(final String payInfo) {
        payRunnable = new Runnable() {
            @Override
            public void run() {
                // If the activity has been collected, the payment never starts and the listener
                // never hears back.
                if (softReference.get()==null) {
                    return;
                }
                PayTask alipay = new PayTask(softReference.get());
                // Blocks until the Alipay flow finishes, which is why this runs on its own thread
                // and not the main one.
                Map<String, String> result = alipay.payV2(payInfo.toString(), true);
                AliPayResult aliPayResult = new AliPayResult(result);
                // Every registered AliPayRequest receives this event, which is why each one
                // unregisters after its first answer.
                EventBus.getDefault().post(aliPayResult);
            }
        };
    }

    @Override
    public void sendRequest() {
        if (payRunnable!=null) {
            // Starts a fresh thread on each call, so calling twice launches two payments.
            new Thread(payRunnable).start();
        }
    }
}
