/*
 * Creates a video order for a chapter, optionally with a coupon, by sending both ids to
 * /oa/video/save through HttpUtils.getCall. The returned VideoOrderDetailBean or the failure
 * details go to the callBack inherited from BaseModel, and nothing is cached here.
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
 * 描述：生成视频订单
 */

public class VideoOrderModel extends BaseModel {

    public void putVideoOrder(Long chapterId, Long couponId) {
        Map<String, Object> params = new HashMap<>();
        params.put("chapterId", chapterId);
        // The coupon id is sent under the key tickets, not couponId.
        params.put("tickets", couponId);
        EcarCallBack<BaseBean, VideoOrderDetailBean> callBack = new EcarCallBack<BaseBean, VideoOrderDetailBean>() {
            @Override
            protected void onSucess(VideoOrderDetailBean bean) {
                VideoOrderModel.this.callBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable e, int code, String httpErrMsg) {
                VideoOrderModel.this.callBack.failed(call, e, code, httpErrMsg);
            }
        };
        String methodName = "/oa/video/save";
        HttpUtils.getInstance().getCall(methodName, GsonUtil.Map2Json(params), callBack);
    }
}
