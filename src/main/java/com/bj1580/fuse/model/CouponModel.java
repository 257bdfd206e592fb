/*
 * Wraps three coupon requests: a coupon list filtered by a Y/N flag, the coupons usable for one
 * order or course, and adding a coupon by its code. Each method builds a map, sends it as JSON
 * through the shared HttpUtils instance, and forwards the success data or failure details
 * unchanged to the callBack inherited from BaseModel. Results of all three methods reach that same
 * callback, so the caller must know which request it started.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.YNEnum;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.sylatia.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 优惠券模型层，处理与优惠券有关的网络请求
 * @Package com.bj1580.fuse.model
 */
public class CouponModel extends BaseModel{
    /**
     * 获取优惠券列表
     * @param isCan  是否可用：N - 过期券   Y- 可用券
     */
    public void getCouponList(YNEnum isCan){
        Map<String,Object> map = new HashMap<>();
        // The flag is sent under the key isFlag, which is the name the request body uses for the
        // availability filter.
        map.put("isFlag",isCan);

        EcarCallBack<BaseBean, List<Coupon>> callBackList = new EcarCallBack<BaseBean, List<Coupon>>() {
            @Override
            protected void onSucess(List<Coupon> couponList) {
                callBack.successed(couponList);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                callBack.failed(call,throwable,errorCode,message);
            }
        };

        HttpUtils.getInstance().getCall("/oa/ticket/myTickets", GsonUtil.Map2Json(map),callBackList);
    }

    /**
     * 获取为指定订单可用的优惠券列表
     * @param orderId  订单ID
     * @param orderOrCourse  优惠券类型  ORDER or COURSE
     */
    public void getOrderCouponList(Long orderId,OrderAndCouponType orderOrCourse){
        Map<String,Object> map = new HashMap<>();
        map.put("itemId",orderId);//订单ID
        map.put("magicTicketType",orderOrCourse);//订单类型

        EcarCallBack<BaseBean, List<Coupon>> callBackList = new EcarCallBack<BaseBean, List<Coupon>>() {
            @Override
            protected void onSucess(List<Coupon> couponList) {
                callBack.successed(couponList);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                callBack.failed(call,throwable,errorCode,message);
            }
        };

        HttpUtils.getInstance().getCall("/oa/ticket/orderTickets",GsonUtil.Map2Json(map),callBackList);
    }

    /**
     * 新增优惠券
     * @param couponCode  优惠券code
     */
    public void addCoupon(String couponCode){
        Map<String,Object> map = new HashMap<>();
        map.put("code",couponCode);

        // The response type is Object, so whatever the request returns on success is passed
        // through to the callback as it is.
        EcarCallBack<BaseBean, Object> callBackList = new EcarCallBack<BaseBean, Object>() {
            @Override
            protected void onSucess(Object o) {
                callBack.successed(o);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable throwable, int errorCode, String message) {
                callBack.failed(call,throwable,errorCode,message);
            }
        };

        // The body is a JSON object with the single key code.
        HttpUtils.getInstance().getCall("/oa/ticket/add",GsonUtil.Map2Json(map),callBackList);
    }

}
