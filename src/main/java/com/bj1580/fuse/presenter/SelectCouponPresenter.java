/*
 * Binds a coupon code and loads the coupons that apply to an order. Both go through one
 * CouponModel, which whichever method runs first creates. Each method installs its own callback on
 * that shared model right before its request. Results reach the ISelectCouponView only while it is
 * attached.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.CouponModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ISelectCouponView;

import java.util.List;

import retrofit2.Call;

public class SelectCouponPresenter extends BasePresenter<ISelectCouponView>{

    private CouponModel couponModel;

    public SelectCouponPresenter(){

    }


    /**
     * 绑定优惠券
     * @param couponCode
     */
    public void bindingCoupon(String couponCode) {
        if (couponModel == null){
            couponModel = new CouponModel();
        }
        // This method asks the view about the network and returns silently when offline.
        // getOrderCouponList instead asks the model, and it shows a toast and the error view.
        if (isViewAttached()){
            if (!mvpView.isNetWorkAvailable())return;
        }
        couponModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object result) {
                if (isViewAttached()){
                    // The result from addCoupon is passed to the view unchanged.
                    mvpView.bindingCouponSucess(result);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {

            }
        });
        couponModel.addCoupon(couponCode);
    }


    public void getOrderCouponList(Long orderId, OrderAndCouponType type){
        if (couponModel == null){
            couponModel = new CouponModel();
        }
        if (isViewAttached()){
            // This check runs only when a view is attached; otherwise the request is sent without
            // it.
            if (!couponModel.isNetWorkAvailable()){
                mvpView.showToast(Const.NET_WORK_TIPS);
                mvpView.showErrorView();
                return;
            }
        }
        couponModel.setResponseCallBack(new GetDatasResponseCallBack<List<Coupon>>() {
            @Override
            public void successed(List<Coupon> coupons) {
                if (isViewAttached()){
                    mvpView.showCouponList(coupons);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {
                if (isViewAttached()){
                    // A failure passes all four details to the view's onFailed; no error view is
                    // shown here.
                    mvpView.onFailed(call, t, serverCode, errorMsg);
                }
            }
        });
        couponModel.getOrderCouponList(orderId,type);
    }
}
