/*
 * Delivers loaded data together with a status code and text.
 */
package com.bj1580.fuse.model.inter;

/**
 *  加载数据监听
 */
public interface ResponseCallback<E>{
    void response(E datas, int code, String txt);
}
