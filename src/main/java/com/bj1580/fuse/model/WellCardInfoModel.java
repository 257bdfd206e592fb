/*
 * Fetches one well card's detail by sending its id to /oa/card/detail through HttpUtils.getCall.
 * The parsed WellCardInfoBean, or the failure's call, exception, code and message, goes to the
 * callBack inherited from BaseModel, and the class keeps no state.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.WellCardInfoBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 描述：安心卡 详情
 */

public class WellCardInfoModel extends BaseModel {
    /**
     * 获取安心卡详情
     *
     * @param id id
     */
    public void getWellCardInfo(Long id) {
        Map<String, Object> params = new HashMap<>();
        // The caller's id is sent under the plain key id, exactly as received.
        params.put("id", id);
        EcarCallBack<BaseBean, WellCardInfoBean> callBack = new EcarCallBack<BaseBean, WellCardInfoBean>() {
            @Override
            protected void onSucess(WellCardInfoBean bean) {
                WellCardInfoModel.this.callBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable e, int code, String httpErrMsg) {
                WellCardInfoModel.this.callBack.failed(call, e, code, httpErrMsg);
            }
        };
        String methodName = "/oa/card/detail";
        HttpUtils.getInstance().getCall(methodName, GsonUtil.Map2Json(params), callBack);
    }
}
