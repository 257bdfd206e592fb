/*
 * A generic view contract: onBindView gets a typed result, and onFailed gets the call, error, code
 * and message.
 */
package com.bj1580.fuse.view.inter;

import retrofit2.Call;

public interface ICurrencyView<T> extends IMvpView {
    void onBindView(T obj);
    void onFailed(Call call, Throwable t, int errorCode, String msg);
}
