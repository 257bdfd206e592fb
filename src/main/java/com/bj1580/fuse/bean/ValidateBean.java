/*
 * Read-only single flag that reads false when never set.
 */
package com.bj1580.fuse.bean;

/**
 * 是否可以修改驾校
 */
public class ValidateBean {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }
}
