/*
 * Submits a refund request with the order id and reason, and forwards the server's untyped result
 * or the failure to the inherited callBack.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class RefundModel extends BaseModel {

    public void applyRefund(Long orderId, String refundReason) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("refundReason", refundReason);
        EcarCallBack<BaseBean, Object> applyRefundCallback = new EcarCallBack<BaseBean, Object>() {
            @Override
            protected void onSucess(Object obj) {
                callBack.successed(obj);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                callBack.failed(call, t, errorCode, msg);
            }
        };

        // On success, whatever object the server returned is passed on unchanged, so callers get
        // it typed only as Object.
        HttpUtils.getInstance().getCall("/oa/order/refund", GsonUtil.Map2Json(params), applyRefundCallback);
    }
}
