/*
 * A page of coach entries; isLast reports true once a page holds fewer entries than pageSize, for
 * example 7 when pageSize is 10.
 */
package com.bj1580.fuse.bean;

import java.util.List;

/**
 * 教练数据集
 */
public class ChooseCoachData extends Pageable{
    /**
     * 教练Bean
     */
    private List<ChooseCoachBean> content;

    @Override
    public Boolean isLast() {
        return content.size()<pageSize;
    }

    public List<ChooseCoachBean> getContent() {
        return content;
    }

    public void setContent(List<ChooseCoachBean> content) {
        this.content = content;
    }
}
