/*
 * Read-only chat message. The sender's avatar logo and sex travel with each message, next to the
 * text and a long createdAt timestamp.
 */
package com.bj1580.fuse.bean;

/**
 * 聊天消息
 */
public class ChatMsgBean {

    /**发送者用户 id, 用于区分收发两侧*/
    private Long id;
    private String logo;
    private String sex;
    private String content;
    private long createdAt;

    public Long getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getSex() {
        return sex;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
