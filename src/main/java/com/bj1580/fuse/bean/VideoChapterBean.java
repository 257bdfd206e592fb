/*
 * Video chapter row; sectionCount is a boxed Integer and may be null.
 */
package com.bj1580.fuse.bean;

/**
 * 视频课程(章)列表项：课程详情的字段加课件数
 */
public class VideoChapterBean extends VideoChapterDetail {

    /**课件数*/
    private Integer sectionCount;

    public Integer getSectionCount() {
        return sectionCount;
    }
}
