/*
 * Loads the card list and hands it to a generic view, which shows its error state when the network
 * is down or the request fails.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.WellCardBean;
import com.bj1580.fuse.model.WellCardModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICurrencyView;

import java.util.List;

import retrofit2.Call;

public class WellCardPresenter extends BasePresenter<ICurrencyView> {

    private final WellCardModel mModel = new WellCardModel();

    public void getWellCardList(){
        // With a view attached and no network, this shows the error view and returns before any
        // callback is registered or request made; with no view attached, the request still goes
        // out.
        if (isViewAttached()) {
            if(!mvpView.isNetWorkAvailable()){
                mvpView.showErrorView();
                return ;
            }
        }
        mModel.setResponseCallBack(new GetDatasResponseCallBack<List<WellCardBean>>() {
            @Override
            public void successed(List<WellCardBean> wellCardBeans) {
                if (isViewAttached()) {
                    mvpView.onBindView(wellCardBeans);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorType, String message) {
                if (isViewAttached()) {
                    mvpView.showErrorView();
                }
            }
        });
        mModel.getWellCard();
    }
}
