/*
 * Presenter for a video order's detail screen: it fetches the order detail and can cancel an
 * order, reporting to IOrderDetailView only while a view is attached. Detail results go to
 * onBindView or onFailed; cancellation outcomes go to onOrderCancelSucess, or to
 * onOrderCancelFaile with the error message. Offline, both methods return without telling the
 * view.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.VideoOrderDetailBean;
import com.bj1580.fuse.model.OrderCancelModel;
import com.bj1580.fuse.model.VideoOrderDetailModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.IOrderDetailView;

import retrofit2.Call;

public class VideoOrderDetailPresenter extends BasePresenter<IOrderDetailView> {
    private VideoOrderDetailModel mModel = new VideoOrderDetailModel();
    /**
     * Created on the first cancelOrder call, so presenters that never cancel do not build one.
     */
    private OrderCancelModel cancelModel;

    public void getVideoOrderDetail(Long orderId) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()){
            return;
        }
        mModel.setResponseCallBack(new GetDatasResponseCallBack<VideoOrderDetailBean>() {
            @Override
            public void successed(VideoOrderDetailBean videoOrderDetailBean) {
                if (isViewAttached()){
                    mvpView.onBindView(videoOrderDetailBean);
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()){
                    mvpView.onFailed(call, t, errorNo, strMsg);
                }
            }
        });
        mModel.getVideoOrderDetail(orderId);
    }

    public void cancelOrder(Long discountOrderId, OrderAndCouponType type) {
        // Lazy creation comes before the network check, so after the first call the model exists
        // even if that call found no network.
        if (cancelModel == null){
            cancelModel = new OrderCancelModel();
        }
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
        // The caller's type is forwarded as given; WellCardOrderDetailPresenter uses the same
        // model class with OrderAndCouponType.WELL_CARD.
        cancelModel.cancelOrder(discountOrderId, type);
    }
}
