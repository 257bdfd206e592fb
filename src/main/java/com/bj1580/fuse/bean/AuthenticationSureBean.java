/*
 * Read-only outcome of a real-name submission: a success flag and a message.
 */
package com.bj1580.fuse.bean;

/**
 * 实名认证提交结果
 */
public class AuthenticationSureBean {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
