/*
 * Presenter for car points. One request loads point record content with a pull-to-refresh flag,
 * and another loads the point total as a Double through a separate callback type on the same
 * model. Results and failures reach the view only while it is attached.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.CarPointContent;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.CarPointModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.inter.ICarPointView;

import retrofit2.Call;

public class CarPointPresenter extends BasePresenter<ICarPointView> {

    private CarPointModel mModel;

    public CarPointPresenter() {
        mModel = new CarPointModel();
    }

    public void getCarPointList(boolean pullRefresh) {
        // List loading checks the view's network state and returns silently, while getCarPoint
        // checks the model's network state and shows a toast.
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            return;
        }

        mModel.setResponseCallBack(new GetDatasResponseCallBack<CarPointContent>() {
            @Override
            public void successed(CarPointContent data) {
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
        mModel.getCarPointList(pullRefresh);
    }

    /***
     * 获取驾校币
     */
    public void getCarPoint() {
        if (isViewAttached() && !mModel.isNetWorkAvailable()) {
            mvpView.showToast(Const.NET_WORK_TIPS);
            return;
        }

        // Failures from this request arrive typed as Call<BaseBean> and are passed to the same
        // onFailed that list failures use.
        mModel.setCarPointCallBack(new CarPointModel.CarPointResponseCallBack() {
            @Override
            public void onCarPoint(Double data) {
                if (isViewAttached()) {
                    // The total goes to onCarPoint rather than onBindView, so the view receives it
                    // apart from the list content.
                    mvpView.onCarPoint(data);
                }
            }

            @Override
            public void onFaile(Call<BaseBean> call, Throwable error, int code, String msg) {
                if (isViewAttached()) {
                    mvpView.onFailed(call, error, code, msg);
                }
            }
        });
        mModel.getCarPoint();
    }
}
