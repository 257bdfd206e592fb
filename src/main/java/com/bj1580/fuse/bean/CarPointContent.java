/*
 * One page of car-point records; isLast treats a page with fewer than pageSize records, such as 15
 * of 20, as the final page.
 */
package com.bj1580.fuse.bean;

import java.util.List;

/**
 * 汽车币数据集
 */
public class CarPointContent extends Pageable {
    /**
     * 汽车币数据
     */
    private List<CarPointRecord> content;

    public List<CarPointRecord> getContent() {
        return content;
    }

    public void setContent(List<CarPointRecord> content) {
        this.content = content;
    }

    @Override
    public Boolean isLast() {
        return content.size()<pageSize;
    }
}
