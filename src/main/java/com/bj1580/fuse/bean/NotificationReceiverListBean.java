/*
 * One message-centre entry that also carries push-only fields. type picks the category, while
 * skipId and msgType describe the target. The read state, friend-request status, id, title and the
 * push fields noType, url, orderId and orderType all have setters. type, content, msgType, skipId
 * and createdAt are read-only.
 */
package com.bj1580.fuse.bean;

/**
 * 消息中心的一条消息, also a pushed notification
 */
public class NotificationReceiverListBean {

    private Long id;
    /**NOTIFICATION, ANNOUNCEMENT, FRIEND, COURSE_ORDER, COMMUNITY*/
    private String type;
    private String title;
    private String content;
    /**订单消息为订单类型, 论坛消息为标题*/
    private String msgType;
    /**跳转的对象 id: 订单, 帖子或请求好友的用户*/
    private String skipId;
    /**"0" 未读, "1" 已读*/
    private String readFlag;
    /**好友请求状态: 1 待处理, 2 已同意, 3 已拒绝*/
    private int status;
    private long createdAt;
    /**推送的通知类型*/
    private int noType;
    /**推送的链接*/
    private String url;
    /**
     * Boxed Long that may be null; orderType travels with it to name the kind of order.
     */
    private Long orderId;
    private String orderType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getSkipId() {
        return skipId;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getNoType() {
        return noType;
    }

    public void setNoType(int noType) {
        this.noType = noType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}
