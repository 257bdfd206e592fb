/*
 * One gold transaction record with read-only fields.
 */
package com.bj1580.fuse.bean;

public class GoldRecordBean {
    private Long id;
    private Long uid;
    private Integer gold; /*支出收入*/
    private String description;
    private Long createdAt;

    public Long getCreatedAt() {
        // Null becomes 0 here and in getGold, so an entry without gold reads as 0. getId and
        // getUid can still return null.
        return createdAt == null ? 0 : createdAt;
    }

    public Long getId() {
        return id;
    }

    public Integer getGold() {
        return gold == null ? 0 : gold;
    }

    public String getDescription() {
        return description;
    }

    public Long getUid() {
        return uid;
    }
}
