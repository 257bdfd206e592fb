/*
 * A single response callback carrying the ShuttleBusListBean station list together with an
 * errorCode and msg.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.ShuttleBusListBean;

import java.util.List;

public interface INearShuttleBusStationListView extends IMvpView {
    void getShuttleBusStationResponse(List<ShuttleBusListBean> result, int errorCode, String msg);
}
