/*
 * Fetches the list of well cards from /oa/card/list through HttpUtils.getCall, sending no
 * parameter map. The WellCardBean list, or the failure's call, exception, code and message, goes
 * straight to the callBack inherited from BaseModel, and nothing is kept on the instance.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.WellCardBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;

import java.util.List;

import retrofit2.Call;

/**
 * 描述：安心卡列表
 */

public class WellCardModel extends BaseModel {
    public void getWellCard() {
        EcarCallBack<BaseBean, List<WellCardBean>> callBack = new EcarCallBack<BaseBean, List<WellCardBean>>() {
            @Override
            protected void onSucess(List<WellCardBean> bean) {
                WellCardModel.this.callBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable e, int code, String httpErrMsg) {
                WellCardModel.this.callBack.failed(call, e, code, httpErrMsg);
            }
        };
        String methodName = "/oa/card/list";
        HttpUtils.getInstance().getCall(methodName, "", callBack);
    }
}
