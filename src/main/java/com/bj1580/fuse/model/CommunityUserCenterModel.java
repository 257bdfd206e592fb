/*
 * Fetches a user's feed page by page from /bbs/information, and creates a chat session with a
 * friend through /crm/friend/getChatInfo. Each result goes to the callback passed with that call.
 * The feed uses an instance page counter that a pull resets to 0, a load-more advances before the
 * request, and a failed load-more moves back. The chat call keeps no state.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.bean.commnity.ConditionBean;
import com.bj1580.fuse.bean.commnity.ContentBean;
import com.bj1580.fuse.bean.commnity.FeedListBean;
import com.bj1580.fuse.bean.commnity.GetChatInfoBean;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.model.inter.ICommunityUserCenterModel;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class CommunityUserCenterModel extends BaseModel implements ICommunityUserCenterModel {

    private int mPageSize = 10;
    private int mPageNumber = 0;


    /**
     *  获取用户详情
     * @param isPull
     * @param userId
     * @param callBack
     */
    @Override
    public void getFeedListData(final boolean isPull, Long userId ,GetDatasResponseCallBack callBack) {
        ConditionBean conditionBean = new ConditionBean();
        conditionBean.setUserId(userId);

        Pageable pageable = new Pageable();
        // The page size is fixed at 10, so a pull sends page 0 and each load-more sends the next
        // page number.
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

        EcarCallBack<BaseBean, FeedListBean> ecarCallBack = new EcarCallBack<BaseBean, FeedListBean>() {
            @Override
            protected void onSucess(FeedListBean feedListBean) {
                List<ContentBean> content = feedListBean.getContent();
                callBack.successed(content);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                // The counter is rolled back before the caller hears of the failure, so a retry
                // started from failed() asks for the same page. For example, page 3 fails, the
                // counter returns to 2, and the retry sends 3 again.
                if (!isPull) {
                    mPageNumber--;
                }
                callBack.failed(call,throwable,errorCode,message);
            }
        };
        HttpUtils.getInstance().getCall("/bbs/information", GsonUtil.Map2Json(map), ecarCallBack);
    }

    /**
     *  创建与指定朋友之间的会话信息
     * @param friendId
     * @param getChatInfocallBack
     */
    public void getChatInfo(String friendId, final GetDatasResponseCallBack getChatInfocallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("friendId", friendId);

        EcarCallBack<BaseBean, GetChatInfoBean> ecarCallBack = new EcarCallBack<BaseBean, GetChatInfoBean>() {
            @Override
            protected void onSucess(GetChatInfoBean getChatInfoBean) {
                // The session bean is passed on exactly as the request returned it, without
                // unpacking any field.
                getChatInfocallBack.successed(getChatInfoBean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                getChatInfocallBack.failed(call, throwable, errorCode, message);
            }
        };
        // The body is a JSON object holding only the friend id under the key friendId.
        HttpUtils.getInstance().getCall("/crm/friend/getChatInfo", GsonUtil.Map2Json(map), ecarCallBack);
    }
}
