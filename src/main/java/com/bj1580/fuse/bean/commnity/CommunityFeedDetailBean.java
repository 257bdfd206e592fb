/*
 * Holds the data of one community feed post as plain fields with getters and setters, with no
 * logic beyond storing and returning values. Nested ColumnBean and OriginalPosterBean objects
 * carry the column and the poster, while topics and photos are each kept as a single string rather
 * than a list. Every counter and flag is an int that reads 0, and every object or string field
 * reads null, until a setter assigns it. ContentBean embeds one of these objects as its post.
 */
package com.bj1580.fuse.bean.commnity;

import java.io.Serializable;

/**
 * 动态详情数据
 */
public class CommunityFeedDetailBean implements Serializable {
    private int id;// 动态ID
    /**
     * The reply name and reply ID have separate setters, and nothing here checks that the name
     * belongs to the ID.
     */
    private String replayName;// 回复的用户
    private int replayId;// 回复的用户ID
    /**
     * Both timestamps are plain longs that are returned exactly as set; this class fixes no unit
     * and does no conversion.
     */
    private long createdAt;
    private long updatedAt;
    /**
     * Because the class implements Serializable, serializing it also writes column and
     * originalPoster. Those objects must therefore be serializable whenever the fields are
     * non-null, or writing throws NotSerializableException.
     */
    private ColumnBean column;// 所属栏目
    private OriginalPosterBean originalPoster;// 发贴人
    private String content;// 动态内容

    /**
     * Topics are stored as one String, not a list, and this class does no splitting of it.
     */
    private String topics;// 话题

    /**
     * Photos are likewise one String with no parsing here.
     */
    private String photos;// 图片
    private int remark;
    /**
     * Counts are ints with no range check, so a negative value set here is returned unchanged.
     */
    private int share;// 转发
    private int support;// 点赞数
    private int trample;// 踩
    private int comment;// 评论
    /**
     * Flags are ints rather than booleans, so values other than 0 and 1 pass through as set.
     */
    private int topFlag;// 是否置顶
    private int replyFlag;// 是否允许回复
    private String contentTag;// 内容标签
    private int delFlag;// 删除标记
    private int recommend;// 推荐
    private int perfect;// 完美
    private int notice;// 通知

    /**
     * Reads optionalFlag, which is declared further down; Java fields are class-scoped, so the
     * accessor compiles whatever the declaration order.
     */
    public int getOptionalFlag() {
        return optionalFlag;
    }

    public void setOptionalFlag(int optionalFlag) {
        this.optionalFlag = optionalFlag;
    }

    private int optionalFlag;// 可选发贴标志
    private int remarkFlag;// 标记
    private int userDelFlag;
    private String shareUrl;// 分享链接



    public int getReplayId() {
        return replayId;
    }

    public void setReplayId(int replayId) {
        this.replayId = replayId;
    }

    public String getReplayName() {
        return replayName;
    }

    public void setReplayName(String replayName) {
        this.replayName = replayName;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ColumnBean getColumn() {
        return column;
    }

    public void setColumn(ColumnBean column) {
        this.column = column;
    }

    public OriginalPosterBean getOriginalPoster() {
        return originalPoster;
    }

    public void setOriginalPoster(OriginalPosterBean originalPoster) {
        this.originalPoster = originalPoster;
    }


    public int getRemark() {
        return remark;
    }

    public void setRemark(int remark) {
        this.remark = remark;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public int getReplyFlag() {
        return replyFlag;
    }

    public void setReplyFlag(int replyFlag) {
        this.replyFlag = replyFlag;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }

    public int getTrample() {
        return trample;
    }

    public void setTrample(int trample) {
        this.trample = trample;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public String getContentTag() {
        return contentTag;
    }

    public void setContentTag(String contentTag) {
        this.contentTag = contentTag;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getPerfect() {
        return perfect;
    }

    public void setPerfect(int perfect) {
        this.perfect = perfect;
    }

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public int getRemarkFlag() {
        return remarkFlag;
    }

    public void setRemarkFlag(int remarkFlag) {
        this.remarkFlag = remarkFlag;
    }

    public int getUserDelFlag() {
        return userDelFlag;
    }

    public void setUserDelFlag(int userDelFlag) {
        this.userDelFlag = userDelFlag;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTopics() {
        return topics;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }
}
