/*
 * Registers either callback style on a model, cancels its network requests and reports network
 * availability.
 */
package com.bj1580.fuse.model.inter;

/**
 * MVP模式中所有的model都继承此接口
 */

public interface IBaseModel {
    <E> void setResponseCallBack(GetDatasResponseCallBack<E> responseCallBack);

    <E> void setCallback(ResponseCallback<E> callback);

    void cancelNetRequest();

    boolean isNetWorkAvailable();
}
