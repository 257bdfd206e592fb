/*
 * Fetches shuttle-bus lines in three ways: near a position for a school, all lines of a school,
 * and the lines the user has collected. Each request reports to the inherited responseCallback,
 * with the list and code 0 on success, or with null data and the server's code and message on
 * failure.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.ShuttleBusListBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ShuttleBusListModel extends BaseModel {
    /**
     * 获取周边班车站点班车数据（根据驾校ID和当前经纬度进行获取）
     */
    public void getNearShuttleBusStationData(long schoolId, Double lat, Double lng) {
        Map<String, Object> params = new HashMap<>();
        params.put("schoolId", schoolId);
        // The position is sent next to the school id, so the server can choose stations near these
        // coordinates.
        params.put("lat", lat);
        params.put("lng", lng);
        EcarCallBack<BaseBean, List<ShuttleBusListBean>> callback = new EcarCallBack<BaseBean, List<ShuttleBusListBean>>() {
            @Override
            protected void onSucess(List<ShuttleBusListBean> shuttleBusListBeen) {
                responseCallback.response(shuttleBusListBeen, 0, null);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                responseCallback.response(null, errorCode, msg);
            }
        };
        HttpUtils.getInstance().getCall("/res/bus/getNearBusStation", GsonUtil.Map2Json(params), callback);
    }

    /**
     * 获取班车数据（根据驾校ID进行获取）
     */
    public void getShuttleBusStationData(Long schoolId) {
        Map<String, Object> params = new HashMap<>();
        // Only the school id is sent, with no position, so the result does not depend on the
        // user's location.
        params.put("schoolId", schoolId);
        EcarCallBack<BaseBean, List<ShuttleBusListBean>> callback = new EcarCallBack<BaseBean, List<ShuttleBusListBean>>() {
            @Override
            protected void onSucess(List<ShuttleBusListBean> shuttleBusListBeen) {
                responseCallback.response(shuttleBusListBeen, 0, null);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                responseCallback.response(null, errorCode, msg);
            }
        };
        HttpUtils.getInstance().getCall("/res/bus/getBusBySchoolId", GsonUtil.Map2Json(params), callback);
    }

    /**
     * 获取已收藏的班车站点集合
     */
    public void getCollectShuttleBusStationData() {
        // No parameters are added. An empty map is still serialised and sent as the request body.
        HashMap<String, Object> params = new HashMap<>();
        EcarCallBack<BaseBean, List<ShuttleBusListBean>> callback = new EcarCallBack<BaseBean, List<ShuttleBusListBean>>() {
            @Override
            protected void onSucess(List<ShuttleBusListBean> shuttleBusListBeen) {
                responseCallback.response(shuttleBusListBeen, 0, null);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                responseCallback.response(null, errorCode, msg);
            }
        };
        HttpUtils.getInstance().getCall("/res/bus/collectList", GsonUtil.Map2Json(params), callback);
    }
}
