/*
 * Requests one page of feed items for a topic and column from /bbs/getPostsByTopic and hands the
 * item list to the caller's callback. A page counter on the instance drives the paging: a pull
 * resets it to 0, a load-more advances it before the request, and a failed load-more moves it
 * back. Because the counter lives on the instance, overlapping calls on one model share it.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.bean.commnity.ConditionBean;
import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.bean.commnity.FeedListBean;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.model.inter.ICommunityTopicListModel;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class CommunityTopicListModel extends BaseModel implements ICommunityTopicListModel {
    private int mPageSize = 10;
    private int mPageNumber = 0;

    @Override
    public void getTopicListData(final boolean isPull, String topics, String columnId , GetDatasResponseCallBack callBack) {
        ConditionBean conditionBean = new ConditionBean();
        conditionBean.setTopics(topics);

        Pageable pageable = new Pageable();
        // With the fixed page size of 10, a pull asks for page 0 (items 0 to 9), and each later
        // load-more asks for page 1, 2 and so on.
        if(isPull){
            mPageNumber = 0;
        }else {
            mPageNumber++;
        }
        //请求第几页，从0开始
        pageable.setPageNumber(mPageNumber);
        pageable.setPageSize(mPageSize);

        Map<String, Object> map = new HashMap<>();
        map.put("condition", conditionBean);
        map.put("pageable", pageable);
        map.put("columnId",columnId);

        EcarCallBack<BaseBean, FeedListBean> ecarCallBack = new EcarCallBack<BaseBean, FeedListBean>() {
            @Override
            protected void onSucess(FeedListBean feedListBean) {
                List<ContentBean> content = feedListBean.getContent();
                callBack.successed(content);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                callBack.failed(call,throwable,errorCode,message);
                // Rolling back only a load-more keeps the next load-more on the failed page: if
                // page 2 fails, the counter returns to 1, so the retry asks for 2 again.
                if (!isPull) {
                    mPageNumber--;
                }
            }
        };
        HttpUtils.getInstance().getCall("/bbs/getPostsByTopic", GsonUtil.Map2Json(map), ecarCallBack);
    }
}
