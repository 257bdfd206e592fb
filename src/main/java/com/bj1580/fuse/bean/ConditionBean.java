/*
 * Write-only chat-history query. setLastTime takes a primitive long, so once a time is set it
 * cannot be cleared back to null.
 */
package com.bj1580.fuse.bean;

/**
 * 聊天记录查询条件
 */
public class ConditionBean {

    /**聊天对象 id*/
    private Long receiver;
    /**只取这个时间之后的消息, 不设则按页取*/
    private Long lastTime;

    public void setReceiver(Long receiver) {
        this.receiver = receiver;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
