package com.bj1580.fuse.bean;

import java.util.List;

/**
 * One page of video chapters, where isLast treats a short page as the final one.
 */
public class VideoChapterContent extends Pageable {
    private List<VideoChapterBean> content;

    public List<VideoChapterBean> getContent() {
        return content;
    }

    /**
     * content and pageSize must both be set; for example, 7 items with a size of 10 gives true.
     */
    @Override
    public Boolean isLast() {
        return content.size() < pageSize;
    }
}
