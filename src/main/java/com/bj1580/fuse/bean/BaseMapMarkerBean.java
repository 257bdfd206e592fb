/*
 * Base for anything placed on a Baidu map: latitude and longitude are kept as strings, protected
 * so subclasses can reach them, and turned into a LatLng on demand.
 */
package com.bj1580.fuse.bean;

import com.baidu.mapapi.model.LatLng;

import java.io.Serializable;

/**
 * 地图上可标注的点：经纬度
 */
public class BaseMapMarkerBean implements Serializable {

    protected String lat;
    protected String lng;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * 标注点坐标; lat or lng missing throws
     */
    public LatLng getLatLng() {
        // Parses both strings on every call, so null throws NullPointerException and non-numeric
        // text throws NumberFormatException; for example, "39.9" and "116.4" give LatLng(39.9,
        // 116.4).
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
    }
}
