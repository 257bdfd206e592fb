/*
 * Pairs a shuttle bus line's summary with its list of stations. The setters keep the given
 * references, so later changes to the caller's list show through getBusStations.
 */
package com.bj1580.fuse.bean;

import java.util.List;

public class ShuttleBusLineDetailBean {
        private ShuttleBusListBean bus;
        private List<BusStationBean> busStations;


    public ShuttleBusListBean getBus() {
        return bus;
    }

    public void setBus(ShuttleBusListBean bus) {
        this.bus = bus;
    }

    public List<BusStationBean> getBusStations() {
        return busStations;
    }

    public void setBusStations(List<BusStationBean> busStations) {
        this.busStations = busStations;
    }
}
