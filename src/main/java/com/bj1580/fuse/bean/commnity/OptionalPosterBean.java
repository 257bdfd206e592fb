package com.bj1580.fuse.bean.commnity;

import java.io.Serializable;

/**
 * 考试达人
 */
public class OptionalPosterBean implements Serializable {

    /**用户 id*/
    private String userId;
    private String name;
    private String logo;
    /**1 男, 2 女 (Const.Sex)*/
    private int sex;
    /**1 达人*/
    private int recommendFlag;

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
}
