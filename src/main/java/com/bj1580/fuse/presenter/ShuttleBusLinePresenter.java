/*
 * Presenter for the shuttle-bus line list: it loads either the lines for a station or the user's
 * collected lines, and separately sends a user-info update through MySettingModel. Both list
 * loaders install a callback on the same ShuttleBusListModel and deliver to the same view method
 * getShuttleBusLineDataResponse, so the view cannot tell from the call which request answered.
 * Offline, the loaders show the error view, while the user-info update returns silently.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.ShuttleBusListBean;
import com.bj1580.fuse.model.MySettingModel;
import com.bj1580.fuse.model.ShuttleBusListModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.view.inter.IShuttleBusLineView;

import java.util.List;

import retrofit2.Call;

public class ShuttleBusLinePresenter extends BasePresenter<IShuttleBusLineView> {
    private ShuttleBusListModel shuttleBusListModel = new ShuttleBusListModel();
    private MySettingModel mSetttingModel = new MySettingModel();

    public void getShuttleBusLineData(Long stationId) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
            return;
        }
        // Set before the request so the listener is in place when the station lines come back.
        shuttleBusListModel.setCallback(new ResponseCallback<List<ShuttleBusListBean>>() {
            @Override
            public void response(List<ShuttleBusListBean> list, int code, String msg) {
                if (isViewAttached()) {
                    mvpView.getShuttleBusLineDataResponse(list, code, msg);
                }
            }
        });
        shuttleBusListModel.getShuttleBusStationData(stationId);
    }

    public void getCollectShuttleBusLineData() {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
            return;
        }
        // Same callback shape as the station loader; only the model request below differs.
        shuttleBusListModel.setCallback(new ResponseCallback<List<ShuttleBusListBean>>() {
            @Override
            public void response(List<ShuttleBusListBean> list, int code, String msg) {
                if (isViewAttached()) {
                    mvpView.getShuttleBusLineDataResponse(list, code, msg);
                }
            }
        });
        shuttleBusListModel.getCollectShuttleBusStationData();
    }

    /**
     * Only success reaches the view, through updateUserInfoResult with no payload; a failure is
     * not forwarded to the view.
     */
    public void updateUserInfo(String nickName, String sex, String birthDate, Long userId) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()){
            return;
        }
        mSetttingModel.setResponseCallBack(new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object result) {
                if (isViewAttached()){
                    mvpView.updateUserInfoResult();
                }
            }

            @Override
            public void failed(Call call, Throwable t, int errorNo, String strMsg) {
                if (isViewAttached()){
                }
            }
        });
        mSetttingModel.updateUserInfo(nickName, sex, birthDate, userId);
    }
}
