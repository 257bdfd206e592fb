/*
 * Presenter for a shuttle-bus line detail screen: it loads a line's station data and collects or
 * uncollects a line, passing results to IShuttleBusLineDetailView only while a view is attached.
 * Station loading registers a callback on the model before requesting, while collecting hands its
 * callback in with the call. The save and nearest-station methods simply delegate to the same
 * model, with no network or view check.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.BusStationBean;
import com.bj1580.fuse.bean.ShuttleBusLineDetailBean;
import com.bj1580.fuse.bean.ShuttleBusListBean;
import com.bj1580.fuse.model.ShuttleBusLineDetailModel;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.view.inter.IShuttleBusLineDetailView;

public class ShuttleBusLineDetailPresenter extends BasePresenter<IShuttleBusLineDetailView> {
    private ShuttleBusLineDetailModel shuttleBusLineDetailModel = new ShuttleBusLineDetailModel();

    public void getShuttleBusLineStationData(int stationId) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            mvpView.showErrorView();
            return;
        }
        // Registered before getShuttleBusLineStationData is called, so the model already holds
        // this listener when the reply arrives.
        shuttleBusLineDetailModel.setCallback(new ResponseCallback<ShuttleBusLineDetailBean>() {
            @Override
            public void response(ShuttleBusLineDetailBean bean, int code, String msg) {
                if (isViewAttached()) {
                    mvpView.getShuttleBusLineStationDataResponse(bean, code, msg);
                }
            }
        });
        shuttleBusLineDetailModel.getShuttleBusLineStationData(stationId);
    }

    public void saveStartAndEndTime(ShuttleBusListBean item) {
        shuttleBusLineDetailModel.saveStartAndEndTime(item);
    }

    /**
     * Returns the model's answer directly and makes no network check.
     */
    public BusStationBean getNearBusStation(ShuttleBusLineDetailBean bean) {
        return shuttleBusLineDetailModel.getNearBusStation(bean);
    }

    /**
     * Offline, this returns silently without the error view; the collectLine flag is handed to the
     * model unchanged.
     */
    public void collectLine(boolean collectLine, int lineId, long userId) {
        if (isViewAttached() && !mvpView.isNetWorkAvailable()) {
            return;
        }
        shuttleBusLineDetailModel.collectLine(collectLine, lineId, userId, new ResponseCallback<Object>() {
            @Override
            public void response(Object object, int code, String msg) {
                if (isViewAttached()) {
                    mvpView.collectLineResponse(code, msg);
                }
            }
        });
    }
}
