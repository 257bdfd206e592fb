/*
 * Sends a card order and fetches the coupons offered for it, then passes each result to the
 * attached view. Each public method creates its model on first use and skips the request when an
 * attached view reports no network. It then registers a new callback on the model and starts the
 * call. Success and failure reach the view only while a view is still attached, and both calls
 * report failures through the same view method.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.ApplyWellCardParams;
import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.WellCardOrderDetail;
import com.bj1580.fuse.model.CouponModel;
import com.bj1580.fuse.model.WellCardOrderModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IWellCardOrderView;

import java.util.List;

import retrofit2.Call;

public class WellCardOrderPresenter extends BasePresenter<IWellCardOrderView> {

    /**
     * Created on the first order submission and kept for later ones; each submission replaces its
     * callback before sending.
     */
    private WellCardOrderModel mModel;
    private CouponModel couponModel;

    public void commitWellCardOrder(ApplyWellCardParams params){
        if(mModel == null){
            mModel = new WellCardOrderModel();
        }
        // With no view attached, the network check is skipped and the request still goes out; with
        // a view attached and no network, nothing is sent and the view is not told.
        if (isViewAttached()) {
            if(!mvpView.isNetWorkAvailable()){
                return ;
            }
        }
        mModel.setResponseCallBack(new GetDatasResponseCallBack<WellCardOrderDetail>() {
            @Override
            public void successed(WellCardOrderDetail wellCardOrderDetail) {
                if (isViewAttached()) {
                    mvpView.onSaveWellCardOrderSucess(wellCardOrderDetail);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorType, String message) {
                if (isViewAttached()) {
                    mvpView.onFaile(call, t, errorType, message);
                }
            }
        });
        mModel.commitWellCardOrder(params);
    }

    public void getWellCarCouponList(Long userId, OrderAndCouponType type){
        if(couponModel == null){
           couponModel = new CouponModel();
        }
        if (isViewAttached()) {
            if(!mvpView.isNetWorkAvailable()){
                return ;
            }
        }
        couponModel.setResponseCallBack(new GetDatasResponseCallBack<List<Coupon>>() {
            @Override
            public void successed(List<Coupon> coupons) {
                if (isViewAttached()) {
                    mvpView.onCouponList(coupons);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorType, String message) {
                if (isViewAttached()) {
                    mvpView.onFaile(call,t,errorType,message);
                }
            }
        });
        couponModel.getOrderCouponList(userId, type);
    }

}
