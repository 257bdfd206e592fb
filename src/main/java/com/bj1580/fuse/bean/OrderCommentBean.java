/*
 * Read-only order review: a star level, the text, and a boxed createdAt that may be null, unlike
 * the primitive timestamps in the other beans.
 */
package com.bj1580.fuse.bean;

/**
 * 订单评价
 */
public class OrderCommentBean {

    /**星级 1-5*/
    private int starLevel;
    private String content;
    private Long createdAt;

    public int getStarLevel() {
        return starLevel;
    }

    public String getContent() {
        return content;
    }

    public Long getCreatedAt() {
        return createdAt;
    }
}
