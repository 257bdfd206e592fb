/*
 * Immutable mock-exam result, set once through the five-argument constructor and read through
 * getters. It is Serializable, and every field is a primitive or a String.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

/**
 * 模拟考试成绩, shown on the result screen
 */
public class PracticeExamResultBean implements Serializable {

    private int score;
    /**用时, e.g. 12:05*/
    private String usedTime;
    /**0 科目一, 其它 科目四*/
    private int subjectType;
    private String headUrl;
    /**1 男, 2 女*/
    private int sex;

    /**
     * Arguments go in the order score, usedTime, subjectType, headUrl, sex, and the two int codes
     * are easy to swap; for example, (92, "12:05", 0, url, 1) is a subject-one result for a male
     * user.
     */
    public PracticeExamResultBean(int score, String usedTime, int subjectType, String headUrl, int sex) {
        this.score = score;
        this.usedTime = usedTime;
        this.subjectType = subjectType;
        this.headUrl = headUrl;
        this.sex = sex;
    }

    public int getScore() {
        return score;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getSex() {
        return sex;
    }
}
