/*
 * Carries the 考试达人 list as ContentBean items, without paging fields.
 */
package com.bj1580.fuse.bean.commnity;

import java.util.List;

/**
 * 考试达人列表
 */
public class ExamSuperManBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }
}
