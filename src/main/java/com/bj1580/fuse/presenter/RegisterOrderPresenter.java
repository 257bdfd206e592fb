/*
 * Submits an enrollment order and loads the coupons for an order, each through its own model
 * created on first use, and passes the results to an attached IRegisterOrderView. Both methods
 * check the network through the model rather than the view, so the check runs even when no view is
 * attached. When the device is offline they show the Const.NET_WORK_TIPS toast, hide loading and
 * return without sending a request.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.register.CommitEnrollmentParams;
import com.bj1580.fuse.bean.register.RegisterOrderDetail;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.CouponModel;
import com.bj1580.fuse.model.RegisterOrderModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IRegisterOrderView;

import java.util.List;

import retrofit2.Call;

public class RegisterOrderPresenter extends BasePresenter<IRegisterOrderView>{

    private RegisterOrderModel mModel;
    private CouponModel couponModel;

    public void commitOrder(CommitEnrollmentParams commitEnrollmentParams){
        // Created on the first commit and reused afterwards.
        if (mModel == null){
            mModel = new RegisterOrderModel();
        }
        if (!mModel.isNetWorkAvailable()) {
            if (isViewAttached()){
                mvpView.showToast(Const.NET_WORK_TIPS);
                // No callback will follow this early return, so loading is hidden here instead.
                mvpView.hideLoading();
            }
            return;
        }
        mModel.setResponseCallBack(new GetDatasResponseCallBack<RegisterOrderDetail>() {
            @Override
            public void successed(RegisterOrderDetail registerOrderDetail) {
                if (isViewAttached()) {
                    // The saved order comes back as a RegisterOrderDetail and is handed to the
                    // view whole.
                    mvpView.onSaveOrder(registerOrderDetail);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {
                if (isViewAttached()) {
                    mvpView.onFailed(call, t, serverCode, errorMsg);
                }
            }
        });
        mModel.commitOrder(commitEnrollmentParams);
    }


    public void getOrderCouponList(Long orderId,OrderAndCouponType type) {
        if (couponModel == null){
            // Created on the first coupon request; it is separate from the order model above.
            couponModel = new CouponModel();
        }
        if (!couponModel.isNetWorkAvailable()) {
            if (isViewAttached()){
                mvpView.showToast(Const.NET_WORK_TIPS);
                mvpView.hideLoading();
            }
            return;
        }
        couponModel.setResponseCallBack(new GetDatasResponseCallBack<List<Coupon>>() {
            @Override
            public void successed(List<Coupon> result) {
                if (isViewAttached()) {
                    mvpView.onCouponList(result);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {
                if (isViewAttached()) {
                    mvpView.onFailed(call, t, serverCode, errorMsg);
                }
            }
        });
        // orderId and type go to the model unchanged.
        couponModel.getOrderCouponList(orderId,type);
    }
}
