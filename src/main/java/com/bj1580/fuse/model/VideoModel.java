/*
 * Loads one video chapter's detail and keeps the last successful result in videoDetail, which the
 * query methods read afterwards. getVideoDetail stores the bean before forwarding it to the
 * inherited callBack, so isVideoFree, isBuyed and getFirstNotStudyVideo reflect only a completed
 * request. Before any success, the first two return false.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.VideoChapterDetail;
import com.bj1580.fuse.bean.VideoSectionBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 描述：视频model
 */

public class VideoModel extends BaseModel {

    private VideoChapterDetail videoDetail;

    public void getVideoDetail(Long chapterId) {
        Map<String, Object> params = new HashMap<>();
        params.put("chapterId",chapterId);
        EcarCallBack<BaseModel, VideoChapterDetail> callBack = new EcarCallBack<BaseModel, VideoChapterDetail>() {
            @Override
            protected void onSucess(VideoChapterDetail bean) {
                videoDetail = bean;
                VideoModel.this.callBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseModel> call, Throwable e, int code, String httpErrMsg) {
                VideoModel.this.callBack.failed(call, e, code, httpErrMsg);
            }
        };
        String methodName = "/oa/video/getChapterDetail";
        HttpUtils.getInstance().getCall(methodName, GsonUtil.Map2Json(params), callBack);
    }

    public boolean isVideoFree() {
        boolean isVideoFree = false;
        if (videoDetail != null) {
            isVideoFree = videoDetail.isFree();
        }
        return isVideoFree;
    }

    /**
     * Counts as bought only when the chapter is not free and remainingDays is present and above
     * zero. A paid chapter with 0 days returns false, and a free chapter returns false whatever
     * its days.
     */
    public boolean isBuyed() {
        boolean hasRemainingDays = videoDetail != null &&
                videoDetail.getRemainingDays() != null &&
                videoDetail.getRemainingDays() > 0;

        return !isVideoFree() && hasRemainingDays;
    }

    /**
     * Returns the first section not yet studied, in list order. If every section is studied it
     * falls back to the first one, and with a null or empty list it returns null. videoDetail must
     * already be loaded.
     */
    public VideoSectionBean getFirstNotStudyVideo() {
        VideoSectionBean baseBean = null;
        if (videoDetail.getSections() != null) {
            List<VideoSectionBean> videBeanList = videoDetail.getSections();
            if (videBeanList.size() > 0) {
                for (VideoSectionBean video : videBeanList) {
                    if (!video.isStudy()) {
                        return video;
                    }
                }
                baseBean = videBeanList.get(0);
            }
        }
        return baseBean;
    }
}
