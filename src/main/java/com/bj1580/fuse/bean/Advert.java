package com.bj1580.fuse.bean;

/**
 * 广告缓存
 * <p>
 * One row per district: advert holds the raw JSON object of /act/advert/loadAdvert, which maps
 * AdvertEnum names to AdvertBean lists. DISTRICT_CODE is unique, so saving a district again
 * replaces its row (see DaoManager.insertOrUpdateAvdert).
 */
public class Advert {

    private Long id;
    /**行政区划代码, e.g. 110000*/
    private int districtCode;
    private String advert;

    public Advert() {
    }

    public Advert(Long id, int districtCode, String advert) {
        this.id = id;
        this.districtCode = districtCode;
        this.advert = advert;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(int districtCode) {
        this.districtCode = districtCode;
    }

    public String getAdvert() {
        return advert;
    }

    public void setAdvert(String advert) {
        this.advert = advert;
    }
}
