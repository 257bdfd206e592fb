package com.bj1580.fuse.bean;

import java.util.List;

/**
 * One page of video orders; unlike the chapter page, its content can also be set.
 */
public class VideoOrderBean extends Pageable{

    private List<VideoOrderListBean> content;

    public List<VideoOrderListBean> getContent() {
        return content;
    }

    public void setContent(List<VideoOrderListBean> content) {
        this.content = content;
    }

    /**
     * This is the last page when fewer orders than pageSize arrive, for example 3 of 10; a full
     * page of 10 reads as not last.
     */
    @Override
    public Boolean isLast() {
        return content.size() < pageSize;
    }
}
