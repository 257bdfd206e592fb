/*
 * Requests the topic names for a column from /bbs/getTopics and passes the resulting string list,
 * or the failure details, straight to the given callback.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class CommunityInsertTopicModel  extends BaseModel{

    public void getTopicListDatas(String columnId, final GetDatasResponseCallBack callBack1){
        Map<String, Object> map = new HashMap<>();
        map.put("columnId", columnId);

        // The response body is parsed as a list of strings. No paging or state is kept, so every
        // call is independent.
        EcarCallBack topicCallBack = new EcarCallBack<BaseBean,ArrayList<String>>() {
            @Override
            protected void onSucess(ArrayList<String> result) {
                callBack1.successed(result);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call , Throwable t  ,int reason ,String errmsg) {
                callBack1.failed(call , t,reason,errmsg);
            }

        };
        HttpUtils
                .getInstance()
                .getCall("/bbs/getTopics",GsonUtil.Map2Json(map),topicCallBack);
    }
}
