/*
 * Loads one registration order's detail, cancels an order and fetches share data, and passes each
 * network result to an attached IRegisterOrderDetailView. Every request method follows the same
 * order: it skips the call when the attached view reports no network, installs a
 * GetDatasResponseCallBack on its model, then starts the request. Each callback touches the view
 * only while a view is still attached. The detail model is built in the constructor and also
 * serves the getters at the end, while the cancel and share models are created on first use.
 */
package com.bj1580.fuse.presenter;

import android.support.annotation.StringRes;

import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.ShareData;
import com.bj1580.fuse.bean.register.RegisterOrderDetail;
import com.bj1580.fuse.model.OrderCancelModel;
import com.bj1580.fuse.model.RegisterOrderDetailModel;
import com.bj1580.fuse.model.RegisterSucessShareModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IRegisterOrderDetailView;

import retrofit2.Call;

public class RegisterOrderDetailPresenter extends BasePresenter<IRegisterOrderDetailView>{

    /**
     * Created in the constructor, so it is never null; getRegisterOrderDetail and every getter
     * below use this same instance.
     */
    private RegisterOrderDetailModel mModel;
    private OrderCancelModel cancelModel;
    private RegisterSucessShareModel shareModel;

    public RegisterOrderDetailPresenter(){
        mModel = new RegisterOrderDetailModel();
    }

    /**
     * With no view attached the network check is skipped and the request is still sent; each
     * callback then reports only if a view is attached when it runs.
     */
    public void getRegisterOrderDetail(Long id){
        if (isViewAttached()){
            if (!mvpView.isNetWorkAvailable())return;
        }
        mModel.setResponseCallBack(new GetDatasResponseCallBack<RegisterOrderDetail>() {
            @Override
            public void successed(RegisterOrderDetail registerOrderDetail) {
                if (isViewAttached()){
                    mvpView.onBindView(registerOrderDetail);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {
                if (isViewAttached()){
                    mvpView.onFailed(call, t, serverCode, errorMsg);
                }
            }
        });
        mModel.getRegisterOrderDetail(id);
    }

    //取消订单
    public void cancelOrder(Long orderId,OrderAndCouponType type){
        // Built on the first cancel and reused for later cancels.
        if (cancelModel == null){
            cancelModel = new OrderCancelModel();
        }
        if (isViewAttached()){
            if (!mvpView.isNetWorkAvailable())return;
        }
        cancelModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void  successed(Object result) {
                if (isViewAttached()){
                    mvpView.onOrderCancelSucess();
                }
            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {
                // A failed cancel passes only errorMsg to the view; call, t and serverCode are
                // dropped here.
                if (isViewAttached()){
                    mvpView.onOrderCancelFaile(errorMsg);
                }
            }
        });
        cancelModel.cancelOrder(orderId, type);
    }

    public void getShareData(){
        if (shareModel == null){
            shareModel = new RegisterSucessShareModel();
        }
        if (isViewAttached()){
            if (!mvpView.isNetWorkAvailable())return;
        }
        shareModel.setResponseCallBack(new GetDatasResponseCallBack<ShareData>() {
            @Override
            public void successed(ShareData result) {
                if (isViewAttached()){
                    mvpView.onGetShareDataSucess(result);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int serverCode, String errorMsg) {
                // The failure details are not passed on; the view only gets a signal with no
                // arguments.
                if (isViewAttached()){
                    mvpView.onGetShareDataFaile();
                }
            }
        });
        shareModel.getShareData();
    }


    /**
     * This getter and the ones below read from mModel and start no network request; resId is
     * handed to the model's getTotalPrice unchanged.
     */
    public CharSequence getActPriceString(@StringRes int resId){
        return mModel.getTotalPrice(resId);
    }
    public String getOrderEventTime(){
        return mModel.getOrderEventTime();
    }

    public CharSequence getOrderNum(){
        return mModel.getOrderNum();
    }

    public String getOrderOrderStatusDescription(){
        return mModel.getOrderOrderStatisDescription();
    }

    public String getOrderMoney(){
        return mModel.getOrderMoney();
    }


    public CharSequence getOrderMagicValue(){
        return mModel.getOrderMagicValue();
    }

    public CharSequence getName(){
        return mModel.getName();
    }

    public CharSequence getCardCode(){
        return mModel.getCardCode();
    }

    public CharSequence getPhone(){
        return mModel.getPhone();
    }

    public CharSequence getClassTypeName(){
        return mModel.getClassTypeName();
    }
    public CharSequence getDrivingpermitted(){
        return mModel.getDrivingpermitted();
    }
}
