/*
 * Submits a withdrawal request with amount, pay type, name and account, and passes the untyped
 * result or the failure to the inherited callBack field, which must be set beforehand through
 * setResponseCallBack.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.synedex.paymodule.PayType;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class ApplyPostalModel extends BaseModel {

    public void applyPostal(Double price, PayType payType, String name, String account) {

            Map<String,Object> postalMap = new HashMap<>();
            postalMap.put("price",price);
            // The PayType value goes into the map as is, so its JSON form comes from how GsonUtil
            // serializes it.
            postalMap.put("payType",payType);
            postalMap.put("name",name);
            postalMap.put("account",account);
            EcarCallBack ecarCallBack = new EcarCallBack<BaseBean,Object>() {
                @Override
                protected void onSucess(Object bean) {
                    callBack.successed(bean);
                }

                @Override
                protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                    callBack.failed(call, t, code, msg);
                }
            };
            HttpUtils.getInstance().getCall("/fin/finance/withdraw",GsonUtil.Map2Json(postalMap),ecarCallBack);

        }

}
