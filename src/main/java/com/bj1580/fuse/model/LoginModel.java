/*
 * Sends the login request and the universal basic-info request through HttpUtils, each with a JSON
 * body built from a map. Each method wraps an EcarCallBack that forwards the typed result, or the
 * call, throwable, code and message on failure, to the callBack inherited from BaseModel.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.UserInfoBean;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class LoginModel extends BaseModel {

    private String TAG = LoginModel.class.getSimpleName();

    /**
     * 用户登录
     */
    public void login(String phone, String verifyCode, String accountType) {
        // The accountType argument is sent under the key "verifyType", and verifyCode under
        // "code". pushDeviceId and channel are read from static FuseApplication fields at call
        // time, so they carry whatever those fields hold when login runs.
        Map<String, Object> map = new HashMap<>(5);
        map.put("phone", phone);
        map.put("verifyType", accountType);
        map.put("code", verifyCode);
        map.put("pushDeviceId", FuseApplication.pushDeviceId);
        map.put("channel", FuseApplication.channelName);

        EcarCallBack callBack = new EcarCallBack<BaseBean, UserInfoBean>() {
            @Override
            protected void onSucess(UserInfoBean result) {
                LoginModel.this.callBack.successed(result);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> serverCall, Throwable t, int errorCode, String responseMsg) {
                LoginModel.this.callBack.failed(serverCall, t, errorCode, responseMsg);
            }
        };

        String json = GsonUtil.Map2Json(map);
        HttpUtils.getInstance().getCall("/login", json, callBack);
    }

    /**
     * 获取通用基础信息
     */
    public void getUniversalBasicInfo() {
        // This endpoint takes no parameters, so the map stays empty.
        Map<String, Object> map = new HashMap<>();

        EcarCallBack callBack = new EcarCallBack<BaseBean, UserBasicInfoBean>() {
            @Override
            protected void onSucess(UserBasicInfoBean result) {
                LoginModel.this.callBack.successed(result);
            }

            @Override
            protected void onEcarFailure(Call serverCall, Throwable t, int errorCode, String responseMsg) {
                LoginModel.this.callBack.failed(serverCall, t, errorCode, responseMsg);
            }
        };

        String json = GsonUtil.Map2Json(map);
        HttpUtils.getInstance().getCall("/sys/universal/basic", json, callBack);
    }

}
