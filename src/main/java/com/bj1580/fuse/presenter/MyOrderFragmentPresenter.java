/*
 * Loads three kinds of order lists for an order screen (registration, video and insurance) through
 * one shared MyOrderModel and hands each result to the attached view. Each public method first
 * asks the view about connectivity and shows the error view instead of calling the model when it
 * is offline. Otherwise it passes the page index, plus the pull flag for video and insurance,
 * together with an inline callback. Every callback checks isViewAttached before touching mvpView,
 * so results that arrive after the view detaches are dropped.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.InsuranceOrderListBean;
import com.bj1580.fuse.bean.RegisterOrderListBean;
import com.bj1580.fuse.bean.VideoOrderBean;
import com.bj1580.fuse.model.MyOrderModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IMyOrderFragmentView;

import java.util.List;

import retrofit2.Call;

public class MyOrderFragmentPresenter extends BasePresenter<IMyOrderFragmentView> {

    /**
     * One model instance serves all three loaders; each loader passes its own callback as an
     * argument instead of installing one on the model.
     */
    private MyOrderModel mMyOrderModel = new MyOrderModel();


    /**
     * 获取报名订单数据
     * @param mPageIndex
     */
    public void getRegisterOrderData(int mPageIndex) {
        // The offline check runs only when a view is attached; with no view the request still goes
        // out, and the callbacks later discard the result.
        if (isViewAttached()&&!mvpView.isNetWorkAvailable()){
            mvpView.showErrorView();
            return;
        }
        mMyOrderModel.getRegisterOrderData(mPageIndex, new GetDatasResponseCallBack<List<RegisterOrderListBean>>() {
            @Override
            public void successed(List<RegisterOrderListBean> list) {
                if (isViewAttached()){
                    mvpView.getRegisterOrderDataSucceed(list);
                }
            }

            @Override
            public void failed(Call call, Throwable e, int code,String tips) {
                // A failure hides the loading indicator before showing the error view; the call,
                // throwable, code and tips are not passed on to the view.
                if (isViewAttached()){
                    mvpView.hideLoading();
                    mvpView.showErrorView();
                }
            }
        });
    }

    /**
     * 获取视频订单数据
     * @param mPageIndex
     */
    public void getVideoOrderData(int mPageIndex,boolean isPull) {
        // Same offline guard as the registration loader; isPull reaches the model unchanged.
        if (isViewAttached()&&!mvpView.isNetWorkAvailable()){
            mvpView.showErrorView();
            return;
        }
        mMyOrderModel.getVideoOrderData(mPageIndex,isPull, new GetDatasResponseCallBack<VideoOrderBean>() {
            @Override
            public void successed(VideoOrderBean listBeanList) {
                if (isViewAttached()){
                    mvpView.getVideoOrderDataSucceed(listBeanList);
                }
            }

            @Override
            public void failed(Call call, Throwable e, int code,String tips) {
                if (isViewAttached()){
                    mvpView.hideLoading();
                    mvpView.showErrorView();
                }
            }
        });
    }

    /**
     * 获取保险订单数据
     * @param mPageIndex
     */
    public void getInsuranceOrderData(int mPageIndex,boolean isPull) {
        if (isViewAttached()&&!mvpView.isNetWorkAvailable()){
            mvpView.showErrorView();
            return;
        }

        mMyOrderModel.getInsuranceOrderData(mPageIndex,isPull, new GetDatasResponseCallBack<InsuranceOrderListBean>() {
            @Override
            public void successed(InsuranceOrderListBean list) {
                if (isViewAttached()){
                    mvpView.getInsuranceOrderDataSucceed(list);
                }
            }

            @Override
            public void failed(Call call, Throwable e, int code,String tips) {
                if (isViewAttached()){
                    mvpView.hideLoading();
                    mvpView.showErrorView();
                }
            }
        });

    }
}
