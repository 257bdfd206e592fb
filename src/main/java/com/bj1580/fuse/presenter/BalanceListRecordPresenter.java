/*
 * Loads balance record content through its model, using a pull-to-refresh flag, and hands the
 * result or the failure to the attached view.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.BalanceRecordContent;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.BalanceListRecordModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import retrofit2.Call;

public class BalanceListRecordPresenter extends BasePresenter<ICurrencyView> {

    private BalanceListRecordModel mModel;

    public BalanceListRecordPresenter() {
        mModel = new BalanceListRecordModel();
    }

    /**
     * 获取余额记录
     */
    public void getBalanceList(boolean pullRefresh) {
        // Offline handling both shows a toast and switches the view to its error state, so the
        // problem stays on screen and is not shown only as a passing toast.
        if (isViewAttached() && !mModel.isNetWorkAvailable()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            mvpView.showErrorView();
            return;
        }

        mModel.setResponseCallBack(new GetDatasResponseCallBack<BalanceRecordContent>() {
            @Override
            public void successed(BalanceRecordContent data) {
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
        // The callback is set just above, before the request starts.
        mModel.getBalanceList(pullRefresh);
    }


}
