/*
 * WeChat payment. setRquestParams parses the server's JSON through Gson into WXPayParams and
 * copies each field into a PayReq. sendRequest creates an IWXAPI for the held activity, registers
 * the app id and sends that PayReq when the installed WeChat reports enough API support. WeChat's
 * answer reaches onEeventWXPayResponse as a sticky BaseResp event on the main thread. The handler
 * maps the answer's errCode to a listener callback and then unregisters. Call
 * registerPayResponseListener before sendRequest so the answer has a subscriber.
 */
package com.synedex.paymodule.wxapi;

import android.app.Activity;

import com.synedex.paymodule.PayResponseListener;
import com.synedex.paymodule.PayType;
import com.synedex.paymodule.ThirdPayRequest;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信支付类
 */
public class WXPayRequest extends ThirdPayRequest {

    private IWXAPI api;
    private PayReq request;

    /**
     * 构造方法
     *
     * @param activity 页面
     */
    public WXPayRequest(Activity activity, PayType payType, PayResponseListener listener) {
        super(activity, payType, listener);
    }


    /**
     * Sticky so a response posted before registration is still delivered when the request
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEeventWXPayResponse(final BaseResp baseResp) {
        // Removing the sticky event first stops the next request from receiving this stale
        // response the moment it registers.
        EventBus.getDefault().removeStickyEvent(baseResp);
        if (listener==null) {
            throw new RuntimeException("use WXPayResquest should registerPayResponseListener before ,and call unregisterPayResponseListener the end");
        }
        // Codes other than these three hit default: no listener callback fires, though the request
        // still unregisters.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                listener.onPaySucess();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 用户取消
                listener.onPayCancle();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                // 支付失败
                listener.onPayFaile(baseResp.errStr);
                break;
            default:
                break;
        }
        // A request answers once; left registered, it would also hear the next request's answer.
        unregisterPayResponseListener();
    }

    @Override
    public void setRquestParams(String params) {
        // params must be a JSON object; a null or empty string makes fromJson return null, and the
        // next line then throws.
        WXPayParams weChat = new Gson().fromJson(params, WXPayParams.class);
        request = new PayReq();
        request.appId = weChat.getAppid();
        request.partnerId = weChat.getPartnerid();
        request.prepayId = weChat.getPrepayid();
        request.packageValue = weChat.getPackageValue();
        request.nonceStr = weChat.getNoncestr();
        request.timeStamp = weChat.getTimeStamp();
        request.sign = weChat.getSign();
    }

    @Override
    public void sendRequest() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        if (softReference.get()==null) {
            return;
        }
        api = WXAPIFactory.createWXAPI(softReference.get(), WXConst.APP_ID);

        // 将该app注册到微信
        api.registerApp(WXConst.APP_ID);
        // 微信支付所需的最低微信SDK版本
        if (api.getWXAppSupportAPI() >= 570425345) {
            // Sends the PayReq built by setRquestParams, which must have run first.
            api.sendReq(request);
        } else {
            listener.onPayFaile("未安装微信或微信S版本号不支持微信支付");
        }
    }
}
