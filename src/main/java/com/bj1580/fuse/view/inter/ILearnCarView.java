/*
 * One callback that carries the Boolean result of the notice-message request.
 */
package com.bj1580.fuse.view.inter;

public interface ILearnCarView extends IMvpView {

    void requestNoticeMsgSucceed(Boolean result);
}
