/*
 * Carries an advert's link URL and image URL; only getters exist, so shown code cannot change
 * them.
 */
package com.bj1580.fuse.bean;

/**
 * 广告页Bean
 */
public class AdvertBean  {
    /**广告的httpUrl*/
    private String httpUrl;

    public String getHttpUrl() {
        return httpUrl;
    }

    /**广告的imageUrl*/
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
