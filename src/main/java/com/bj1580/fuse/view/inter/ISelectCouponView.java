package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.Coupon;

import java.util.List;

import retrofit2.Call;

/**
 * Coupon picker: binding a coupon code, the usable coupons of an order, and a load failure.
 */
public interface ISelectCouponView extends IMvpView {
    void bindingCouponSucess(Object object);

    void showCouponList(List<Coupon> couponList);

    void onFailed(Call call, Throwable t, int errorNo, String strMsg);
}
