/*
 * Delivers the saved RegisterOrderDetail and the Coupon list. It declares its own onFailed, with
 * the same parameters as the generic view, instead of extending that view.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.bean.register.RegisterOrderDetail;

import java.util.List;

import retrofit2.Call;

public interface IRegisterOrderView extends IMvpView{
    void onSaveOrder(RegisterOrderDetail list);
    void onCouponList(List<Coupon> list);
    void onFailed(Call call, Throwable t, int errorCode, String msg);
}
