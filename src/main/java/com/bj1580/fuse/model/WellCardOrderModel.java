/*
 * Submits a well card order: commitWellCardOrder copies the applicant's fields from
 * ApplyWellCardParams into a map, serializes it with GsonUtil.Map2Json and sends it to
 * /oa/policy/saveOrder through HttpUtils.getCall. The saved WellCardOrderDetail, or the failure
 * details, goes to the callBack inherited from BaseModel, and nothing is kept on the instance.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.ApplyWellCardParams;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.WellCardOrderDetail;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 描述：保存安心卡订单
 */

public class WellCardOrderModel extends BaseModel {

    public void commitWellCardOrder(ApplyWellCardParams applyWellCardParams) {
        Map<String, Object> params = new HashMap<>();
        // applyWellCardParams must not be null. Each field is copied by its getter, and HashMap
        // accepts null values, so an unset field enters the map as null.
        params.put("productId", applyWellCardParams.getProductId());
        params.put("schoolId", applyWellCardParams.getSchoolId());
        params.put("name", applyWellCardParams.getName());
        params.put("cardCode", applyWellCardParams.getCardCode());
        params.put("phone", applyWellCardParams.getPhone());
        //带票
        params.put("magicTicketId", applyWellCardParams.getTickets());
        params.put("drivingPermitted", applyWellCardParams.getDrivingPermitted());
        EcarCallBack<BaseBean, WellCardOrderDetail> callBack = new EcarCallBack<BaseBean, WellCardOrderDetail>() {
            @Override
            protected void onSucess(WellCardOrderDetail bean) {
                WellCardOrderModel.this.callBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable e, int code, String httpErrMsg) {
                WellCardOrderModel.this.callBack.failed(call, e, code, httpErrMsg);
            }
        };
        String methodName = "/oa/policy/saveOrder";
        HttpUtils.getInstance().getCall(methodName, GsonUtil.Map2Json(params), callBack);

    }
}
