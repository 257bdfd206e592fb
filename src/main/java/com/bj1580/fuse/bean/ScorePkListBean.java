/*
 * Read-only ranking row that pairs a user's id, nickname, avatar and sex with that user's score
 * and time used. The uid is a boxed Long and may be null.
 */
package com.bj1580.fuse.bean;

/**
 * 月榜的一行
 */
public class ScorePkListBean {

    /**用户 id*/
    private Long uid;
    private String nickName;
    private String logo;
    private String sex;
    private int score;
    /**用时, e.g. 12:05*/
    private String costTime;

    public Long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLogo() {
        return logo;
    }

    public String getSex() {
        return sex;
    }

    public int getScore() {
        return score;
    }

    public String getCostTime() {
        return costTime;
    }
}
