/*
 * Loads feed pages by filter type and page size, optionally refreshing.
 */
package com.bj1580.fuse.model.inter;

/**
 * 论坛最新动态信息model接口
 */
public interface ICommunityNewModel{
    void getFeedDatas(String filterType, int pageSize, boolean isRefresh, GetDatasResponseCallBack responseCallBack);
}
