/*
 * Asks act/gold/store for the gold store data and passes the returned bean, or the failure
 * details, to the callBack inherited from BaseModel.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.GoldStoreBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;

import retrofit2.Call;

public class GoldStoreModel extends BaseModel {

    public void getGoldStoreUrl(){
        EcarCallBack<BaseBean,GoldStoreBean> ecarCallBack = new EcarCallBack<BaseBean, GoldStoreBean>() {
            @Override
            protected void onSucess(GoldStoreBean goldStoreBean) {
                callBack.successed(goldStoreBean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                callBack.failed(call, throwable, errorCode, message);
            }
        };

        // The body here is an empty string, whereas the other requests in these models send a JSON
        // object.
        HttpUtils.getInstance().getCall("act/gold/store", "", ecarCallBack);
    }
}
