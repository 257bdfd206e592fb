/*
 * Loads the list of chat conversations from /oa/chat/conversation with an empty JSON object as the
 * body. It reports the list, or the failure, through the callBack field inherited from BaseModel.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.NotificationChatBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class ConversationListModel extends BaseModel{
    public void getConversationListData() {
        HashMap<String, Object> map = new HashMap<>();
        // The local variable named callBack hides the inherited field. The handlers therefore
        // reach the field through ConversationListModel.this.callBack instead of the plain name.
        EcarCallBack<BaseBean, List<NotificationChatBean>> callBack = new EcarCallBack<BaseBean, List<NotificationChatBean>>() {
            @Override
            protected void onSucess(List<NotificationChatBean> notificationChatBeen) {
                ConversationListModel.this.callBack.successed(notificationChatBeen);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                ConversationListModel.this.callBack.failed(call,throwable,errorCode,message);
            }
        };

        HttpUtils.getInstance().getCall("/oa/chat/conversation",GsonUtil.Map2Json(map),callBack);
    }
}
