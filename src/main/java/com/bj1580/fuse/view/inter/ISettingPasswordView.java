package com.bj1580.fuse.view.inter;

/**
 * Result of setting a new password, with the server code and message.
 */
public interface ISettingPasswordView extends IMvpView {
    void updatePasswordResponse(Object object, int errorNo, String strMsg);
}
