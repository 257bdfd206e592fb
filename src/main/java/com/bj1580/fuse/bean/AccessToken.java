/*
 * Read-only wrapper for the access token string; it has no setter.
 */
package com.bj1580.fuse.bean;

/**
 * 人脸识别接口的授权令牌
 */
public class AccessToken {

    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
