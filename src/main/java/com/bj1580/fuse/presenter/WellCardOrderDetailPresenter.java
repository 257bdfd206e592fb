/*
 * Presenter for a well-card order's detail screen: it loads the detail by discount order id and
 * can cancel that order, reporting to IOrderDetailView only while a view is attached. Both models
 * are built in the constructor. Cancellation goes through OrderCancelModel with the type fixed to
 * OrderAndCouponType.WELL_CARD and reports through onOrderCancelSucess or onOrderCancelFaile, the
 * same view methods VideoOrderDetailPresenter uses.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.WellCardOrderDetail;
import com.bj1580.fuse.model.OrderCancelModel;
import com.bj1580.fuse.model.WellCardOrderDetailModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IOrderDetailView;

import retrofit2.Call;

public class WellCardOrderDetailPresenter extends BasePresenter<IOrderDetailView> {
    private final WellCardOrderDetailModel mModel;
    /**
     * Not final, but assigned eagerly in the constructor, unlike the lazily created one in
     * VideoOrderDetailPresenter.
     */
    private OrderCancelModel cancelModel;

    public WellCardOrderDetailPresenter() {
        mModel = new WellCardOrderDetailModel();
        cancelModel = new OrderCancelModel();
    }

    public void getWellCardOrderDetail(Long discountOrderId) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()){
            return;
        }
        mModel.setResponseCallBack(new GetDatasResponseCallBack<WellCardOrderDetail>() {
            @Override
            public void successed(WellCardOrderDetail wellCardOrderDetail) {
                if (isViewAttached()){
                    mvpView.onBindView(wellCardOrderDetail);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()){
                    mvpView.onFailed(call, t, errorNo, strMsg);
                }
            }
        });
        mModel.getWellCardOrderDetail(discountOrderId);
    }

    public void cancelWellCardOrderDetail(Long discountOrderId) {
        // Offline, the cancel returns with no message to the view, so the screen receives no
        // outcome for it.
        if (isViewAttached() && !mvpView.isNetWorkAvailable()){
            return;
        }
        cancelModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object o) {
                if (isViewAttached()){
                    mvpView.onOrderCancelSucess();
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()){
                    mvpView.onOrderCancelFaile(strMsg);
                }
            }
        });
        // The id is passed on as given; only the order type is fixed here.
        cancelModel.cancelOrder(discountOrderId, OrderAndCouponType.WELL_CARD);
    }
}
