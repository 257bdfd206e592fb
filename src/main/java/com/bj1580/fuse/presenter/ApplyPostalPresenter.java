/*
 * Presenter for a postal-application screen. It submits the mailing request with price, pay type
 * and recipient through one model, and loads the account balance through another. Results and
 * failures go to the view while it is attached.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.ApplyPostalModel;
import com.bj1580.fuse.model.BalanceModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IApplyPostalView;
import com.synedex.paymodule.PayType;

import retrofit2.Call;

public class ApplyPostalPresenter extends BasePresenter<IApplyPostalView> {

    private ApplyPostalModel mModel;
    private BalanceModel mBalanceModel;

    public ApplyPostalPresenter() {
        mModel = new ApplyPostalModel();
        mBalanceModel = new BalanceModel();
    }

    /**
     * 申请邮寄
     * @param totalPrice
     * @param payType
     * @param receiptName
     * @param receiptPhone
     */
    public void applyPostal(Double totalPrice, PayType payType, String receiptName, String receiptPhone) {
        // When offline with a view attached this returns silently, whereas getBalance below shows
        // a toast.
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            return;
        }

        mModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object data) {
                if (isViewAttached()){
                    mvpView.onBindView(data);
                }
            }

            @Override
            public void failed(Call call, Throwable error, int code, String msg) {
                if (isViewAttached()){
                    mvpView.onFailed(call,error,code,msg);
                }
            }
        });
        // Arguments are passed through with no checks here.
        mModel.applyPostal(totalPrice, payType, receiptName, receiptPhone);
    }

    /**
     * 获取余额、佣金
     */
    public void getBalance() {
        // Network state is read from the postal model, not the balance model. When offline with a
        // view attached, Const.NET_WORK_TIPS is shown and no request is made.
        if (isViewAttached() && !mModel.isNetWorkAvailable()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            return;
        }

        mBalanceModel.setResponseCallBack(new GetDatasResponseCallBack<Double>() {
            @Override
            public void successed(Double data) {
                if (isViewAttached()) {
                    mvpView.onBalanceSucess(data);
                }
            }

            @Override
            public void failed(Call call, Throwable error, int code, String msg) {
                // Balance failures reach the view without the call, code or message, unlike the
                // failure path in applyPostal.
                if (isViewAttached()){
                    mvpView.onBalanceFailed();
                }
            }
        });
        mBalanceModel.getBalance();
    }
}
