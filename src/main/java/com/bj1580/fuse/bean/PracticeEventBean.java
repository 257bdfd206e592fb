/*
 * Serializable carrier of the current practice context: chapter, practice type, subject, exam mode
 * and how far the user has got. The three-argument constructor leaves chapterId and practiceType
 * at 0 until their setters run.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

public class PracticeEventBean implements Serializable {
    private int chapterId;  // 章节id
    private int practiceType;  // 练习类型  1 顺序练习  2 专项练习
    private int subjectType;  // 科目类型  1 科目1  2 科目4
    private int examModel;  // 考试类型  1 顺序练习  2 模拟考试
    /**
     * There is no range check; the class stores whatever finished position the caller passes.
     */
    private int haveFinishedIndex;

    public PracticeEventBean() {

    }

    /**
     * The arguments come in the order subject, exam mode, finished index; all three are int, so
     * swapping two of them still compiles.
     */
    public PracticeEventBean(int subjectType, int examModel, int haveFinishedIndex) {
        this.subjectType = subjectType;
        this.examModel = examModel;
        this.haveFinishedIndex = haveFinishedIndex;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(int practiceType) {
        this.practiceType = practiceType;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public int getExamModel() {
        return examModel;
    }

    public void setExamModel(int examModel) {
        this.examModel = examModel;
    }

    public int getHaveFinishedIndex() {
        return haveFinishedIndex;
    }

    public void setHaveFinishedIndex(int haveFinishedIndex) {
        this.haveFinishedIndex = haveFinishedIndex;
    }
}
