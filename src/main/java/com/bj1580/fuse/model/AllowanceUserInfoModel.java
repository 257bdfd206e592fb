/*
 * Sends a subsidy claim with six fields to the server and reports the outcome through the callBack
 * field inherited from BaseModel. setResponseCallBack must be called before the response arrives,
 * since both the success and failure paths use that field directly.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class AllowanceUserInfoModel extends BaseModel {
    /**
     * 发起补贴认领
     * @param subject  发放码
     * @param account  账号
     * @param password 密码
     * @param orderId  订单Id
     * @param filePath 照片路径
     * @param common   描述
     */
    public void uploadAllowanceUserInfo(String subject, String account, String password, Long orderId, String filePath, String common) {
        // Capacity 6 fits the six entries put below; null arguments are stored as null values and
        // left to the JSON conversion.
        Map<String,Object> oriInfoMap = new HashMap<>(6);
        oriInfoMap.put("subject", subject);
        oriInfoMap.put("account", account);
        oriInfoMap.put("password", password);
        oriInfoMap.put("orderId", orderId);
        oriInfoMap.put("filePath", filePath);
        oriInfoMap.put("common", common);
        EcarCallBack<BaseBean, BaseBean> bean = new EcarCallBack<BaseBean, BaseBean>() {
            @Override
            protected void onSucess(BaseBean bean) {
                // The whole BaseBean is passed on, since this callback's result type is BaseBean
                // itself.
                callBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                callBack.failed(call, t, code, msg);
            }
        };
        HttpUtils.getInstance().getCall("/oa/policy/applyClaims", GsonUtil.Map2Json(oriInfoMap), bean);

    }


}
