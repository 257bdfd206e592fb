/*
 * One response callback that carries the unevaluated order count plus an errorCode and message.
 */
package com.bj1580.fuse.view.inter;

public interface IMyOrderActivityView extends IMvpView {

    void getUnEvaluateOrderCountResponse(Integer result, int errorCode, String msg);
}
