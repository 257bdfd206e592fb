package com.bj1580.fuse.network.interfaces;

import retrofit2.Call;

/**
 * Callback for failures, given the call, an error code and a message.
 */
public interface EcarErrorHandler {
    /**
     * 执行异常，业务报错服务端返回失败
     *
     * @param mCall
     * @param code
     * @param errorMsg
     */
    void onFailure(Call mCall, int code, String errorMsg);
}
