/*
 * Fetches the balance as a Double through its model and hands it, or the failure details, to the
 * attached view through the generic onBindView and onFailed.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.model.BalanceModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import retrofit2.Call;

public class BalancePresenter extends BasePresenter<ICurrencyView> {

    private BalanceModel mModel;

    public BalancePresenter() {
        mModel = new BalanceModel();
    }

    /**
     * 获取余额、佣金
     */
    public void getBalance() {
        // When offline with a view attached this returns with no toast and no error view, unlike
        // the other balance presenters.
        if (isViewAttached() && !mModel.isNetWorkAvailable()) {
            return;
        }

        mModel.setResponseCallBack(new GetDatasResponseCallBack<Double>() {
            @Override
            public void successed(Double data) {
                if (isViewAttached()) {
                    mvpView.onBindView(data);
                }
            }

            @Override
            public void failed(Call call, Throwable error, int code, String msg) {
                if (isViewAttached()) {
                    mvpView.onFailed(call, error, code, msg);
                }
            }
        });
        mModel.getBalance();
    }
}
