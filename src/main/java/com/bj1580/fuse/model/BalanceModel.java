/*
 * Fetches the account balance with an empty request body and hands the inherited callBack a
 * Double, with a null result replaced by 0.0 so that callers never receive null on success.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;

import retrofit2.Call;

/**
 * @Description : 获取余额
 */
public class BalanceModel extends BaseModel {

    public void getBalance() {
        EcarCallBack ecarCallBack = new EcarCallBack<BaseBean, Double>() {
            @Override
            protected void onSucess(Double bean) {
                callBack.successed(bean==null?0.0d:bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                callBack.failed(call, t, code, msg);
            }
        };
        HttpUtils.getInstance().getCall("/sys/universal/balance", "", ecarCallBack);
    }
}
