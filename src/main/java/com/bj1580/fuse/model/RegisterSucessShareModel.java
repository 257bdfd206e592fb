/*
 * Fetches the share content for the registration-success screen from /sys/share/linkAll.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.ShareData;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class RegisterSucessShareModel extends BaseModel {
    public void getShareData() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "SHARE_SIGN_UP");
        EcarCallBack<BaseBean, Map<String, ShareData>> mapEcarCallBack = new EcarCallBack<BaseBean, Map<String, ShareData>>() {

            @Override
            protected void onSucess(Map<String, ShareData> stringShareDataMap) {
                // The server answers with a map keyed by share type, and only the SHARE_SIGN_UP
                // entry, the type requested, is forwarded. callBack receives null when the map
                // lacks that key.
                callBack.successed(stringShareDataMap.get("SHARE_SIGN_UP"));

            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                callBack.failed(call, t, errorCode, msg);

            }
        };

        HttpUtils.getInstance().getCall("/sys/share/linkAll", GsonUtil.Map2Json(params), mapEcarCallBack);
    }
}
