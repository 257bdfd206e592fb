/*
 * Fetches the logged-in user's friend list from "/crm/friend/getFriendLs" without parameters, and
 * forwards the SearchFriendBean list, or the call, throwable, code and message on failure, to the
 * callBack inherited from BaseModel.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.SearchFriendBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class MyFriendsMsgModel extends BaseModel {

    /**
     * 获取当前登录用户好友列表
     */
    public void getMyFriendsMsgData() {
        Map<String, Object> map = new HashMap<>();

        // The generic types let onSucess receive the parsed list directly. It is passed on without
        // being copied or filtered.
        EcarCallBack callBack = new EcarCallBack<BaseBean, List<SearchFriendBean>>() {
            @Override protected void onSucess(List<SearchFriendBean> result) {
                MyFriendsMsgModel.this.callBack.successed(result);
            }

            @Override protected void onEcarFailure(Call<BaseBean> serverCall, Throwable t, int errorCode, String responseMsg) {
                MyFriendsMsgModel.this.callBack.failed(serverCall, t, errorCode, responseMsg);
            }
        };

        String json = GsonUtil.Map2Json(map);
        HttpUtils.getInstance().getCall("/crm/friend/getFriendLs", json, callBack);
    }

}
