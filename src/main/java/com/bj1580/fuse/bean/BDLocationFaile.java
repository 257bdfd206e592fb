/*
 * Signals a failed location lookup; isNoPermission stays false unless the boolean constructor sets
 * it.
 */
package com.bj1580.fuse.bean;

/**
 * 百度定位失败类
 */
public class BDLocationFaile {
    public BDLocationFaile() {
    }

    public BDLocationFaile(boolean isNoPermission) {
        this.isNoPermission = isNoPermission;
    }

    public boolean isNoPermission;
}
