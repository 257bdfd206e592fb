/*
 * Read-only profile of a community user as seen by the current user: id, nickname, avatar, sex, 达人
 * flag and the friend status code.
 */
package com.bj1580.fuse.bean.commnity;

import com.bj1580.fuse.bean.register.Sex;

/**
 * 社区用户信息和与我的好友关系
 */
public class GetChatInfoBean {

    /**用户 id*/
    private Long id;
    private String nickName;
    private String logo;
    private Sex sex;
    /**1 达人*/
    private int recommendFlag;
    /**-1 自己, 0 未添加, 1 等待验证, 2 已是好友, 3 被拒绝*/
    private int status;

    public Long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLogo() {
        return logo;
    }

    public Sex getSex() {
        return sex;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    /**
     * status is a primitive int, so when it is never set it reads 0 (未添加).
     */
    public int getStatus() {
        return status;
    }
}
