/*
 * Fetches one well card order's detail from /oa/policy/detail through HttpUtils.getCall. The
 * parsed WellCardOrderDetail, or the failure's call, exception, code and message, goes to the
 * callBack inherited from BaseModel, and the class keeps no state.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.WellCardOrderDetail;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 描述：安心卡订单详情
 */

public class WellCardOrderDetailModel extends BaseModel {
    public void getWellCardOrderDetail(Long orderId) {
        Map<String, Object> params = new HashMap<>();
        // The order id is the only parameter and is sent under the key orderId.
        params.put("orderId", orderId);
        EcarCallBack<BaseBean, WellCardOrderDetail> callBack = new EcarCallBack<BaseBean, WellCardOrderDetail>() {
            @Override
            protected void onSucess(WellCardOrderDetail bean) {
                WellCardOrderDetailModel.this.callBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable e, int code, String httpErrMsg) {
                WellCardOrderDetailModel.this.callBack.failed(call, e, code, httpErrMsg);
            }
        };
        String methodName = "/oa/policy/detail";
        HttpUtils.getInstance().getCall(methodName, GsonUtil.Map2Json(params), callBack);
    }
}
