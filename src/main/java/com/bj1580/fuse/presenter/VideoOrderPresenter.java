/*
 * Presenter for placing a video order: putVideoOrder submits the video with a coupon id and binds
 * the returned VideoOrderDetailBean, and getOrderCouponList fetches the coupons for a course and
 * order type. Both ask their model for connectivity and, offline, show the Const.NET_WORK_TIPS
 * toast and hide the loading indicator instead of calling the server. Failures from either request
 * go to the same onFailed method.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.VideoOrderDetailBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.CouponModel;
import com.bj1580.fuse.model.VideoOrderModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IVideoOrderView;

import java.util.List;

import retrofit2.Call;

public class VideoOrderPresenter extends BasePresenter<IVideoOrderView> {
     VideoOrderModel mModel = new  VideoOrderModel();
     /**
      * Left null until getOrderCouponList first needs it.
      */
     CouponModel couponModel;
    public void putVideoOrder(Long videoId, Long couponId) {
        // With no view attached, this check is skipped and the order is still submitted.
        if (isViewAttached() && !mModel.isNetWorkAvailable()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            mvpView.hideLoading();
            return;
        }
        mModel.setResponseCallBack(new GetDatasResponseCallBack<VideoOrderDetailBean>() {
            @Override
            public void successed(VideoOrderDetailBean orderDetailBean) {
                if(isViewAttached()){
                    mvpView.onBindView(orderDetailBean);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if(isViewAttached()){
                    mvpView.onFailed(call, t, errorNo, strMsg);
                }
            }
        });
        mModel.putVideoOrder(videoId, couponId);
    }

    public void getOrderCouponList(Long courseId, OrderAndCouponType type) {
        if (couponModel == null){
            couponModel = new CouponModel();
        }
        // Unlike putVideoOrder, connectivity is checked whether or not a view is attached; only
        // the view calls are guarded.
        if (!couponModel.isNetWorkAvailable()) {
            if(isViewAttached()){
                mvpView.showToast(Const.NET_WORK_TIPS);
                mvpView.hideLoading();
            }
            return;
        }
        // Installed before getOrderCouponList is called, so the coupon list reaches orderCoupon.
        couponModel.setResponseCallBack(new GetDatasResponseCallBack<List<Coupon>>() {
            @Override
            public void successed(List<Coupon> couponList) {
                if(isViewAttached()){
                    mvpView.orderCoupon(couponList);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if(isViewAttached()){
                    mvpView.onFailed(call, t, errorNo, strMsg);
                }
            }
        });
        couponModel.getOrderCouponList(courseId, type);
    }
}
