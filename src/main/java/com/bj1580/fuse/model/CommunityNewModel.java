/*
 * Loads the newest-posts feed for a column into one list shared by the callbacks. A
 * pull-to-refresh also requests the pinned top posts in parallel and resets the page to 0. A
 * load-more asks only for the next page of new posts. Each success sets its finish flag and adds
 * its posts to mFeedDatas, top posts in front. The list reaches the caller only when both flags
 * are true. A load-more therefore depends on the top flag still being true from the last refresh.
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

public class CommunityNewModel extends BaseModel implements ICommunityNewModel {

    private String TAG = getClass().getName().toString();
    private int mPageSize = 10;
    private int mPageNumber = 0;
    /**
     * Replaced on every getFeedDatas call. Both request callbacks add into whichever list is
     * current when they run.
     */
    private List<ContentBean> mFeedDatas;
    /**
     * Delivery gates: addData passes the list on only when both are true.
     */
    private boolean mGetTopFinish = false;
    private boolean mGetNewFinish = false;


    @Override
    public void getFeedDatas(String columnId, int imageType, boolean isPullToRefresh, final GetDatasResponseCallBack getDatasResponseCallBack) {
        mFeedDatas = new ArrayList<>();
        // Reset so that delivery waits for this call's new posts.
        mGetNewFinish = false;

        Pageable pageable = new Pageable();
        if (isPullToRefresh) {
            mPageNumber = 0;
        } else {
            mPageNumber++;
        }
        pageable.setPageNumber(mPageNumber);
        pageable.setPageSize(mPageSize);
        Map<String, Object> map = new HashMap<>();
        map.put("columnId", columnId);
        map.put("type", imageType);
        map.put("pageable", pageable);

        // The top flag is reset only here. On a load-more it keeps the value from the last
        // refresh.
        if (isPullToRefresh){
            mGetTopFinish = false;
            getTopData(map, getDatasResponseCallBack);
        }
        getNewData(map, isPullToRefresh,getDatasResponseCallBack);

    }

    private void getNewData(Map<String, Object> map, final boolean isPullToRefresh, final GetDatasResponseCallBack responseCallBack) {
        EcarCallBack ecarCallBack = new EcarCallBack<BaseBean, FeedListBean>() {
            @Override
            protected void onSucess(FeedListBean result) {
                List<ContentBean> mContents = result.getContent();
                mGetNewFinish = true;
                // New posts are appended after any top posts already present.
                mFeedDatas.addAll(mContents);
                addData(responseCallBack);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int code, String msg) {
                responseCallBack.failed(call, t, code, msg);
                // Rolls the page back so that a retried load-more asks for the same page.
                if (!isPullToRefresh) {
                    mPageNumber--;
                }
            }
        };
        HttpUtils
                .getInstance()
                .getCall("/bbs/newPosts", GsonUtil.Map2Json(map), ecarCallBack);
    }

    private void getTopData(Map<String, Object> map, final GetDatasResponseCallBack responseCallBack) {

        EcarCallBack ecarCallBack = new EcarCallBack<BaseBean, FeedListBean>() {
            @Override
            protected void onSucess(FeedListBean result) {
                List<ContentBean> mContents = result.getContent();
                mGetTopFinish = true;
                // Inserting at index 0 keeps top posts first, whichever response arrives first.
                // New posts [a, b] followed later by top posts [t] give [t, a, b].
                mFeedDatas.addAll(0,mContents);
                addData(responseCallBack);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                // The top flag stays false, so for this refresh addData never delivers, even after
                // the new posts arrive.
                responseCallBack.failed(call, t, code, msg);
            }
        };

        HttpUtils
                .getInstance()
                .getCall("/bbs/topPosts", GsonUtil.Map2Json(map), ecarCallBack);
    }



    private void addData(GetDatasResponseCallBack getDatasResponseCallBack){
        L.t(TAG).d(" 请求标识 mGetTopFinish == "+mGetTopFinish + "---- mGetHotFinish: === "+mGetNewFinish);
        if (mGetNewFinish && mGetTopFinish){
            getDatasResponseCallBack.successed(mFeedDatas);
        }
    }
}
