/*
 * Requests the score leaderboard from "/oa/score/leader". Numeric flag and subject values are
 * translated into the server's type and part strings, the saved district code is added, and the
 * ScorePKBean or the failure is forwarded to the callBack inherited from BaseModel.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.ScorePKBean;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.PreferenceManager;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class MonthRankChildModel extends BaseModel {

    /**
     * 获取成绩排行数据
     *
     * @param flag    1 为全国，否则为本市
     * @param subject 3 为科目四，否则为科目一
     */
    public void getRankListData(int flag, int subject) {
        // The district code is read as an int with a default of 110000 when none is saved, and is
        // sent as a string.
        String districtCode = String.valueOf(PreferenceManager.getInt(FuseApplication.mContext, "districtCode", 110000));
        String type;
        String part;

        // Only exact matches pick the first branch. flag 1 with subject 3 sends NATION and FOUR.
        // flag 2 with subject 1 sends CITY and ONE.
        if (flag == 1) {
            type = "NATION";
        } else {
            type = "CITY";
        }

        if (subject == 3) {
            part = "FOUR";
        } else {
            part = "ONE";
        }

        Map<String, Object> map = new HashMap<>();
        map.put("part", part);
        map.put("type", type);
        map.put("districtCode", districtCode);

        EcarCallBack callBack = new EcarCallBack<BaseBean, ScorePKBean>() {
            @Override protected void onSucess(ScorePKBean result) {
                MonthRankChildModel.this.callBack.successed(result);
            }

            @Override protected void onEcarFailure(Call<BaseBean> serverCall, Throwable t, int errorCode, String responseMsg) {
                MonthRankChildModel.this.callBack.failed(serverCall, t, errorCode, responseMsg);
            }
        };

        String json = GsonUtil.Map2Json(map);
        HttpUtils.getInstance().getCall("/oa/score/leader", json, callBack);
    }
}
