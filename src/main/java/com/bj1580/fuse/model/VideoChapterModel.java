/*
 * Fetches video chapter lists from one endpoint for two platform codes, with optional paging, and
 * returns results to the GetDatasResponseCallBack passed with each call rather than to the
 * inherited callBack. Both methods share pageNumber and pageSize on the instance. A non-refresh
 * paged request advances pageNumber before sending, success stores the server's page size, and
 * failure steps the page back. The two methods read isCommon in opposite senses:
 * getVideoChapterList pages when it is true, getNmgVideoChapterList when it is false.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.bean.VideoChapterContent;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 描述：视频章节列表 model
 */

public class VideoChapterModel extends BaseModel {

    //页数
    private int pageNumber = 0;
    //一页的总的条数
    private int pageSize = 0;

    /**
     * 获取章节列表
     *
     * @param isRefresh 上拉刷新还是下拉刷新
     * @param part      tabCode 不能为空
     * @param isCommon  是否 分页
     */
    public void getVideoChapterList(final boolean isRefresh, String part, boolean isCommon,
                                    final GetDatasResponseCallBack<VideoChapterContent> getDatasCallBack) {
        HttpUtils mHttpUtils = HttpUtils.getInstance();
        //无论是否用拉动分页,总会携带此参数
        Map<String, Object> params = new HashMap<>(4);
        params.put("platformCode", "STU");
        params.put("part", part);

        //如果使用上拉分页则需添加该字段
        if (isCommon) {
            Pageable pageable = new Pageable();
            // A refresh resets to page 0; otherwise the page after the last one sent is requested,
            // e.g. 0 becomes 1. This counter is shared with getNmgVideoChapterList, so alternating
            // the two methods continues a single count.
            int pageNumber = isRefresh ? 0 : this.pageNumber + 1;
            this.pageNumber = pageNumber;
            pageable.setPageNumber(pageNumber);
            // Until a successful response has reported a page size, none is set on the Pageable.
            if (pageSize != 0) {
                pageable.setPageSize(pageSize);
            }
            params.put("pageable", pageable);
        }
        // Here special is the negation of isCommon, so it is true exactly when no pageable is
        // attached.
        params.put("special", !isCommon);
        EcarCallBack<BaseBean, VideoChapterContent> callBack =
                new EcarCallBack<BaseBean, VideoChapterContent>() {
                    @Override
                    protected void onSucess(VideoChapterContent videoChapterContent) {
                        // Stored on the instance and reused by the next paged request from either
                        // method.
                        pageSize = videoChapterContent.getPageSize();
                        getDatasCallBack.successed(videoChapterContent);
                    }

                    @Override
                    protected void onEcarFailure(Call<BaseBean> call, Throwable e, int eCode, String httpStatusStr) {
                        //请求失败,还原page
                        if (!isRefresh) {
                            --pageNumber;
                        }
                        getDatasCallBack.failed(call, e, eCode, httpStatusStr);
                    }
                };
        String methodName = "/oa/video/getChapterList";
        mHttpUtils.getCall(methodName, GsonUtil.Map2Json(params), callBack);
    }

    /**
     * 内蒙古章节列表
     *
     * @param isRefresh 上拉刷新还是下拉刷新
     * @param part      tabCode 不能为空
     * @param isCommon  是否 不分页
     */
    public void getNmgVideoChapterList(final boolean isRefresh, String part, boolean isCommon,
                                       final GetDatasResponseCallBack<VideoChapterContent> getDatasCallBack) {
        // Same flow as getVideoChapterList with platform code NMG_JP, except that paging is
        // attached when isCommon is false, and special carries isCommon unchanged.
        HttpUtils mHttpUtils = HttpUtils.getInstance();
        //无论是否用拉动分页,总会携带此参数
        Map<String, Object> params = new HashMap<>(4);
        params.put("platformCode", "NMG_JP");
        params.put("part", part);

        //如果使用上拉分页则需添加该字段
        if (!isCommon) {
            Pageable pageable = new Pageable();
            int pageNumber = isRefresh ? 0 : this.pageNumber + 1;
            this.pageNumber = pageNumber;
            pageable.setPageNumber(pageNumber);
            if (pageSize != 0) {
                pageable.setPageSize(pageSize);
            }
            params.put("pageable", pageable);
        }
        params.put("special", isCommon);
        EcarCallBack<BaseBean, VideoChapterContent> callBack =
                new EcarCallBack<BaseBean, VideoChapterContent>() {
                    @Override
                    protected void onSucess(VideoChapterContent videoChapterContent) {
                        pageSize = videoChapterContent.getPageSize();
                        getDatasCallBack.successed(videoChapterContent);
                    }

                    @Override
                    protected void onEcarFailure(Call<BaseBean> call, Throwable e, int eCode, String httpStatusStr) {
                        //请求失败,还原page
                        if (!isRefresh) {
                            --pageNumber;
                        }
                        getDatasCallBack.failed(call, e, eCode, httpStatusStr);
                    }
                };
        String methodName = "/oa/video/getChapterList";
        mHttpUtils.getCall(methodName, GsonUtil.Map2Json(params), callBack);
    }

}
