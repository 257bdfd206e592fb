/*
 * Read-only single exam score: an int score, the time used as text, and a long createdAt
 * timestamp.
 */
package com.bj1580.fuse.bean;

/**
 * 一次模拟考试成绩
 */
public class ScoreListBean {

    private int score;
    /**用时, e.g. 12:05*/
    private String costTime;
    /**考试时间*/
    private long createdAt;

    public int getScore() {
        return score;
    }

    public String getCostTime() {
        return costTime;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
