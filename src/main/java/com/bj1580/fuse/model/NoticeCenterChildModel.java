/*
 * Sends the notification-center requests. It loads a paged list of notifications filtered by type,
 * answers a friend request attached to a notification, and marks notifications as read. List
 * paging keeps its page in mPageNumber. A pull resets the page to 0, a load-more raises it before
 * the request, and a failed load-more lowers it again. List results go to the inherited callBack
 * field. The friend-handling and read-marking methods report to the callback passed in.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.NotificationReceiverListBean;
import com.bj1580.fuse.bean.Pageable;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.VerifyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class NoticeCenterChildModel extends BaseModel {

    /**
     * Sent on every list request as the Pageable page size.
     */
    private int mPageSize = 10;
    /**
     * Kept between calls, so a load-more continues from the last page requested.
     */
    private int mPageNumber = 0;

    //获取通知列表
    public void getNoticeListDataByType(final String type, final boolean isPull) {
        String url = "/oa/notification/getNotificationLs";

        // For example, a pull followed by two load-mores requests pages 0, 1 and 2.
        if (isPull) {
            mPageNumber = 0;
        } else {
            mPageNumber++;
        }

        Pageable pageable = new Pageable();
        pageable.setPageSize(mPageSize);
        pageable.setPageNumber(mPageNumber);


        // Wrapping type in Condition makes the JSON body carry it nested under condition, next to
        // pageable.
        Condition condition = new Condition(type);

        Map<String, Object> param = new HashMap<>();
        param.put("condition", condition);
        param.put("pageable", pageable);


        EcarCallBack<BaseBean, List<NotificationReceiverListBean>> callBack = new EcarCallBack<BaseBean, List<NotificationReceiverListBean>>() {
            @Override
            protected void onSucess(List<NotificationReceiverListBean> bean) {
                NoticeCenterChildModel.this.callBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,String msg) {
                NoticeCenterChildModel.this.callBack.failed(call, t, code, msg);
                if (!isPull) {
                    // Undoes the increment above, so retrying a failed load-more asks for the same
                    // page.
                    mPageNumber--;
                }
            }
        };
        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);
    }

    /**
     * Holds only the type filter; it exists so the serialized body has a nested condition object.
     */
    class Condition {
        private String type;

        public Condition(String type) {
            this.type = type;
        }
    }

    /**
     * handleFlag and the ids are passed through unchecked. The raw callback type means the result
     * reaches the caller without a generic type.
     */
    public void handleFriends(String friendId, Long notificationId, int handleFlag, final GetDatasResponseCallBack handleFridedCallback) {
        String url = "/crm/friend/handleFriend";

        Map<String, Object> param = new HashMap<>();
        param.put("friendId", friendId);
        param.put("handleFlag", handleFlag);
        param.put("notificationId", notificationId);


        EcarCallBack<BaseBean, List<NotificationReceiverListBean>> callBack = new EcarCallBack<BaseBean, List<NotificationReceiverListBean>>() {
            @Override
            protected void onSucess(List<NotificationReceiverListBean> bean) {
                // Passes the response on as a list of NotificationReceiverListBean, unchanged.
                handleFridedCallback.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,String msg) {
                handleFridedCallback.failed(call, t, code, msg);
            }
        };
        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);
    }

    //已读某条通知
    public void readNotice(String id, String type, final GetDatasResponseCallBack handleFridedCallback) {
        String url = "/oa/notification/read";
        Map<String, Object> param = new HashMap<>();
        // The id goes in only when VerifyUtil does not report it as empty; otherwise the body
        // carries only the type.
        if (!VerifyUtil.isEmpty(id)) {
            param.put("id", id);
        }
        param.put("type", type);//NOTIFICATION, FRIEND, COURSE_ORDER, COMMUNITY

        EcarCallBack<BaseBean, List<NotificationReceiverListBean>> callBack = new EcarCallBack<BaseBean, List<NotificationReceiverListBean>>() {
            @Override
            protected void onSucess(List<NotificationReceiverListBean> bean) {
                // Reports to the callback argument, not the inherited callBack field.
                handleFridedCallback.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,String msg) {
                handleFridedCallback.failed(call, t, code, msg);
            }
        };
        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);
    }

}
