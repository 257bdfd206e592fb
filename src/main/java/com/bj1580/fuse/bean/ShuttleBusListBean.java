/*
 * Shuttle line entry extending BaseBusBean, so it also has map coordinates and the raw time1 to
 * time10 slots. Server fields are read-only. startTime, startTimes and endTimes have setters, so
 * values worked out elsewhere can be stored on the bean.
 */
package com.bj1580.fuse.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 班车线路
 */
public class ShuttleBusListBean extends BaseBusBean implements Serializable {

    private int id;
    private String lineName;
    private String phone;
    private String schoolName;
    /**首站名称*/
    private String firstStationName;
    /**站点数*/
    private int stationCount;
    /**是否收藏 YES/NO*/
    private String collect;
    /**离当前位置最近的站点*/
    private BusStationBean nearBusStation;
    /**所选站点的出发时间*/
    private String startTime;
    /**各班次出发时间和到达时间, 由 time1 - time10 拆出*/
    private List<String> startTimes;
    /**
     * Has a setter but no getter here. A split slot such as "08:00,09:00" gives 08:00 for
     * startTimes and 09:00 for endTimes.
     */
    private List<String> endTimes;

    public int getId() {
        return id;
    }

    public String getLineName() {
        return lineName;
    }

    public String getPhone() {
        return phone;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getFirstStationName() {
        return firstStationName;
    }

    public int getStationCount() {
        return stationCount;
    }

    public String getCollect() {
        return collect;
    }

    public BusStationBean getNearBusStation() {
        return nearBusStation;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public List<String> getStartTimes() {
        return startTimes;
    }

    public void setStartTimes(List<String> startTimes) {
        this.startTimes = startTimes;
    }

    public void setEndTimes(List<String> endTimes) {
        this.endTimes = endTimes;
    }
}
