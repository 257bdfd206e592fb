/*
 * One page of SchoolEvaluation entries, with its paging values inherited from Pageable.
 */
package com.bj1580.fuse.bean.register;

import com.bj1580.fuse.bean.Pageable;

import java.util.List;

public class EvaluationPage extends Pageable {

    private List<SchoolEvaluation> content;

    public List<SchoolEvaluation> getContent() {
        return content;
    }

    public void setContent(List<SchoolEvaluation> content) {
        this.content = content;
    }

    /**
     * A page shorter than getPageSize counts as the last page, and a full page reports false. A
     * null content list throws NullPointerException here.
     */
    @Override
    public Boolean isLast() {
        return content.size() < getPageSize();
    }
}
