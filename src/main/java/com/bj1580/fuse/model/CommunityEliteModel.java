/*
 * Builds a board's featured feed by merging two requests. A pull refresh fetches pinned posts and
 * recommended posts together, while a load-more fetches only the next page of recommended posts.
 * Both responses write into one shared list, pinned posts at the front and recommended posts at
 * the end. Two finish flags gate delivery, so after a refresh the caller receives the list only
 * once both parts have arrived. The page number carries over between calls, is reset by a pull and
 * is rolled back when a load-more fails.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.bean.commnity.FeedListBean;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.model.inter.ICommunityNewModel;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.log.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class CommunityEliteModel extends BaseModel implements ICommunityNewModel {
    /**
     * Result list for the current call. It is replaced at the start of every getFeedDatas, so a
     * load-more delivers only the new page.
     */
    private List<ContentBean> mFeedDatas;
    private String TAG = getClass().getName().toString();
    private int mPageSize = 10;
    private int mPageNumber = 0;
    /**
     * Each response sets its own flag, and addData delivers only when both are true. A pull clears
     * both flags. A load-more leaves them as they are, so once a refresh has completed both parts,
     * each later page is delivered as soon as its recommended response arrives.
     */
    private boolean mGetTopFinish = false;
    private boolean mGetHotFinish = false;
    //精选

    /**
     * @param columnId       版块id
     * @param type           请求标识
     * @param isPull         判断上拉或者下拉（true为下拉，false为上拉）
     * @param responseCallBack 回调
     */
    @Override
    public void getFeedDatas(String columnId, int type, final boolean isPull, final GetDatasResponseCallBack responseCallBack) {
        mFeedDatas = new ArrayList<>();
        Pageable pageable = new Pageable();
        if (isPull) {
            mPageNumber = 0;
            mGetTopFinish = false;
            mGetHotFinish = false;
        } else {
            mPageNumber++;
        }
        pageable.setPageNumber(mPageNumber);
        pageable.setPageSize(mPageSize);

        Map<String, Object> mapCondition = new HashMap<>();
        mapCondition.put("columnId", columnId);
        mapCondition.put("type", type);
        mapCondition.put("pageable", pageable);

        // Pinned posts are fetched only on a refresh, using the same map, including the same
        // pageable, as the recommended request.
        if (isPull) {
            getTopData(mapCondition, responseCallBack);
        }
        getEliteData(mapCondition,isPull,responseCallBack);
    }

    private void getEliteData(Map<String, Object> map,final boolean isPull,final GetDatasResponseCallBack callBack){
        EcarCallBack<BaseBean, FeedListBean>callBack1=new EcarCallBack<BaseBean, FeedListBean>() {
            @Override
            protected void onSucess(FeedListBean data) {
                List<ContentBean> content = data.getContent();
                mGetHotFinish = true;
                // Recommended posts are appended, so they always come after any pinned posts
                // already in the list.
                mFeedDatas.addAll(content);
                addData(callBack);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int errorNo, String strMsg) {
                // Only a load-more advanced the counter, so only a load-more rolls it back; a
                // failed page 3 request returns mPageNumber to 2.
                if (!isPull) {
                    mPageNumber--;
                    }
                callBack.failed(call, t, errorNo, strMsg);
            }
        };
        HttpUtils.getInstance().getCall("/bbs/recommendPosts", GsonUtil.Map2Json(map), callBack1);
    }

    private void getTopData(Map<String, Object> mapCondition,
                            final GetDatasResponseCallBack responseCallBack) {
        EcarCallBack<BaseBean, FeedListBean> callBack=new EcarCallBack<BaseBean, FeedListBean>() {
            @Override
            protected void onSucess(FeedListBean data) {
                List<ContentBean> content = data.getContent();
                mGetTopFinish = true;
                // Inserting at index 0 keeps pinned posts ahead of recommended ones, whichever
                // response arrives first.
                mFeedDatas.addAll(0, content);
                addData(responseCallBack);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorNo, String strMsg) {
                // mGetTopFinish stays false after this failure, so the recommended result of the
                // same refresh is held back by addData, and only this failure reaches the caller.
                responseCallBack.failed(call, t, errorNo, strMsg);
            }
        };
        HttpUtils.getInstance().getCall("/bbs/topPosts",GsonUtil.Map2Json(mapCondition),callBack);
    }


    /**
     * Both responses call this; the one that completes second triggers the single successed call.
     */
    private void addData(GetDatasResponseCallBack responseCallback) {
        L.t(TAG).d(" 请求标识 mGetTopFinish == " + mGetTopFinish + "---- mGetHotFinish: === " + mGetHotFinish);
        if (mGetHotFinish && mGetTopFinish) {
            responseCallback.successed(mFeedDatas);
        }
    }
}
