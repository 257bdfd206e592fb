package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.ShuttleBusLineDetailBean;

/**
 * Bus line detail: its stations, and the result of collecting or removing the line.
 */
public interface IShuttleBusLineDetailView extends IMvpView {
    void getShuttleBusLineStationDataResponse(ShuttleBusLineDetailBean shuttleBusLineDetailBean, int errCode, String message);

    void collectLineResponse(int errorCode, String message);
}
