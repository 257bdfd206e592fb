/*
 * Submits a refund request for an order and reports back through a generic ICurrencyView. The
 * callback is installed on the model before applyRefund runs. Success sends the raw result to
 * onBindView, and failure forwards every detail to onFailed.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.model.RefundModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import retrofit2.Call;

public class RefundPresenter extends BasePresenter<ICurrencyView> {

    RefundModel mModel = new RefundModel();

    public void applyRefund(Long orderId, String refundDetail) {

        // When an attached view is offline, the method returns with no feedback, so the screen
        // receives neither onBindView nor onFailed.
        if (isViewAttached() && !mvpView.isNetWorkAvailable()){
            return;
        }

        mModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object result) {
                if (isViewAttached()) {
                    mvpView.onBindView(result);
                }
            }

            @Override
            public void failed(Call call, Throwable throwable, int code, String message) {
                if (isViewAttached()) {
                    mvpView.onFailed(call, throwable, code, message);
                }
            }
        });
        mModel.applyRefund(orderId, refundDetail);
    }
}
