/*
 * Read-only user data attached to a post or comment, also reused for 考试达人 through
 * OptionalPosterBean; sex and recommendFlag are plain ints.
 */
package com.bj1580.fuse.bean.commnity;

import java.io.Serializable;

/**
 * 发帖人/评论人
 */
public class OriginalPosterBean implements Serializable {

    /**
     * id and userId are separate fields of different types: id is a Long, userId a String.
     */
    private Long id;
    /**用户 id*/
    private String userId;
    private String name;
    private String logo;
    /**1 男, 2 女 (Const.Sex)*/
    private int sex;
    /**1 达人 (Const.ManFlags)*/
    private int recommendFlag;
    private String contentTag;

    public Long getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getSex() {
        return sex;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public String getContentTag() {
        return contentTag;
    }
}
