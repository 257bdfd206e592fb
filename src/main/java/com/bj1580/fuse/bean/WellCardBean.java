/*
 * Read-only id and image string for one card; there are no setters, so values are set by field
 * access.
 */
package com.bj1580.fuse.bean;

public class WellCardBean {

    /**
     * id : 1925
     * images : 图片url
     */

    private Long id;
    private String images;

    public Long getId() {
        return id;
    }

    public String getImages() {
        return images;
    }
}
