/*
 * A view contract that receives the notice list, as NotificationReceiverListBean entries,
 * requested by type.
 */
package com.bj1580.fuse.view.inter;

import com.bj1580.fuse.bean.NotificationReceiverListBean;

import java.util.List;

public interface INoticeCenterChildView extends IMvpView {
    /**
     * 获取初始化列表
     */
    void getNoticeListDataByTypeSucceed(List<NotificationReceiverListBean> result);
}
