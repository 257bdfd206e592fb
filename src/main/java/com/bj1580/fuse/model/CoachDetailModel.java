/*
 * Loads one coach's detail by id and checks whether a given user is a friend in the coach role.
 * Detail results go to the callBack field read from BaseModel. The friend check reports through a
 * ResponseCallback passed in by the caller: the bean with error number 0 and a null message on
 * success, or a null bean with the server's error on failure. Neither method keeps state between
 * calls.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.IsFriendBean;
import com.bj1580.fuse.bean.register.SchoolCoach;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class CoachDetailModel extends BaseModel {

    public static final String RES_SCHOOL_GET_SCHOOL_COACH_DETAIL = "/res/school/getSchoolCoachDetail";

    /**
     * The id is sent under the key coachId and is put into the map unchanged.
     */
    public void getCoachDetail(Long id) {
        Map<String, Object> map = new HashMap<>();
        map.put("coachId", id);
        EcarCallBack<BaseBean, SchoolCoach> callBack = new EcarCallBack<BaseBean, SchoolCoach>() {
            @Override
            protected void onSucess(SchoolCoach data) {
                CoachDetailModel.this.callBack.successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorNo, String strMsg) {
                CoachDetailModel.this.callBack.failed(call, t, errorNo, strMsg);
            }
        };
        HttpUtils.getInstance().getCall(RES_SCHOOL_GET_SCHOOL_COACH_DETAIL,
                GsonUtil.Map2Json(map), callBack);
    }

    /**
     * 查询是否为好友
     *
     * @param userId
     * @param responseCallBack
     */
    public void getIsFriend(Long userId, final ResponseCallback<IsFriendBean> responseCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("friendId", userId);
        // The role is a fixed string, so every call of this method asks about a friendship in the
        // COACH role.
        map.put("role", "COACH");
        EcarCallBack<BaseBean, IsFriendBean> callBack = new EcarCallBack<BaseBean, IsFriendBean>() {
            @Override
            protected void onSucess(IsFriendBean data) {
                // Success is signalled by errorNo 0 and a null message. Failure passes a null bean
                // together with the error number and message from the request.
                responseCallBack.response(data, 0, null);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorNo, String strMsg) {
                responseCallBack.response(null, errorNo, strMsg);
            }
        };
        HttpUtils.getInstance().getCall("/crm/friend/isFriend", GsonUtil.Map2Json(map), callBack);
    }
}
