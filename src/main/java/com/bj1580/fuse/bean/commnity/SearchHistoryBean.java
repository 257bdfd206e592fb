package com.bj1580.fuse.bean.commnity;

/**
 * 社区搜索历史
 * <p>
 * One searched keyword per row. The id is assigned on insert, so rows load oldest first.
 */
public class SearchHistoryBean {

    private Long id;
    /**搜索关键字*/
    private String result;

    public SearchHistoryBean() {
    }

    public SearchHistoryBean(Long id, String result) {
        this.id = id;
        this.result = result;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
