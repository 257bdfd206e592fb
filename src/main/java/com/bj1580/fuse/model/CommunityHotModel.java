/*
 * Fetches one page of hot posts for a column and hands the post list, or the failure, to the
 * caller's callback. The only state is the page counter. A pull-to-refresh resets it to 0 and a
 * load-more advances it before the request is built. A failed load-more moves it back, so that a
 * retry asks for the same page again.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class CommunityHotModel extends BaseModel implements ICommunityNewModel {

    private String TAG = getClass().getName().toString();
    private int mPageSize = 10;
    /**
     * Zero-based page index of the last request. The async failure callback reads and changes it
     * as well as getFeedDatas.
     */
    private int mPageNumber = 0;

    @Override
    public void getFeedDatas(String columnId, int imageType, boolean isPullToRefresh, GetDatasResponseCallBack getDatasResponseCallBack) {
        Pageable pageable = new Pageable();
        // After pages 0 and 1 have loaded, a load-more sends page 2. If that request fails, the
        // counter drops back to 1, and the next load-more sends 2 again.
        if (isPullToRefresh) {
            mPageNumber 	= 	0;
        }else {
            mPageNumber++;
        }
        pageable.setPageNumber(mPageNumber);
        pageable.setPageSize(mPageSize);
        Map<String, Object> map = new HashMap<>();
        map.put("columnId", columnId);
        map.put("type", imageType);
        map.put("pageable", pageable);
        getHotData(map,isPullToRefresh,getDatasResponseCallBack);
    }

    private void getHotData(Map<String, Object> map,final boolean isPullToRefresh,final GetDatasResponseCallBack callBack) {
        EcarCallBack ecarCallBack = new EcarCallBack<BaseBean, FeedListBean>() {
            @Override
            protected void onSucess(FeedListBean result) {
                List<ContentBean> mContents = result.getContent();
                callBack.successed(mContents);
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t ,int code,String msg) {
                // A refresh always sent page 0, so there is nothing to roll back.
                if (!isPullToRefresh){
                    mPageNumber--;
                }
                callBack.failed(call,t,code,msg);
            }
        };
        HttpUtils
                .getInstance()
                .getCall("/bbs/hotPosts",GsonUtil.Map2Json(map),ecarCallBack);
    }
}
