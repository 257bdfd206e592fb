/*
 * Read-only view of one car-point entry: user id, amount as a string, type label, explanation and
 * creation time. With getters only, shown code cannot change a record once its fields are set.
 */
package com.bj1580.fuse.bean;

/**
 * 汽车币记录Bean
 */
public class CarPointRecord {
    /**
     * 用户ID
     */
    private Long uid;
    /**
     * 汽车币数
     */
    private String carPoint;
    /**
     * 使用类型
     */
    private String typeDescription;
    /**
     * 使用说明
     */
    private String explanation;
    /**
     * 创建时间
     */
    private Long createdAt;

    public Long getUid() {
        return uid;
    }

    public String getCarPoint() {
        return carPoint;
    }

    public String getTypeDescription() {
        return typeDescription;
    }

    public String getExplanation() {
        return explanation;
    }

    public Long getCreatedAt() {
        return createdAt;
    }
}
