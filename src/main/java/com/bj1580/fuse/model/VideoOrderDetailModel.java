/*
 * Fetches one video order's detail by sending orderId to /oa/video/detail through
 * HttpUtils.getCall. It passes the parsed VideoOrderDetailBean, or the failure's call, exception,
 * code and message, to the callBack inherited from BaseModel. The class keeps no state of its own,
 * so each call is independent.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.VideoOrderDetailBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 描述：视频订单详情
 */

public class VideoOrderDetailModel extends BaseModel {

    public void getVideoOrderDetail(Long orderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        EcarCallBack<BaseBean, VideoOrderDetailBean> callBack = new EcarCallBack<BaseBean, VideoOrderDetailBean>() {

            @Override
            protected void onSucess(VideoOrderDetailBean videoOrderDetailBean) {
                VideoOrderDetailModel.this.callBack.successed(videoOrderDetailBean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable e, int code, String httpErrMsg) {
                VideoOrderDetailModel.this.callBack.failed(call, e, code, httpErrMsg);
            }
        };
        String methodName = "/oa/video/detail";
        HttpUtils.getInstance().getCall(methodName, GsonUtil.Map2Json(params), callBack);
    }
}
