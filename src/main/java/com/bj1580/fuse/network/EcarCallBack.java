/*
 * Adapts Retrofit callbacks to the app's BaseBean envelope. A success code unwraps the data into E
 * and calls onSucess, while server error codes, HTTP error bodies and transport failures all reach
 * onEcarFailure. Server and HTTP errors are then also passed to the global handler from HttpUtils,
 * which must have been set.
 */
package com.bj1580.fuse.network;

import android.accounts.NetworkErrorException;
import android.support.annotation.Nullable;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.global.FuseApplication;
import com.sylatia.utils.TUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.DialogManager;
import com.google.gson.Gson;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Description :Http请求回调
 */

public abstract class EcarCallBack<T,E> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if(response.body() != null && response.body() instanceof BaseBean){
            BaseBean baseBean = (BaseBean )response.body();
            // Only the success path removes the call here; on error codes the global handler
            // decides, and for 401 it keeps the call so it can be replayed.
            if(baseBean.getCode() != null && baseBean.getCode() == NetConst.SUCESS_CODE){
                HttpUtils.getInstance().removeCall(call);
                Gson gson = new Gson();
                // Parsed with the type TUtil.getT returns for index 1, the position of E in <T,E>.
                E instance = gson.fromJson(baseBean.getData(),TUtil.getT(this,1));
                onSucess(instance);
            }else{
                // A missing code becomes -1, which the global handler treats like 403 and 406 by
                // showing the message.
                int code = baseBean.getCode() != null ? baseBean.getCode() : -1;
                onEcarFailure(call,new NetworkErrorException(baseBean.getMsg()),code,baseBean.getMsg());
                HttpUtils.getInstance().getEcarErrorHandler().onFailure(call,code,baseBean.getMsg());
            }
        }else if(response.errorBody() != null){
            onEcarFailure(call,new NetworkErrorException(response.raw().message()),response.raw().code(),
                    response.raw().message());
            HttpUtils.getInstance().getEcarErrorHandler().onFailure(call,response.raw().code(),response.raw().message());
        }

    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Transport failures report code -1 and skip the global handler, so the only toast here is
        // for timeouts.
        if(t instanceof SocketTimeoutException){
            ToastUtil.showToast(FuseApplication.mContext,"请求超时");
        }
        DialogManager.getInstance().dismissDialog();
        HttpUtils.getInstance().removeCall(call);
        onEcarFailure(call,t,-1,t.getMessage());
    }

    protected abstract void onSucess(@Nullable E datas);
    protected abstract void onEcarFailure(Call<T> call, Throwable t, int code, String msg);
}
