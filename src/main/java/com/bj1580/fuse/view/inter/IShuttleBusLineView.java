package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.ShuttleBusListBean;

import java.util.List;

/**
 * Bus lines of a school or the collected lines, and the result of saving the chosen school.
 */
public interface IShuttleBusLineView extends IMvpView {
    void getShuttleBusLineDataResponse(List<ShuttleBusListBean> shuttleBusLineList, int code, String message);

    void updateUserInfoResult();
}
