/*
 * Holds four unread counts with plain getters and setters. All are ints defaulting to 0, so an
 * unset count reads the same as zero.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;

public class NoticeCountBean implements Serializable {
    private int order;//订单
    private int notification;
    private int friend;//好友
    private int community;//社区


    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getNotification() {
        return notification;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public int getCommunity() {
        return community;
    }

    public void setCommunity(int community) {
        this.community = community;
    }
}
