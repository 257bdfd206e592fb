/*
 * Pages through the user's collected posts and collected articles. Both methods share one
 * pageNumber counter. A pull resets it to 0, and a load-more increments it before the request and
 * decrements it on failure, so a retry asks for the same page again. Results go to the
 * ResponseCallback passed into each call: the bean with code 0 on success, or null with the error
 * code and message on failure.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.CollectionArticleBean;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.bean.commnity.FeedListBean;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class MyCollectionModel extends BaseModel {

    /**
     * pageSize is sent only with post requests. The article request carries the page number alone.
     */
    private int pageSize = 10;
    private int pageNumber = 0;

    /**
     * 获取已收藏的帖子
     */
    public void getCollectedFeedData(final boolean isPull, final ResponseCallback<FeedListBean> responseCallback) {
        // For example, a pull requests page 0, then two load-mores request pages 1 and 2. If page
        // 2 fails, the counter drops back to 1, so the next load-more asks for page 2 again.
        if (isPull) {
            pageNumber = 0;
        } else {
            ++pageNumber;
        }

        Pageable pageable = new Pageable();
        pageable.setPageSize(pageSize);
        pageable.setPageNumber(pageNumber);
        Map<String, Object> map = new HashMap<>();
        map.put("pageable", pageable);

        EcarCallBack callBack = new EcarCallBack<BaseBean, FeedListBean>() {
            @Override protected void onSucess(FeedListBean result) {
                responseCallback.response(result, 0, null);
            }

            @Override protected void onEcarFailure(Call<BaseBean> serverCall, Throwable t, int errorCode, String responseMsg) {
                // A failed pull leaves the counter at 0, so nothing needs to be undone.
                if (!isPull) {
                    --pageNumber;
                }
                responseCallback.response(null, errorCode, responseMsg);
            }
        };

        String json = GsonUtil.Map2Json(map);
        HttpUtils.getInstance().getCall("/bbs/readMyRemarks", json, callBack);
    }


    /**
     * 获取已收藏的文章
     */
    public void getCollectedArticleData(final boolean isPull, final ResponseCallback<CollectionArticleBean> responseCallback) {
        if (isPull) {
            pageNumber = 0;
        } else {
            ++pageNumber;
        }

        Map<String, Object> map = new HashMap<>();
        // The article endpoint takes a bare "pageNum" instead of the Pageable object sent for
        // posts.
        map.put("pageNum", pageNumber);

        EcarCallBack callBack = new EcarCallBack<BaseBean, CollectionArticleBean>() {
            @Override protected void onSucess(CollectionArticleBean result) {
                responseCallback.response(result, 0, null);
            }

            @Override protected void onEcarFailure(Call<BaseBean> serverCall, Throwable t, int errorCode, String responseMsg) {
                if (!isPull) {
                    --pageNumber;
                }
                responseCallback.response(null, errorCode, responseMsg);
            }
        };

        String json = GsonUtil.Map2Json(map);
        HttpUtils.getInstance().getCall("/act/article/collectList", json, callBack);
    }
}
