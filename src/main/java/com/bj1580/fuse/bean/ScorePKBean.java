/*
 * Holds the monthly ranking rows as a list of ScorePkListBean.
 */
package com.bj1580.fuse.bean;

import java.util.List;

/**
 * 月榜：每人本月最好成绩, best first
 */
public class ScorePKBean {

    private List<ScorePkListBean> list;

    public List<ScorePkListBean> getList() {
        return list;
    }
}
