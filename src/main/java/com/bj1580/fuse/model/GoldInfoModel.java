/*
 * Fetches gold information from /act/gold/info with an empty JSON body and returns it through the
 * callBack inherited from BaseModel.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.GoldInfoBean;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.PreferenceManager;

import java.util.HashMap;

import retrofit2.Call;

public class GoldInfoModel extends BaseModel {

    public void getGoldInfo(){
        HashMap<String, Object> map = new HashMap<>();

        EcarCallBack<BaseBean, GoldInfoBean> ecarCallBack = new EcarCallBack<BaseBean, GoldInfoBean>() {
            @Override
            protected void onSucess(GoldInfoBean goldInfoBean) {
                // The check-in flag is stored under isCheckIn before the caller is notified, so
                // code that reads that preference inside successed() sees the new value. A failure
                // leaves the stored flag as it was.
                PreferenceManager.putBoolean(FuseApplication.mContext, "isCheckIn", goldInfoBean.isCheckinFlag());
                callBack.successed(goldInfoBean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                callBack.failed(call, throwable, errorCode, message);
            }
        };

        HttpUtils.getInstance().getCall("/act/gold/info", GsonUtil.Map2Json(map), ecarCallBack);
    }
}
