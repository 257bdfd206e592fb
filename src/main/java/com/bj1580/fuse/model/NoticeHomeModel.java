/*
 * Sends home-screen notice requests: fetching unread counts, marking the notices of one category
 * read, and marking all chats read. The first two report to the inherited callBack field.
 * readAllChatNotice reports through the ResponseCallback passed in.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.NoticeCountBean;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.VerifyUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class NoticeHomeModel extends BaseModel {

    public void getUnReadNoticeCount() {
        String url = "/oa/notification/unReadCount";
        // The empty map is still serialized and sent as the body.
        HashMap<String, Object> param = new HashMap<>();

        EcarCallBack<BaseBean, NoticeCountBean> callBack = new EcarCallBack<BaseBean,NoticeCountBean>(){

            @Override
            protected void onSucess(NoticeCountBean bean) {
                // The NoticeCountBean is passed on unchanged.
                NoticeHomeModel.this.callBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,String msg) {
                NoticeHomeModel.this.callBack.failed(call,t,code,msg);
            }
        };
        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);
    }


    public void readNotice(int index, Long id) {
        String url = "/oa/notification/read";
        String type = "";
        // Maps a screen index to a notice category: 2 NOTIFICATION, 3 COURSE_ORDER, 4 FRIEND, 8
        // COMMUNITY. Any other index keeps the initial type, and the request is still sent.
        switch (index) {
            case 2:
                type = "NOTIFICATION";
                break;
            case 3:
                type = "COURSE_ORDER";
                break;
            case 4:
                type = "FRIEND";
                break;
            case 8:
                type = "COMMUNITY";
                break;
        }

        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        // The id is added only when VerifyUtil does not report it as empty, so the whole category
        // is sent without one.
        if (!VerifyUtil.isEmpty(id)) {
            param.put("id", id);
        }

        EcarCallBack<BaseBean,Object> callBack = new EcarCallBack<BaseBean, Object>() {
            @Override
            protected void onSucess(Object bean) {
                NoticeHomeModel.this.callBack.successed(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code,String msg) {
                NoticeHomeModel.this.callBack.failed(call,t,code,msg);
            }
        };
        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);
    }


    /**
     * The callback is a raw ResponseCallback, so the result arrives as a plain Object.
     */
    public void readAllChatNotice(final ResponseCallback responseCallback) {
        String url = "/oa/chat/readAll";

        HashMap<String, Object> param = new HashMap<>();
        EcarCallBack<BaseBean, Object> callBack = new EcarCallBack<BaseBean, Object>() {
            @Override
            protected void onSucess(Object result) {
                // Success is reported as the result with code 0.
                responseCallback.response(result, 0, null);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                // Failure passes null and the code but drops the server message.
                responseCallback.response(null, code, null);
            }
        };
        HttpUtils.getInstance().getCall(url, GsonUtil.Map2Json(param), callBack);

    }
}
