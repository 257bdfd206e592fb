/*
 * Base for paged list results: it holds page size, page number, a last-page flag and total counts,
 * and subclasses override isLast to work the flag out from their own content.
 */
package com.bj1580.fuse.bean;

public class Pageable {
    protected Integer pageSize;
    protected Integer pageNumber;

    /**
     * description 是否最后一页
     */
    protected Boolean last;


    /**
     * description 总记录数
     */
    protected Integer total;

    /**
     * description 总页数
     */
    protected Integer totalPage;

    public Pageable() {
    }

    /**
     * The pageNum argument is stored as pageNumber; last, total and totalPage stay null.
     */
    public Pageable(Integer pageSize, int pageNum) {
        this.pageSize = pageSize;
        this.pageNumber = pageNum;
    }

    /**
     * This unboxes pageSize, so calling it before a size is set throws NullPointerException.
     */
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Boolean isLast() {
        return last;
    }
}
