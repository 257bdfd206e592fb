/*
 * Two account requests for changing the bound phone number: getVerifyCode sends the phone to the
 * updatePhoneSendSMS endpoint, and updatePhone submits the phone together with a code. Both
 * serialize their parameter map with GsonUtil.Map2Json, send it through HttpUtils.getCall, and
 * forward the result object or the failure's call, exception, code and message to the callBack
 * inherited from BaseModel. The class keeps no state, so the caller must order the two calls and
 * carry the code from one to the other.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 描述：获取验证码及修改手机号的请求
 */

public class UpdatePhoneModel extends BaseModel {

    public void getVerifyCode(String phone) {
        HttpUtils mHttpUtils = HttpUtils.getInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        // The success payload is typed as Object, so whatever the response parses to is passed on
        // without inspection.
        EcarCallBack<BaseModel, Object> callBack = new EcarCallBack<BaseModel, Object>() {
            @Override
            protected void onSucess(Object o) {
                UpdatePhoneModel.this.callBack.successed(o);
            }

            @Override
            protected void onEcarFailure(Call<BaseModel> call, Throwable e, int eCode, String httpStatusStr) {
                UpdatePhoneModel.this.callBack.failed(call, e, eCode, httpStatusStr);
            }
        };
        String methodName = "/crm/account/updatePhoneSendSMS";
        mHttpUtils.getCall(methodName, GsonUtil.Map2Json(params), callBack);
    }

    /**
     * @param phone 手机号
     * @param code  验证码
     */
    public void updatePhone(String phone, String code) {
        HttpUtils mHttpUtils = HttpUtils.getInstance();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        EcarCallBack<BaseModel, Object> callBack = new EcarCallBack<BaseModel, Object>() {
            @Override
            protected void onSucess(Object o) {
                UpdatePhoneModel.this.callBack.successed(o);
            }

            @Override
            protected void onEcarFailure(Call<BaseModel> call, Throwable e, int eCode, String httpStatusStr) {
                UpdatePhoneModel.this.callBack.failed(call, e, eCode, httpStatusStr);
            }
        };
        String methodName = "/crm/account/updatePhone";
        mHttpUtils.getCall(methodName, GsonUtil.Map2Json(params), callBack);
    }
}
