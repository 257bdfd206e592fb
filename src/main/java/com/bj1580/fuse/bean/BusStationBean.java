/*
 * Describes one shuttle stop: its name, address, picture, waiting count, sort position, id and
 * owning bus. It also exposes the stop's times as a list. getTimes reads the times from numbered
 * slots on the parent class and gathers them lazily on first use, then caches them in the times
 * field. The coordinate accessors override the parent's and read and write the inherited lng and
 * lat fields directly.
 */
package com.bj1580.fuse.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 站点Bean
 */
public class BusStationBean extends BaseBusBean implements Serializable {

    /**
     * 站点名称
     */
    private String stationName;
    /**
     * 站点所属的班车
     */
    private ShuttleBusListBean bus;

    /**
     * 站点地址
     */
    private String address;
    /**
     * 当前站点下等车人数
     */
    private int stationCount;
    /**
     * 站点图片
     */
    private String picture;
    /**
     * 是否是最近站点
     */
    private boolean isRecentStation;
    /**
     * 站点的时间列表
     */
    private List<String> times;

    /**
     * 站点Id
     */
    private long id;

    /**
     * 站点的排列顺序
     */
    private int sort;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Builds the list once from getTime1 through getTime10 in slot order, skipping null or empty
     * slots. With time1 "08:00", time2 "" and time3 "09:30", the result is ["08:00", "09:30"].
     */
    public List<String> getTimes() {
        // Only a null list triggers the build. A list set by setTimes, or one that was built
        // empty, is returned as is, and later changes to the slots do not show up.
        if (times == null) {
            times = new ArrayList<>();
            if (!TextUtils.isEmpty(getTime1())) {
                times.add(getTime1());//添加数据
            }
            if (!TextUtils.isEmpty(getTime2())) {
                times.add(getTime2());//添加数据
            }
            if (!TextUtils.isEmpty(getTime3())) {
                times.add(getTime3());//添加数据
            }
            if (!TextUtils.isEmpty(getTime4())) {
                times.add(getTime4());//添加数据
            }
            if (!TextUtils.isEmpty(getTime5())) {
                times.add(getTime5());//添加数据
            }
            if (!TextUtils.isEmpty(getTime6())) {
                times.add(getTime6());//添加数据
            }
            if (!TextUtils.isEmpty(getTime7())) {
                times.add(getTime7());//添加数据
            }
            if (!TextUtils.isEmpty(getTime8())) {
                times.add(getTime8());//添加数据
            }
            if (!TextUtils.isEmpty(getTime9())) {
                times.add(getTime9());//添加数据
            }
            if (!TextUtils.isEmpty(getTime10())) {
                times.add(getTime10());//添加数据
            }
        }
        return times;
    }

    /**
     * Passing null makes the next getTimes call rebuild the list from the time slots.
     */
    public void setTimes(List<String> times) {
        this.times = times;
    }

    public boolean isRecentStation() {
        return isRecentStation;
    }

    public void setRecentStation(boolean recentStation) {
        isRecentStation = recentStation;
    }

    public int getStationCount() {
        return stationCount;
    }

    public void setStationCount(int stationCount) {
        this.stationCount = stationCount;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public ShuttleBusListBean getBus() {
        return bus;
    }

    public void setBus(ShuttleBusListBean bus) {
        this.bus = bus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Overrides the parent's accessor to read the inherited lng field directly; getLat and both
     * setters do the same for lat and lng.
     */
    @Override
    public String getLng() {
        return lng;
    }

    @Override
    public void setLng(String lng) {
        this.lng = lng;
    }

    @Override
    public String getLat() {
        return lat;
    }

    @Override
    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
