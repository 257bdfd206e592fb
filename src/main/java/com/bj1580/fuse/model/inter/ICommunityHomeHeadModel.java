/*
 * Loads head data for a type, reporting through GetDatasResponseCallBack.
 */
package com.bj1580.fuse.model.inter;

/**
 * 论坛头部信息model接口
 */
public interface ICommunityHomeHeadModel{
    void getSuperManHeadDatas(String type, GetDatasResponseCallBack responseCallBack);
}
