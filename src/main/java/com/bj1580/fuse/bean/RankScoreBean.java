/*
 * Holds the user's exam scores as a list of ScoreListBean entries.
 */
package com.bj1580.fuse.bean;

import java.util.List;

/**
 * 我的考试成绩列表
 */
public class RankScoreBean {

    private List<ScoreListBean> list;

    public List<ScoreListBean> getList() {
        return list;
    }
}
