/*
 * One page of GoldRecordBean entries. isLast treats a page shorter than pageSize as the final one,
 * and content must be non-null when isLast is called.
 */
package com.bj1580.fuse.bean;

import java.util.List;

public class GoldOrderContent extends Pageable {

    private List<GoldRecordBean> content;

    public List<GoldRecordBean> getContent() {
        return content;
    }

    public void setContent(List<GoldRecordBean> content) {
        this.content = content;
    }

    @Override
    public Boolean isLast() {
        return content.size() < pageSize;
    }
}
