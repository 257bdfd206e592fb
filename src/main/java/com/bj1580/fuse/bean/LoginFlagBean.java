/*
 * Carries a login result in a public field. The no-argument constructor leaves it false.
 */
package com.bj1580.fuse.bean;

public class LoginFlagBean {
    public boolean loginSucceed;
    public LoginFlagBean() {}
    public LoginFlagBean(boolean loginSucceed) {
        this.loginSucceed = loginSucceed;
    }
}
