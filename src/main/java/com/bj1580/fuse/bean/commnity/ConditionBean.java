package com.bj1580.fuse.bean.commnity;

/**
 * 列表查询条件; unset fields stay null and are left out of the request
 */
public class ConditionBean {

    /**帖子 id*/
    private String postId;
    /**话题*/
    private String topics;
    private Long userId;
    /**训练场 id*/
    private Long siteId;
    /**科目*/
    private String type;
    /**排序方式 1 评分 2 价格*/
    private Integer sortType;
    /**1 倒序*/
    private Integer descFlag;

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setDescFlag(int descFlag) {
        this.descFlag = descFlag;
    }
}
