/*
 * A page of posts: paging fields come from Pageable, the posts from content.
 */
package com.bj1580.fuse.bean.commnity;

import com.bj1580.fuse.bean.Pageable;

import java.util.List;

/**
 * 帖子分页列表
 */
public class FeedListBean extends Pageable {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }
}
