/*
 * Holds one search response as two lists: matching users as OriginalPosterBean entries and
 * matching topics as plain strings. Either list is null until its setter is called, and each
 * setter stores the passed list object itself rather than a copy.
 */
package com.bj1580.fuse.bean.commnity;

import java.util.List;

public class SearchResultBean {

    private List<OriginalPosterBean> posterLs;
    private List<String> topicLs;

    public List<OriginalPosterBean> getPosterLs() {
        return posterLs;
    }

    public void setPosterLs(List<OriginalPosterBean> posterLs) {
        this.posterLs = posterLs;
    }

    public List<String> getTopicLs() {
        return topicLs;
    }

    public void setTopicLs(List<String> topicLs) {
        this.topicLs = topicLs;
    }
}
