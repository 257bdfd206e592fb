/*
 * Requests the learn-to-drive process archive list from "/act/archive/list" and forwards either
 * the LearnCarDocBean list or the failure details, unchanged, to the callBack inherited from
 * BaseModel.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.LearnCarDocBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class LearnCourseModel extends BaseModel {

    /**
     * 获取学车流程 Data
     */
    public void getLearnCourseData() {
        // No parameters are sent. The map stays empty and is still serialized, because getCall
        // takes a JSON body.
        Map<String, Object> map = new HashMap<>();

        EcarCallBack callBack = new EcarCallBack<BaseBean, List<LearnCarDocBean>>() {
            @Override
            protected void onSucess(List<LearnCarDocBean> result) {
                LearnCourseModel.this.callBack.successed(result);
            }

            @Override protected void onEcarFailure(Call<BaseBean> serverCall, Throwable t, int errorCode, String responseMsg) {
                LearnCourseModel.this.callBack.failed(serverCall, t, errorCode, responseMsg);
            }
        };

        String json = GsonUtil.Map2Json(map);
        HttpUtils.getInstance().getCall("/act/archive/list", json, callBack);
    }
}
