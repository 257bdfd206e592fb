package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Baidu map SDK's route step (a map service: no route server here).
 */
public class RouteStep {

    protected int distance;
    protected List<LatLng> wayPoints;

    /** 单位米 */
    public int getDistance() {
        return distance;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }
}
