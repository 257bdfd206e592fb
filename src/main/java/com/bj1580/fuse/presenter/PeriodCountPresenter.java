/*
 * Fetches the list of past ranking results and hands it to a generic ICurrencyView through
 * onBindView, or passes every failure detail through onFailed. The callback is installed on the
 * final model field before the request starts. When an attached view is offline, the error view is
 * shown and no request is made.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.PeriodCountBean;
import com.bj1580.fuse.model.PeriodCountModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import java.util.List;

import retrofit2.Call;

public class PeriodCountPresenter extends BasePresenter<ICurrencyView> {

    private final PeriodCountModel mModel = new PeriodCountModel();

    /**
     * 获取历次排名数据
     */
    public void getPeriodCountData(){
        if(isViewAttached()&&!mvpView.isNetWorkAvailable()){
            mvpView.showErrorView();
            return;
        }
        // The callback is set before getPeriodCountData runs, so the model already holds it when
        // the request starts.
        mModel.setResponseCallBack(new GetDatasResponseCallBack<List<PeriodCountBean>>() {
            @Override
            public void successed(List<PeriodCountBean> result) {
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
        mModel.getPeriodCountData();
    }

}
