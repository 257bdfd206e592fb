/*
 * Device registration result holding a token string and a loginFlag boolean. Both have setters,
 * and loginFlag reads false when never set.
 */
package com.bj1580.fuse.bean;

/**
 * 设备注册结果 (/deviceRegist)
 */
public class DeviceRegiter {
    private String token;
    private boolean loginFlag;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isLoginFlag() {
        return loginFlag;
    }

    public void setLoginFlag(boolean loginFlag) {
        this.loginFlag = loginFlag;
    }
}
