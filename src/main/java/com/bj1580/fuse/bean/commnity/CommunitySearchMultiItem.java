/*
 * Represents one row of a community search list, tagged with an item type alongside optional
 * payload fields: a content string, a SearchHistoryBean, a HotTopicsBean or an OriginalPosterBean.
 * The type is fixed at construction and returned by getItemType. The multi-type adapter of
 * BaseRecyclerViewAdapterHelper reads that value to choose the row layout, and the payloads are
 * filled in afterwards through setters.
 */
package com.bj1580.fuse.bean.commnity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommunitySearchMultiItem implements MultiItemEntity {


    /**
     * 搜索历史标题
     */
    public static final int SEARCH_HISTORY_TITLE = 0;

    /**
     * 搜索历史内容
     */
    public static final int SEARCH_HISTORY_RESULT = 1;

    /**
     * 热门话题标题
     */
    public static final int SEARCH_HOT_TOPIC_TITLE = 2;


    /**
     * 热门话题内容
     */
    public static final int SEARCH_HOT_TOPIC_RESULT = 3;

    /**
     * 搜索结果
     */
    public static final int SEARCH_RESULT = 4;

    /**
     * 话题搜索结果
     */
    public static final int SEARCH_RESULT_TOPIC = 5;

    /**
     * 用户搜索结果
     */
    public static final int SEARCH_RESULT_USER = 6;

    /**
     * 搜索空结果数据
     */
    public static final int SEARCH_RESULT_EMPTY = 7;

    private int mItemType;

    private String content;

    /**
     * Leaves content and every other payload null.
     */
    public CommunitySearchMultiItem(int type) {
        this.mItemType = type;
    }

    public CommunitySearchMultiItem(int type, String content) {
        this.mItemType = type;
        this.content = content;
    }

    //搜索用户
    private OriginalPosterBean originalPoster;
    public OriginalPosterBean getOriginalPoster() {
        return originalPoster;
    }

    public void setOriginalPoster(OriginalPosterBean originalPoster) {
        this.originalPoster = originalPoster;
    }

    //内容
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    //搜索历史
    private SearchHistoryBean searchHistory;

    public SearchHistoryBean getSearchHistory() {
        return searchHistory;
    }

    public void setSearchHistory(SearchHistoryBean searchHistory) {
        this.searchHistory = searchHistory;
    }

    //推荐话题
    private HotTopicsBean hotTopics;

    public HotTopicsBean getHotTopics() {
        return hotTopics;
    }

    public void setHotTopics(HotTopicsBean hotTopics) {
        this.hotTopics = hotTopics;
    }


    /**
     * Returns the type passed to the constructor; there is no setter, so a row's type cannot
     * change after creation.
     */
    @Override
    public int getItemType() {
        return mItemType;
    }
}
