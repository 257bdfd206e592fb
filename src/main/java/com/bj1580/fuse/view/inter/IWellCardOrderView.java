package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.bean.WellCardOrderDetail;

import java.util.List;

import retrofit2.Call;

/**
 * Buying a well card: usable coupons, the saved order, and a failure of either request.
 */
public interface IWellCardOrderView extends IMvpView {
    void onCouponList(List<Coupon> couponDialogBeanList);

    void onSaveWellCardOrderSucess(WellCardOrderDetail wellCardOrder);

    void onFaile(Call call, Throwable t, int errorCode, String msg);
}
