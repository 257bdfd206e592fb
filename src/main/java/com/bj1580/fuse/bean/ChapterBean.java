package com.bj1580.fuse.bean;

/**
 * 章节Bean
 */
public class ChapterBean{
    /**
     * 标题
     */
    public String title;
    /**
     * 题目总数
     */
    public int allNumber;
    /**
     * id
     */
    public int id;
}
