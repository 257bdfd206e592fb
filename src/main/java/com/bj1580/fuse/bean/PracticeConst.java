package com.bj1580.fuse.bean;

/**
 * These values are the codes sent in requests. Changing one changes what the server receives.
 */
public class PracticeConst {
    /**
     * 顺序练习
     * 传递 1 进行接口请求
     */
    public static final int PRACTICE_TYPE_ORDER = 1;
    /**
     * 错题重做
     * 传递 2 进行接口请求
     */
    public static final int PRACTICE_TYPE_ERROR = 2;
    /**
     * 模拟考试
     * 传递 3 进行接口请求
     */
    public static final int EXAM_TYPE_SIMULATION = 3;
    /**
     * 顺序模拟 (分四个章节模拟,考试100题)
     * 传递 4 进行接口请求
     */
    public static final int EXAM_TYPE_ORDER_PRACTICE = 4;


}
