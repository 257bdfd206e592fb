/*
 * Bundles instructions for refreshing a content feed list. Boolean switches say whether to scroll
 * to the top, reload, update support or comment counts, or drop a deleted post, and the int fields
 * carry the values to apply. Unset booleans read false and unset ints read 0, so a count of 0 and
 * an unset count look the same to a reader.
 */
package com.bj1580.fuse.bean.commnity;

/**
 *  刷新通知内容列表
 */
public class FeedListRefreshBean {

    private boolean scrollToTop;
    private boolean refreshSupport;
    private boolean refresh;

    /**
     * comment and support hold plain counts that sit next to refreshComment and refreshSupport,
     * but the class does not tie a count to its switch, so each must be set separately.
     */
    private int comment;
    private int optionalFlag;//发贴相关Flag
    private int support;
    private boolean refreshComment;
    /**
     * examType is stored as given; no set of allowed values is defined here.
     */
    private int examType;

    //是否需要刷新列表，删除动态
    private boolean deleteFeed;


    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getOptionalFlag() {
        return optionalFlag;
    }

    public void setOptionalFlag(int optionalFlag) {
        this.optionalFlag = optionalFlag;
    }

    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }
    public boolean isRefreshComment() {
        return refreshComment;
    }

    public void setRefreshComment(boolean refreshComment) {
        this.refreshComment = refreshComment;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }


    public boolean isDeleteFeed() {
        return deleteFeed;
    }

    public void setDeleteFeed(boolean deleteFeed) {
        this.deleteFeed = deleteFeed;
    }


    public boolean isRefreshSupport() {
        return refreshSupport;
    }

    public void setRefreshSupport(boolean refreshSupport) {
        this.refreshSupport = refreshSupport;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isScrollToTop() {
        return scrollToTop;
    }

    public void setScrollToTop(boolean scrollToTop) {
        this.scrollToTop = scrollToTop;
    }
}
