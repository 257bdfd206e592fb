/*
 * Carries one community comment or post entry as plain fields and accessors: its text, topics,
 * photos, counters and flags, the poster and an optional poster, the column, a sort value and a
 * parent. It also links to a full CommunityFeedDetailBean through post, and to the comment being
 * replied to through replayId and replayName. Nothing is validated or derived; every int reads 0
 * and every reference reads null until set. Fields are declared between the accessors rather than
 * grouped together.
 */
package com.bj1580.fuse.bean.commnity;

import java.io.Serializable;

public class ContentBean implements Serializable{
    /**
     * remarkFlag also exists in CommunityFeedDetailBean; the two copies are separate and nothing
     * keeps them in step.
     */
    private int remarkFlag;
    private int replayId;// 回复评论的id
    private String replayName;// 回复评论的用户名

    public String getReplayName() {
        return replayName;
    }

    public void setReplayName(String replayName) {
        this.replayName = replayName;
    }

    public int getReplayId() {
        return replayId;
    }

    public void setReplayId(int replayId) {
        this.replayId = replayId;
    }

    /**
     * post holds a whole CommunityFeedDetailBean, so serializing this object also serializes that
     * post along with its nested column and poster.
     */
    private CommunityFeedDetailBean post;

    public CommunityFeedDetailBean getPost() {
        return post;
    }

    public void setPost(CommunityFeedDetailBean post) {
        this.post = post;
    }

    public int getRemarkFlag() {
        return remarkFlag;
    }

    public void setRemarkFlag(int remarkFlag) {
        this.remarkFlag = remarkFlag;
    }

    /**
     * content and topics have same-named counterparts inside post; this class neither copies nor
     * compares them.
     */
    private String content;// 内容

    private String topics;// 话题

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTopics() {
        return topics;
    }

    public void setTopics(String topics) {
        this.topics = topics;
    }

    /**
     * Counters and flags are raw ints with no range checks, so a value such as -1 is stored and
     * returned unchanged.
     */
    private int remark;
    private int share;// 转发
    private int topFlag;// 是否置顶
    private int replyFlag;// 回复FLAG
    private String photos;// 照片
    private int support;// 顶
    private int trample;// 踩
    private int comment;// 评论数
    private String contentTag;// 标签
    private int optionalFlag;// 是否可选发贴
    private int recommend;// 推荐
    private int perfect;// 完美发贴
    private int notice;// 通知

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

    public int getOptionalFlag() {
        return optionalFlag;
    }

    public void setOptionalFlag(int optionalFlag) {
        this.optionalFlag = optionalFlag;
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

    private OriginalPosterBean originalPoster;

    public OriginalPosterBean getOriginalPoster() {
        return originalPoster;
    }

    public void setOriginalPoster(OriginalPosterBean originalPoster) {
        this.originalPoster = originalPoster;
    }

    /**
     * optionalPoster has a different type from originalPoster, and both can be set at once;
     * nothing here chooses between them.
     */
    private OptionalPosterBean optionalPoster;

    public OptionalPosterBean getOptionalPoster() {
        return optionalPoster;
    }

    public void setOptionalPoster(OptionalPosterBean optionalPoster) {
        this.optionalPoster = optionalPoster;
    }

    private long createdAt;
    private long updatedAt;
    /**
     * id is this entry's own ID and is independent of post's id and of replayId.
     */
    private int id;// 评论ID
    private ColumnBean column;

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

    public ColumnBean getColumn() {
        return column;
    }

    public void setColumn(ColumnBean column) {
        this.column = column;
    }

    /**
     * sort is stored as given; this class does not order entries by it.
     */
    private int sort;

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * parent is a separate ParentBean reference that stays null unless set, so readers must handle
     * a missing parent.
     */
    private ParentBean parent;

    public ParentBean getParent() {
        return parent;
    }

    public void setParent(ParentBean parent) {
        this.parent = parent;
    }

}
