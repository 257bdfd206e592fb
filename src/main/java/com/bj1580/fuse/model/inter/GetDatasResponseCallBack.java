/*
 * Result callback for model loads: nullable data on success, or call, error, code and message.
 */
package com.bj1580.fuse.model.inter;

import android.support.annotation.Nullable;

import retrofit2.Call;

public interface GetDatasResponseCallBack<E>{
    void successed(@Nullable E datas);
    void failed(Call call,  Throwable t, int code, String msg);
}
