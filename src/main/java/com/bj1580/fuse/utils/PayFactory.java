/*
 * Builds the third-party payment request for a pay type, and starts server requests for order
 * payment info or a balance recharge through OrderPayModel. createPay returns an Alipay request
 * for ZFB and a WeChat request for WX. getPayParams and appRecharge each create a new model per
 * call, start its request and attach the caller's listener, which receives the result.
 */
package com.bj1580.fuse.utils;

import android.app.Activity;

import com.bj1580.fuse.model.OrderPayModel;
import com.synedex.paymodule.PayResponseListener;
import com.synedex.paymodule.PayType;
import com.synedex.paymodule.ThirdPayRequest;
import com.synedex.paymodule.alipay.AliPayRequest;
import com.synedex.paymodule.wxapi.WXPayRequest;

/**
 * 支付工厂类,根据不同的支付方式生产不同的支付请求
 */
public class PayFactory {

    public static ThirdPayRequest createPay(Activity context, PayType payType, PayResponseListener responseListener){
        ThirdPayRequest pay = null;
        switch (payType){
            case ZFB:
                pay = new AliPayRequest(context, payType, responseListener);
                break;
            case WX:
                pay = new WXPayRequest(context, payType, responseListener);
                break;
            // Any other pay type leaves pay null, so callers must check the result before using
            // it.
            default:
                break;
        }
        return pay;
    }

    public void getPayParams(PayType payType, Long orderNumber, OrderPayModel.OrderPayInfoListener listener){
        OrderPayModel orderPayModel = new OrderPayModel();
        orderPayModel.getOrderPayInfo(payType, orderNumber);
        orderPayModel.setOrderPayInfoListener(listener);
    }

    public void appRecharge(PayType payType, Double price, OrderPayModel.OrderPayInfoListener listener){
        OrderPayModel orderPayModel = new OrderPayModel();
        orderPayModel.appRecharge(payType, price);
        orderPayModel.setOrderPayInfoListener(listener);
    }
}
