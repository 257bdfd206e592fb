/*
 * Conversation list row: the partner's id, nickname, avatar and sex, the last message, and its
 * timestamp kept as a string. The read state is the only field that can be changed.
 */
package com.bj1580.fuse.bean;

/**
 * 会话列表项：聊天对象和最后一条消息
 */
public class NotificationChatBean {

    /**聊天对象用户 id*/
    private Long id;
    private String nickName;
    private String logo;
    private String sex;
    /**最后一条消息*/
    private String content;
    /**时间戳*/
    private String createdAt;
    /**0 未读, 1 已读*/
    private int readFlag;

    public Long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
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

    public String getCreatedAt() {
        return createdAt;
    }

    public int getReadFlag() {
        return readFlag;
    }

    /**
     * Setting 1 marks the row read in memory only; nothing here sends that change anywhere.
     */
    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }
}
