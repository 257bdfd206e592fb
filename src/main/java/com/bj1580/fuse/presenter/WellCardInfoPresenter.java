/*
 * Presenter that fetches well-card info by id from WellCardInfoModel and delivers the
 * WellCardInfoBean, or the failure, to ICurrencyView while a view is attached. When the attached
 * view reports no network, it returns without a request and without telling the view.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.WellCardInfoBean;
import com.bj1580.fuse.model.WellCardInfoModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import retrofit2.Call;

public class WellCardInfoPresenter extends BasePresenter<ICurrencyView>{
    /**
     * Final and built in the constructor, so it is never null when getWellCardInfo runs.
     */
    private final WellCardInfoModel mMdodel;

    public WellCardInfoPresenter() {
        mMdodel = new WellCardInfoModel();
    }

    public void getWellCardInfo(Long id) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()){
            return;
        }
        mMdodel.setResponseCallBack(new GetDatasResponseCallBack<WellCardInfoBean>() {
            @Override
            public void successed(WellCardInfoBean wellCardInfoBean) {
                if (isViewAttached()){
                    mvpView.onBindView(wellCardInfoBean);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()){
                    mvpView.onFailed(call, t, errorNo, strMsg);
                }
            }
        });
        mMdodel.getWellCardInfo(id);
    }
}
