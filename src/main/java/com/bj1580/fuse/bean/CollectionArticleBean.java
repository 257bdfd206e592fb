/*
 * One page of saved articles: paging fields come from Pageable, and this page's items from
 * content.
 */
package com.bj1580.fuse.bean;

import java.util.List;

/**
 * 收藏的文章分页列表
 */
public class CollectionArticleBean extends Pageable {

    private List<CollectionArticleContentBean> content;

    public List<CollectionArticleContentBean> getContent() {
        return content;
    }
}
