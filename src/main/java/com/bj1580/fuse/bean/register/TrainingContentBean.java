/*
 * One page of TrainingBean entries, with its paging values inherited from Pageable.
 */
package com.bj1580.fuse.bean.register;

import com.bj1580.fuse.bean.Pageable;

import java.util.List;

public class TrainingContentBean extends Pageable {
    private List<TrainingBean> content;

    public List<TrainingBean> getContent() {
        return content;
    }

    public void setContent(List<TrainingBean> content) {
        this.content = content;
    }

    /**
     * A page with fewer items than the inherited pageSize is the last page. For example, 3 items
     * with a pageSize of 20 gives true. A null content list throws.
     */
    @Override
    public Boolean isLast() {
        return content.size() < pageSize;
    }
}
