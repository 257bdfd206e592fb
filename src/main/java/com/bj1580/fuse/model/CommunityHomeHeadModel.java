/*
 * Sends a column id to /bbs/getIntelligentList and passes the returned ExamSuperManBean, or the
 * failure details, straight to the caller's callback. Nothing is kept between calls, so each
 * request stands alone.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.commnity.ExamSuperManBean;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.model.inter.ICommunityHomeHeadModel;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class CommunityHomeHeadModel extends BaseModel implements ICommunityHomeHeadModel {

    private String TAG = getClass().getName().toString();

    @Override
    public void getSuperManHeadDatas(String columnId, final GetDatasResponseCallBack responseCallBack) {
        // The request body holds only the columnId key, sent as the caller gives it.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("columnId", columnId);

        EcarCallBack<BaseBean, ExamSuperManBean> callBack = new EcarCallBack<BaseBean, ExamSuperManBean>() {
            @Override
            protected void onSucess(ExamSuperManBean data) {
                responseCallBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorNo, String strMsg) {
                // Failures are forwarded unchanged with the call, the throwable, the error number
                // and the message.
                responseCallBack.failed(call, t, errorNo, strMsg);
            }
        };

        HttpUtils.getInstance().getCall("/bbs/getIntelligentList",GsonUtil.Map2Json(stringObjectMap),callBack);
    }
}
