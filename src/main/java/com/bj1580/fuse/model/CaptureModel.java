/*
 * Asks the server to resolve a scanned QR code and passes the resulting ScanCodeBean or the
 * failure to the callback given for that call.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.ScanCodeBean;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.VerifyUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class CaptureModel extends BaseModel {
    public void getScanResult(String key,String param,String type,String validCode, final GetDatasResponseCallBack<ScanCodeBean> responseCallBack) {
        Map<String, Object> requestMap = new HashMap<>();

        // The two request shapes exclude each other: a validCode that is not empty is sent alone,
        // and otherwise key, param and type (sent as "typeStr") are sent instead.
        if (!VerifyUtil.isEmpty(validCode)) {
            requestMap.put("validCode", validCode);
        } else {
            requestMap.put("key", key);
            requestMap.put("param", param);
            requestMap.put("typeStr", type);
        }

        EcarCallBack<BaseBean, ScanCodeBean> callback = new EcarCallBack<BaseBean, ScanCodeBean>() {
            @Override
            protected void onSucess(ScanCodeBean bean) {
                responseCallBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int code, String msg) {
                responseCallBack.failed(call, t, code, msg);

            }

        };


        HttpUtils.getInstance().getCall("/sys/qrcode/getScanResult", GsonUtil.Map2Json(requestMap), callback);
    }

}
