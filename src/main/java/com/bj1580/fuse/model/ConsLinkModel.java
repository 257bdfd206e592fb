/*
 * Looks up a link for a named position through /sys/cons/link and passes the returned string, or
 * the failure details, to the callback given with the call.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.VerifyUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class ConsLinkModel {
    public void getConsLink(String position, final GetDatasResponseCallBack<String> responseCallBack) {
        Map<String,Object> map = new HashMap<>();
        // An empty position ends the call at once. Neither successed nor failed is invoked, so the
        // caller gets no answer at all.
        if(VerifyUtil.isEmpty(position)){
            return;
        }
        map.put("position",position);

        EcarCallBack<BaseBean, String> ecarCallBack = new EcarCallBack<BaseBean, String>() {
            @Override
            protected void onSucess(String t) {
                responseCallBack.successed(t);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                responseCallBack.failed(call, throwable, errorCode, message);
            }
        };
        // The body is a JSON object with the single key position.
        HttpUtils.getInstance().getCall("/sys/cons/link", GsonUtil.Map2Json(map), ecarCallBack);
    }
}
