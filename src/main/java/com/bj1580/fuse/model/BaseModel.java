/*
 * Common base for the models, holding the two callback fields subclasses report through and
 * checking network availability with the application context. Subclasses read callBack or
 * responseCallback directly, so the matching setter must run before a request's response comes
 * back.
 */
package com.bj1580.fuse.model;

import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.model.inter.IBaseModel;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.sylatia.utils.NetworkUtil;

/**
 * @Description : 各种model的基类
 */

public class BaseModel implements IBaseModel {
    /**
     * Built from the runtime class, so each subclass gets its own simple name.
     */
    public String TAG = BaseModel.this.getClass().getSimpleName();
    public ResponseCallback responseCallback;
    /**
     * Raw type: subclasses pass any result object through without a type check at compile time.
     */
    public GetDatasResponseCallBack callBack;


    /**
     * 判断网络是否连接
     */
    @Override
    public boolean isNetWorkAvailable() {
        // Uses the application-wide context, so it can be called from any model without passing a
        // Context.
        if (NetworkUtil.isNetworkAvaliable(FuseApplication.mContext)){
            return true;
        }
        return false;
    }

    /**
     * 取消网络请求
     */

    @Override
    public void cancelNetRequest() {

    }

    /**
     * 各种操作回调
     */

    @Override
    public <E> void setResponseCallBack(GetDatasResponseCallBack<E> callback) {
        this.callBack=callback;
    }

    @Override
    public <E> void setCallback(ResponseCallback<E> callback) {
        this.responseCallback=callback;
    }
}
