/*
 * Holds one wrong-answer entry as three public int fields, with no accessors.
 */
package com.bj1580.fuse.bean;

public class ErrorBookBean {
    /**
     * 专题_章节ID
     */
    public int chapterId;
    /**
     * 科目标志0科目1，1科目4
     */
    public int kemu;
    /**
     * 问题ID
     */
    public int webNoteId;
}
