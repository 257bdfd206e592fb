package com.bj1580.fuse.view.inter;

/**
 * Changing the phone number: the code was sent, and the number was changed.
 */
public interface IUpdatePhoneView extends IMvpView {
    void getVerifyCodeResult();

    void updatePhoneResult();
}
