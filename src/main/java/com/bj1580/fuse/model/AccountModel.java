/*
 * Requests three account figures: the unread notice flag, gold info and the usable coupon count.
 * Each method sends an empty JSON map to its own endpoint and hands the typed result or the
 * failure details to the callback passed in, not to the shared callBack field from BaseModel. The
 * calls are independent and can be made in any order.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.GoldInfoBean;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class AccountModel extends  BaseModel {
    /**
     * 获取未读的消息通知数
     * @param responseCallBack
     */
    public void requstNoticeMsg(final GetDatasResponseCallBack<Boolean> responseCallBack) {
        Map<String, Object> requestMap = new HashMap<>();

        EcarCallBack<BaseBean, Boolean> callback = new EcarCallBack<BaseBean,  Boolean>() {
            @Override
            protected void onSucess(Boolean success) {
                responseCallBack.successed(success);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                responseCallBack.failed(call, t, code, msg);

            }

        };


        HttpUtils.getInstance().getCall("/oa/notification/noticeCount", GsonUtil.Map2Json(requestMap), callback);
    }
    /**
     * Fetches the gold info bean; failures pass the call, error, code and message through
     * unchanged.
     */
    public void requstGoldNum(final GetDatasResponseCallBack<GoldInfoBean> responseCallBack) {
        Map<String, Object> requestMap = new HashMap<>();

        EcarCallBack<BaseBean, GoldInfoBean> callback = new EcarCallBack<BaseBean, GoldInfoBean>() {
            @Override
            protected void onSucess(GoldInfoBean goldInfo) {
                responseCallBack.successed(goldInfo);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                responseCallBack.failed(call, t, code, msg);

            }

        };


        HttpUtils.getInstance().getCall("/act/gold/info", GsonUtil.Map2Json(requestMap), callback);
    }

    /**
     * Fetches the coupon count as an Integer, which the server response may leave null.
     */
    public void requstCouPonNum(final GetDatasResponseCallBack<Integer> responseCallBack) {
        Map<String, Object> requestMap = new HashMap<>();

        EcarCallBack<BaseBean, Integer> callback = new EcarCallBack<BaseBean,  Integer>() {
            @Override
            protected void onSucess(Integer success) {
                responseCallBack.successed(success);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                responseCallBack.failed(call, t, code, msg);

            }

        };


        HttpUtils.getInstance().getCall("/oa/ticket/enableCount", GsonUtil.Map2Json(requestMap), callback);
    }
}
