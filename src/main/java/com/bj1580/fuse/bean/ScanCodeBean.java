/*
 * Read-only check result: a success flag and a message string.
 */
package com.bj1580.fuse.bean;

/**
 * 扫码/验证码结果
 */
public class ScanCodeBean {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
