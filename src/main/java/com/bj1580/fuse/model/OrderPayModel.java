/*
 * Asks the server for payment data, either for an existing order or for a balance recharge.
 * Results go to the OrderPayInfoListener set through setOrderPayInfoListener rather than to the
 * inherited callBack field. For an order, WX and ZFB results go to onOrderPayParamsSucess and
 * other pay types go to onOrderPaySucess. A recharge result always goes to onOrderPayParamsSucess.
 * Every handler checks for a listener, so results are dropped when none is set.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.synedex.paymodule.PayType;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class OrderPayModel extends BaseModel{

    /**
     * May be null or replaced at any time; each handler reads it only when the response arrives.
     */
    private OrderPayInfoListener listener;

    public void setOrderPayInfoListener(OrderPayInfoListener listener){
        this.listener = listener;
    }

    public void getOrderPayInfo(final PayType payType, Long orderId){
        String url = "/oa/order/pay";
        Map<String, Object> param = new HashMap<>();
        param.put("payType",payType);
        // Both requests send this fixed application code together with the pay type.
        param.put("applicationCode","GG_STUDENT_APP");
        param.put("orderId",orderId);

        EcarCallBack<BaseBean, String> callBack = new EcarCallBack<BaseBean,String>(){

            @Override
            protected void onSucess(String result) {
                // Only WX and ZFB results are treated as parameters; every other pay type's string
                // is handed on as a URL.
                if(payType == PayType.WX || payType == PayType.ZFB){
                    if(listener != null){
                        listener.onOrderPayParamsSucess(payType,result);
                    }
                } else {
                    if(listener != null){
                        listener.onOrderPaySucess(payType,result);
                    }
                }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,String msg) {
                if(listener != null){
                    // The listener learns only that the request failed; the code and message are
                    // not passed on.
                    listener.onOrderPayFaile();
                }
            }
        };
        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);
    }

    public void appRecharge(final PayType payType, Double totalFee){
        String url = "/fin/finance/recharge";
        Map<String, Object> param = new HashMap<>();
        param.put("payType",payType);
        param.put("applicationCode","GG_STUDENT_APP");
        param.put("totalFee",totalFee);

        EcarCallBack<BaseBean, String> callBack = new EcarCallBack<BaseBean,String>(){
            @Override
            protected void onSucess(String result) {
                if(listener != null){
                    // Unlike order payment, a recharge does not check the pay type.
                    listener.onOrderPayParamsSucess(payType,result);
                }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,String msg) {
                if(listener != null){
                    listener.onOrderPayFaile();
                }
            }
        };

        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);
    }

    /**
     * Must be implemented by whoever starts a payment; no callback says which request a result
     * belongs to.
     */
    public interface OrderPayInfoListener{

        void onOrderPaySucess(PayType payType,String url);

        void onOrderPayParamsSucess(PayType payType,String parms);

        void onOrderPayFaile();
    }
}
