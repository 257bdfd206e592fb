/*
 * Wraps the list of school entries with no paging fields; getContent returns the stored list
 * itself.
 */
package com.bj1580.fuse.bean;

import java.util.List;

/**
 * 选择学校实体类,其只有content
 */
public class ChooseSchoolBean {
    /**
     * 学校详情
     */
    private List<ChooseSchoolContentBean> content;

    public List<ChooseSchoolContentBean> getContent() {
        return content;
    }

    public void setContent(List<ChooseSchoolContentBean> content) {
        this.content = content;
    }
}
