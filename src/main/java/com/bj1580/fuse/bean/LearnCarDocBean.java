/*
 * Read-only learning step: a name, its description and a done flag, which reads false when never
 * set.
 */
package com.bj1580.fuse.bean;

/**
 * 学车流程的一步
 */
public class LearnCarDocBean {

    /**步骤名*/
    private String left;
    /**步骤说明*/
    private String right;
    /**是否已完成*/
    private boolean flag;

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }

    public boolean isFlag() {
        return flag;
    }
}
