package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.Coupon;

import java.util.List;

/**
 * Buying a video chapter: T is the created order; adds the coupons usable for it.
 */
public interface IVideoOrderView<T> extends ICurrencyView<T> {
    void orderCoupon(List<Coupon> list);
}
