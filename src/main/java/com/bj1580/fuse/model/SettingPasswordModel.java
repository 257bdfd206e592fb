/*
 * Validates a new password locally and sends it to the account service only if every check passes.
 * Each result, local or remote, goes to the given ResponseCallback, with code 0 on success.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.VerifyUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 设置新密码
 */

public class SettingPasswordModel extends BaseModel {
    /**
     * Checks run in this order: both fields not empty, at least six characters, both fields equal.
     * The first check that fails reports its own code and stops the method. Only the password
     * itself is sent; the confirmation is used just for the comparison.
     */
    public void updatePassword(final String password, String confirmPassword, final ResponseCallback responseCallback) {
        //参数不可以为空
        if (VerifyUtil.isEmpty(password) || VerifyUtil.isEmpty(confirmPassword)) {
            responseCallback.response(null, Const.EMPTY_CODE, "输入密码不能为空");
            return;
        }
        //密码不可以小于6位
        if (password.length() < 6) {
            responseCallback.response(null, Const.LENGTH_ERROR_CODE, "密码必须至少6个字符");
            return;
        }
        //两次输入不相同也不可以
        if (!password.equals(confirmPassword)) {
            responseCallback.response(null, Const.ERROR_CODE, "两次输入密码不一致");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("password",password);
        EcarCallBack callback = new EcarCallBack() {
            @Override
            protected void onSucess(Object o) {
                responseCallback.response(o, 0, null);
            }
            @Override
            protected void onEcarFailure(Call call, Throwable t, int errorCode, String msg) {
                responseCallback.response(null, errorCode, msg);
            }
        };
        HttpUtils.getInstance().getCall("/crm/account/updatePass", GsonUtil.Map2Json(params), callback);
    }
}
