/*
 * Read-only saved article: title, picture and page URL, plus read and comment counts. The counts
 * are ints, so an absent count cannot be told apart from zero.
 */
package com.bj1580.fuse.bean;

/**
 * 收藏的文章
 */
public class CollectionArticleContentBean {

    private String title;
    private String picture;
    /**文章页面地址*/
    private String url;
    /**阅读数*/
    private int click;
    private int commentCount;

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getUrl() {
        return url;
    }

    public int getClick() {
        return click;
    }

    public int getCommentCount() {
        return commentCount;
    }
}
