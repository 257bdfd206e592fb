/*
 * Fetches nearby shuttle bus stations for a location and page offset, and forwards the outcome to
 * the attached view. It installs a ResponseCallback on ShuttleBusListModel before starting the
 * request. That single response method carries the list together with the code and tips, so both
 * outcomes reach the view through getShuttleBusStationResponse.
 */
package com.bj1580.fuse.presenter;

import com.bj1580.fuse.bean.ShuttleBusListBean;
import com.bj1580.fuse.model.ShuttleBusListModel;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.view.inter.INearShuttleBusStationListView;

import java.util.List;

public class NearShuttleBusStationListPresenter extends BasePresenter<INearShuttleBusStationListView> {

    private ShuttleBusListModel shuttleBusListModel = new ShuttleBusListModel();

    /**
     * 获取附近班车数据
     * @param mSkip
     * @param Lat
     * @param Lon
     */
    public void getShuttleBusStationData(long mSkip, Double Lat, Double Lon) {
        // When an attached view is offline, the error view is shown and the request is skipped.
        if(isViewAttached()&&!mvpView.isNetWorkAvailable()){
            mvpView.showErrorView();
            return;
        }

        shuttleBusListModel.setCallback(new ResponseCallback<List<ShuttleBusListBean>>() {
            @Override
            public void response(List<ShuttleBusListBean> bean, int code, String tips) {
                if (isViewAttached()){

                    mvpView.getShuttleBusStationResponse(bean,code,tips);
                }
            }
        });

        shuttleBusListModel.getNearShuttleBusStationData(mSkip,Lat,Lon);

    }
}
