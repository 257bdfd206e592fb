/*
 * Holds a sign-in result flag and a login URL string. Both have getters and setters and no checks,
 * and the flag defaults to false.
 */
package com.bj1580.fuse.bean;

public class GoldStoreBean {

    private boolean sucess; //用户是否签到成功 true：签到成功；false：签到失败
    private String loginURL;

    public String getLoginURL() {
        return loginURL;
    }

    public void setLoginURL(String loginURL) {
        this.loginURL = loginURL;
    }

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }
}
