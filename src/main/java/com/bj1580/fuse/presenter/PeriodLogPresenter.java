/*
 * Pages through weekly ranking log entries for a generic ICurrencyView. The PeriodLogContent goes
 * to onBindView, and every failure detail goes unchanged to onFailed.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.PeriodLogContent;
import com.bj1580.fuse.model.PeriodLogModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import retrofit2.Call;

public class PeriodLogPresenter extends BasePresenter<ICurrencyView> {

    private PeriodLogModel mModel = new PeriodLogModel();


    /**
     * 获取每周的历次排名数据
     *
     */
    public void getPeriodLogDate(int index, int pageSize){
        // When an attached view is offline, the error view is shown in place of the request.
        if(isViewAttached()&&!mvpView.isNetWorkAvailable()){
            mvpView.showErrorView();
            return;
        }

        // Installed before getPeriodLog runs; index and pageSize reach the model unchanged, with
        // no range check here.
        mModel.setResponseCallBack(new GetDatasResponseCallBack<PeriodLogContent>() {
            @Override
            public void successed(PeriodLogContent result) {
                if (isViewAttached()) {
                    mvpView.onBindView(result);
                }
            }

            @Override
            public void failed(Call call, Throwable throwable, int code, String message) {
                if (isViewAttached()) {
                    mvpView.onFailed(call,throwable,code,message);
                }
            }
        });
        mModel.getPeriodLog(index,pageSize);
    }

}
