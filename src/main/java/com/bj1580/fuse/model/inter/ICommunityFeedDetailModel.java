/*
 * Loads comments for one feed item by id, with a refresh flag.
 */
package com.bj1580.fuse.model.inter;

/**
 * 论坛动态信息详情model接口
 */
public interface ICommunityFeedDetailModel{
    void getCommentDatas(boolean isRefresh, String id, GetDatasResponseCallBack responseCallBack);
}
