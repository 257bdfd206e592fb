/*
 * Submits a registration order built from CommitEnrollmentParams and forwards either the created
 * order's detail or the failure to the inherited callBack.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.register.CommitEnrollmentParams;
import com.bj1580.fuse.bean.register.RegisterOrderDetail;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class RegisterOrderModel extends BaseModel {

    public void commitOrder(CommitEnrollmentParams commitEnrollmentParams) {
        // Identity, contact, protocol, school, class type and ticket fields are always put into
        // the request.
        Map<String, Object> params = new HashMap<>();
        params.put("name", commitEnrollmentParams.getName());
        params.put("cardType", commitEnrollmentParams.getCardType());
        params.put("cardCode", commitEnrollmentParams.getCardCode());
        params.put("phone", commitEnrollmentParams.getPhone());
        params.put("protocolUrl", commitEnrollmentParams.getProtocolUrl());
        params.put("schoolId", commitEnrollmentParams.getSchoolId());
        params.put("classTypeId", commitEnrollmentParams.getClassTypeId());
        params.put("tickets", commitEnrollmentParams.getTickets());
        // Bank id, name and code are added only when isCommitBankInfo is set; otherwise those keys
        // are absent from the request rather than sent empty.
        if (commitEnrollmentParams.isCommitBankInfo) {
            params.put("bankId", commitEnrollmentParams.getBankId());
            params.put("bankName", commitEnrollmentParams.getBankName());
            params.put("bankCode", commitEnrollmentParams.getBankCode());
        }
        EcarCallBack<BaseBean, RegisterOrderDetail> commitCallback = new EcarCallBack<BaseBean, RegisterOrderDetail>() {
            @Override
            protected void onSucess(RegisterOrderDetail registerOrderDetail) {
                callBack.successed(registerOrderDetail);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                callBack.failed(call, t, errorCode, msg);
            }
        };

        // The response is read as a RegisterOrderDetail, the same type that
        // RegisterOrderDetailModel loads.
        HttpUtils.getInstance().getCall("/oa/enrollment/saveOrder", GsonUtil.Map2Json(params), commitCallback);


    }
}
