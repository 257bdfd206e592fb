package com.baidu.mapapi.search.geocode;

/**
 * Stand-in for the Baidu map SDK's forward-geocode request (a map service: no geocoding server
 * here).
 */
public class GeoCodeOption {

    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
