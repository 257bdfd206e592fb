/*
 * Handles one shuttle-bus line: it fetches the line's stations, splits the bus's ten time slots
 * into start and end times, finds the station nearest the user, and picks the start time that
 * applies now. It also collects a line or removes it from the collection. saveStartAndEndTime must
 * run before getNearBusStation, because getArriveTime reads the start times stored on mShuttleBus.
 */
package com.bj1580.fuse.model;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.BusStationBean;
import com.bj1580.fuse.bean.ShuttleBusLineDetailBean;
import com.bj1580.fuse.bean.ShuttleBusListBean;
import com.bj1580.fuse.model.inter.ResponseCallback;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.activity.NearShuttleBusStationActivity;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.log.L;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class ShuttleBusLineDetailModel extends BaseModel {

    /**
     * Set by saveStartAndEndTime. getArriveTime later writes the chosen start time onto this bean.
     */
    private ShuttleBusListBean mShuttleBus;

    /**
     * 获取班车线路明细数据
     */
    public void getShuttleBusLineStationData(int busId) {
        Map<String, Object> params = new HashMap<>();
        params.put("busId", busId);
        EcarCallBack<BaseBean, ShuttleBusLineDetailBean> callback = new EcarCallBack<BaseBean, ShuttleBusLineDetailBean>() {
            @Override
            protected void onSucess(ShuttleBusLineDetailBean shuttleBusLineDetailBean) {
                // Success reports code 0 with the detail; failure reports null data with the
                // server's code and message.
                responseCallback.response(shuttleBusLineDetailBean, 0, null);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                responseCallback.response(null, errorCode, msg);
            }
        };
        HttpUtils.getInstance().getCall("/res/bus/detail", GsonUtil.Map2Json(params), callback);
    }

    /**
     * 保存班车线路的出发和到达时间
     */
    public void saveStartAndEndTime(ShuttleBusListBean shuttleBus) {
        mShuttleBus = shuttleBus;
        // Both lists always get exactly ten entries, one per slot, so index i in either list
        // refers to slot i+1.
        List<String> startTimes = new ArrayList<>();
        List<String> endTimes = new ArrayList<>();
        String time1 = shuttleBus.getTime1();
        saveTime(startTimes, endTimes, time1);

        String time2 = shuttleBus.getTime2();
        saveTime(startTimes, endTimes, time2);

        String time3 = shuttleBus.getTime3();
        saveTime(startTimes, endTimes, time3);

        String time4 = shuttleBus.getTime4();
        saveTime(startTimes, endTimes, time4);

        String time5 = shuttleBus.getTime5();
        saveTime(startTimes, endTimes, time5);

        String time6 = shuttleBus.getTime6();
        saveTime(startTimes, endTimes, time6);

        String time7 = shuttleBus.getTime7();
        saveTime(startTimes, endTimes, time7);

        String time8 = shuttleBus.getTime8();
        saveTime(startTimes, endTimes, time8);

        String time9 = shuttleBus.getTime9();
        saveTime(startTimes, endTimes, time9);

        String time10 = shuttleBus.getTime10();
        saveTime(startTimes, endTimes, time10);

        // This loop only logs the start times.
        for (int i = 0; i < startTimes.size(); i++) {
            L.t(TAG).i("到达时间： === " + startTimes.get(i));
        }

        shuttleBus.setStartTimes(startTimes);
        shuttleBus.setEndTimes(endTimes);
    }

    private void saveTime(List<String> startTimes, List<String> endTimes, String timeSlot) {
        // A slot holds "start,end" or just "start". For example, "07:30,08:10" gives a start of
        // 07:30 and an end of 08:10, and "07:30" gives 07:30 with a null end. A null slot adds
        // null to both lists, which keeps the lists aligned.
        if (timeSlot != null) {
            String[] startAndEnd = timeSlot.split(",");
            if (startAndEnd.length == 1) {
                startTimes.add(startAndEnd[0]);
                endTimes.add(null);
            } else {
                startTimes.add(startAndEnd[0]);
                endTimes.add(startAndEnd[1]);
            }
        } else {
            startTimes.add(null);
            endTimes.add(null);
        }
    }

    /**
     * 获取班车线路上离你最近的站点
     */
    public BusStationBean getNearBusStation(ShuttleBusLineDetailBean data) {

        List<BusStationBean> list = data.getBusStations();

        List<Double> dList = new ArrayList<>();

        // This reads the location stored statically on NearShuttleBusStationActivity, so that
        // location must be set before the call.
        LatLng nearPoint = new LatLng(NearShuttleBusStationActivity.mLocation.getLatitude(),
                NearShuttleBusStationActivity.mLocation.getLongitude());

        for (int i = 0; i < list.size(); i++) {

            // Station coordinates are strings and are parsed with Double.valueOf, so a value that
            // is not a number throws.
            double distance = DistanceUtil.getDistance(
                    nearPoint,
                    new LatLng(Double.valueOf(list.get(i).getLat()), Double.valueOf(list.get(i).getLng()))
            );
            dList.add(distance);
        }
        // Collections.min throws NoSuchElementException when the line has no stations.
        double min = (double) Collections.min(dList);
        L.t(TAG).i("最近站点距离 ===== " + min);
        int j = 0;
        // When several stations share the minimum distance, the loop keeps the last one.
        for (int i = 0; i < dList.size(); i++) {
            if (dList.get(i) == min) {
                j = i;
            }
        }
        BusStationBean nearestStation = list.get(j);
        // The nearest station is flagged, and its time is used to choose the start time on
        // mShuttleBus.
        nearestStation.setRecentStation(true);
        getArriveTime(nearestStation);
        return nearestStation;
    }

    // 获取班车线路上最近站点到达时间
    private void getArriveTime(BusStationBean stationData) {
        // Times are taken in slot order. The walk below stops at the first null, so later slots
        // are not read.
        List<String> busTimes = new ArrayList<>();
        busTimes.add(stationData.getTime1());
        busTimes.add(stationData.getTime2());
        busTimes.add(stationData.getTime3());
        busTimes.add(stationData.getTime4());
        busTimes.add(stationData.getTime5());
        busTimes.add(stationData.getTime6());
        busTimes.add(stationData.getTime7());
        busTimes.add(stationData.getTime8());
        busTimes.add(stationData.getTime9());
        busTimes.add(stationData.getTime10());

        // 获取当前时间（时:分），用于和上边时间比较
        DateFormat df1 = new SimpleDateFormat("HH:mm");
        // The current time is formatted as HH:mm so it can be compared with the station times and
        // matched by string equality.
        String s = df1.format(new Date());
        L.t(TAG).i("当前时间 ： " + s);

        List<String> busTimes1 = new ArrayList<>();
        for (int i = 0; i < busTimes.size(); i++) {
            String s1 = busTimes.get(i);
            if (s1 == null) {
                break;
            } else {
                // compareHourTime returns the current time when the bus time is earlier, so a
                // passed departure is added and the walk continues. The first upcoming departure
                // is added and stops the walk. For example, at 08:00 with 07:00, 07:45 and 08:30,
                // all three are added and the size is 3. A departure at exactly the current
                // minute, written in the same HH:mm form, counts as passed. A time that cannot be
                // parsed returns null and stops the walk.
                String s2 = compareHourTime(s1, s);
                if (s.equals(s2)) {
                    busTimes1.add(s1);
                } else {
                    busTimes1.add(s1);
                    break;
                }
            }
        }

        // The loop body runs at most once. In both branches the index is size minus 1, so a size
        // of 3 picks the third slot's start time. If the first time is null, the list is empty and
        // the start time is left unchanged.
        List<String> startTimes = mShuttleBus.getStartTimes();
        for (int i = 0; i < busTimes1.size(); i++) {

            // 控制数组不能超出角标，防止越界
            if (busTimes1.size() == 10) {
                mShuttleBus.setStartTime(startTimes.get(9));
                break;
            } else {
                mShuttleBus.setStartTime(startTimes.get(busTimes1.size() - 1));
                break;
            }
        }
    }

    /**
     * Compares two HH:mm strings by hour and then by minute. It returns currentMinute when
     * availableTime is earlier, and availableTime when it is equal or later.
     */
    public static String compareHourTime(String availableTime, String currentMinute) {
        DateFormat df = new SimpleDateFormat("HH:mm");
        try {
            Date aval = df.parse(availableTime);

            Date current = df.parse(currentMinute);

            // Both values are parsed with the same pattern, so only their hour and minute fields
            // matter.
            long hourD = aval.getHours();
            long minuteD = aval.getMinutes();

            long hourC = current.getHours();
            long minuteC = current.getMinutes();
            if (hourD < hourC) {
                return currentMinute;
            } else if (hourD == hourC && minuteD < minuteC) {
                return currentMinute;
            } else if (hourD == hourC && minuteD >= minuteC) {
                return availableTime;
            } else if (hourD > hourC) {
                return availableTime;
            }

        } catch (Exception e) {
        }
        // Reached only when parsing throws, because the four branches above cover every ordering.
        return null;
    }

    /**
     * 班车收藏
     *
     * @param busId 班车id
     * @param stationId 班车站点id
     */
    public void collectLine(final boolean shuttleBusStatus,
                            final int busId,
                            final long stationId,
                            final ResponseCallback<Object> responseCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("busId", busId);
        // A false status means the line is not yet collected. A collect request sends the station
        // id; a removal sends only the bus id.
        if (shuttleBusStatus == false) {
            params.put("stationId", stationId);
        }

        EcarCallBack<BaseBean, Object> callback = new EcarCallBack<BaseBean, Object>() {
            @Override
            protected void onSucess(Object o) {
                responseCallback.response(o, 0, null);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int errorCode, String msg) {
                // The failure reports the error code but passes a null message, unlike the other
                // requests.
                responseCallback.response(null, errorCode, null);
            }
        };

        if (shuttleBusStatus == false) {
            HttpUtils.getInstance().getCall(
                    "/res/bus/collect",
                    GsonUtil.Map2Json(params),
                    callback
            );
        } else {
            HttpUtils.getInstance().getCall(
                    "/res/bus/removeCollect",
                    GsonUtil.Map2Json(params),
                    callback
            );
        }
    }
}
