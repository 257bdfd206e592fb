/*
 * Two requests about a chapter's sections. getVideoSection fetches the section list and forwards
 * it or the failure to the inherited callBack, while putVideoIsStudy reports a viewed section and
 * ignores the outcome. Both build a map keyed by chapterId, with sectionId added for the report,
 * serialize it with GsonUtil.Map2Json and send it through HttpUtils.getCall.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.VideoSectionBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 描述：获取课时列表请求
 */

public class VideoSectionModel extends BaseModel {

    public void getVideoSection(Long chapterId) {
        Map<String, Object> params = new HashMap<>();
        params.put("chapterId", chapterId);
        EcarCallBack<BaseBean, List<VideoSectionBean>> callBack = new EcarCallBack<BaseBean, List<VideoSectionBean>>() {
            @Override
            protected void onSucess(List<VideoSectionBean> videoSectionBeen) {
                VideoSectionModel.this.callBack.successed(videoSectionBeen);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable e, int code, String httpErrMsg) {
                VideoSectionModel.this.callBack.failed(call, e, code, httpErrMsg);
            }
        };
        String methodName = "/oa/video/getSectionList";
        HttpUtils.getInstance().getCall(methodName, GsonUtil.Map2Json(params), callBack);
    }

    // 上报课时观看记录，结果不做处理
    public void putVideoIsStudy(Long sectionId,Long chapterId) {
        Map<String, Object> params = new HashMap<>();
        params.put("chapterId", chapterId);
        params.put("sectionId", sectionId);
        // The inherited callBack is not invoked on either outcome, so a screen listening for
        // getVideoSection results sees nothing from this request.
        EcarCallBack<BaseBean, List<VideoSectionBean>> callBack = new EcarCallBack<BaseBean, List<VideoSectionBean>>() {
            @Override
            protected void onSucess(List<VideoSectionBean> bean) {

            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable e, int code, String httpErrMsg) {
            }
        };
        String methodName = "/oa/video/saveViewRecord";
        HttpUtils.getInstance().getCall(methodName, GsonUtil.Map2Json(params), callBack);
    }
}
