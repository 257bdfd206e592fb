package com.alibaba.sdk.android.push;

/**
 * Stand-in for the Alibaba push SDK's call result callback (a push service: none here).
 */
public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
