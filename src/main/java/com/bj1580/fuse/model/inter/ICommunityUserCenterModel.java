/*
 * Loads one user's feed list by id, with a refresh flag.
 */
package com.bj1580.fuse.model.inter;

/**
 * 论坛用户个人中心model接口
 */

public interface ICommunityUserCenterModel {
    void getFeedListData(boolean isRefresh, Long userId, GetDatasResponseCallBack responseCallBack);
}
