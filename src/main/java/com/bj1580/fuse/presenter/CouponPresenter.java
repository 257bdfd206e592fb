/*
 * Lists coupons filtered by a YNEnum status and redeems a coupon code, both through one coupon
 * model that is given a new callback before each request. Network state comes from the model, but
 * the early return happens only when a view is attached.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.bean.YNEnum;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.CouponModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import java.util.List;

import retrofit2.Call;

public class CouponPresenter extends BasePresenter<ICurrencyView> {

    /**
     * Package-private and shared by both methods, so each sets its own callback on it before
     * calling.
     */
    CouponModel mModel = new CouponModel();

    public void getCouponDatas(YNEnum status) {
        if (isViewAttached() && !mModel.isNetWorkAvailable()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            mvpView.showErrorView();
            return;
        }

        // Success and failure both go to the view's general onBindView and onFailed handlers.
        mModel.setResponseCallBack(new GetDatasResponseCallBack<List<Coupon>>() {
            @Override
            public void successed(List<Coupon> couponList) {
                if (isViewAttached()) {
                    mvpView.onBindView(couponList);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()) {
                    mvpView.onFailed(call, t, errorNo, strMsg);
                }
            }
        });
        mModel.getCouponList(status);
    }

    /**
     * With no network, redemption shows a toast but no error view, unlike the list load. The
     * untyped success result is passed to onBindView.
     */
    public void addCoupon(String code) {
        if (isViewAttached() && !mModel.isNetWorkAvailable()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            return;
        }
        mModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object o) {
                if (isViewAttached()) {
                    mvpView.onBindView(o);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {

            }
        });
        mModel.addCoupon(code);
    }
}
