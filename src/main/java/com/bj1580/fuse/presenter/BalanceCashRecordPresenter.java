/*
 * Loads a list of balance cash records through its model, passing the refresh flag through, and
 * forwards the list or the failure to the attached view.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.BalanceCashBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.BalanceCashRecordModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import java.util.List;

import retrofit2.Call;

public class BalanceCashRecordPresenter extends BasePresenter<ICurrencyView> {

    private BalanceCashRecordModel mModel;

    public BalanceCashRecordPresenter() {
        mModel = new BalanceCashRecordModel();
    }

    public void getBalanceCash(boolean isRefresh) {
        // When offline with a view attached, a toast is shown and nothing is requested; with no
        // view attached the request is still made.
        if (isViewAttached() && !mModel.isNetWorkAvailable()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            return;
        }

        mModel.setResponseCallBack(new GetDatasResponseCallBack<List<BalanceCashBean>>() {
            @Override
            public void successed(List<BalanceCashBean> data) {
                if (isViewAttached()) {
                    mvpView.onBindView(data);
                }
            }

            @Override
            public void failed(Call call, Throwable error, int code, String msg) {
                if (isViewAttached()) {
                    mvpView.onFailed(call,error,code,msg);
                }
            }
        });
        // isRefresh is handed to the model untouched, and the model decides what it means.
        mModel.getBalanceCash(isRefresh);
    }
}
