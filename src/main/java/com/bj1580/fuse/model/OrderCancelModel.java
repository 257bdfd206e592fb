/*
 * Cancels an order by id. It picks the endpoint from the order type and reports the outcome to the
 * inherited callBack field.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class OrderCancelModel extends BaseModel{

    public void cancelOrder(Long id, OrderAndCouponType type){
        // Built before the URL is chosen; the order has no effect, since nothing is sent until the
        // end.
        EcarCallBack<BaseBean, Object> callBack = new EcarCallBack<BaseBean,Object>(){

            @Override
            protected void onSucess(Object result) {
                OrderCancelModel.this.callBack.successed(result);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,String msg) {
                OrderCancelModel.this.callBack.failed(call, t, code, msg);
            }
        };
        String url = "";
        Map<String, Object> param = new HashMap<>();
        // The same orderId key is used for every endpoint.
        param.put("orderId", id);

        // Only ENROLLMENT, VIDEO and WELL_CARD set a URL; any other type keeps the initial URL. A
        // null type makes the enum switch throw NullPointerException.
        switch (type) {
            case ENROLLMENT:
                url = "/oa/enrollment/cancel";
                break;
            case WELL_CARD:
                url = "/oa/policy/cancel";
                break;
            case VIDEO:
                url = "/oa/video/cancelVideoOrder";
                break;
        }

        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);
    }
}
