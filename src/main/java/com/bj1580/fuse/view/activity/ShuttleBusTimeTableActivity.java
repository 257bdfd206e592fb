/*
 * Shows one shuttle bus line's timetable as a list. The line data is injected by ARouter in
 * initView, which also creates the row list and the adapter, and initData depends on both being
 * there. When data is present, initData sets the line name and fills the list with two time rows
 * followed by the line's stations, then refreshes the adapter. The adapter holds the same list
 * instance, so rows added later appear after a notify without a new adapter.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BusStationBean;
import com.bj1580.fuse.bean.ShuttleBusLineDetailBean;
import com.bj1580.fuse.bean.ShuttleBusListBean;
import com.bj1580.fuse.view.adapter.TimeTableAdapter;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 班车时刻表页面
 */
@Route(path = "/activity/shuttle_bus_timetable")
public class ShuttleBusTimeTableActivity extends BaseActivity {

    @BindView(R.id.bus_timetable_tool_bar)
    GuaguaToolBar busTimetableToolBar;
    @BindView(R.id.tv_linename)
    TextView tvLinename;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rc_timetable)
    RecyclerView rcTimetable;

    /**
     * The one list the adapter reads; rows are added to this instance in place, never swapped for
     * a new list.
     */
    List<BusStationBean> allBusStations;

    /**
     * First row of the table: the start time of each departure, in time1 to time10 field order.
     */
    BusStationBean busPointStartTime;
    /**
     * Second row: end times at the same indexes as the start row, or "" where a departure has no
     * end.
     */
    BusStationBean busPointEndTime;
    /**
     * Set by ARouter.getInstance().inject(this) from the navigation extras; if nothing was passed
     * it stays null and initData leaves the list empty.
     */
    @Autowired
    ShuttleBusLineDetailBean transferBusLineData;

    private TimeTableAdapter timeTableAdapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode = "ST27A43";
        // Injection must happen here, before initData reads transferBusLineData.
        ARouter.getInstance().inject(this);
        busTimetableToolBar.finish(this);
        allBusStations = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        // The adapter keeps a reference to allBusStations, which is why later adds only need a
        // notify.
        timeTableAdapter = new TimeTableAdapter(this, allBusStations);
        rcTimetable.setLayoutManager(layoutManager);
        rcTimetable.setAdapter(timeTableAdapter);
    }

    @Override
    protected void initData() {
        if (transferBusLineData != null) {
            tvLinename.setText(transferBusLineData.getBus().getLineName());
            integrationDatas();
            // Needed because the rows were added after the adapter was attached in initView.
            timeTableAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 整合班车时间 和 每站时间
     */
    private void integrationDatas() {
        // Each call builds new time rows but appends to the existing allBusStations.
        busPointStartTime = new BusStationBean();
        busPointEndTime = new BusStationBean();
        ArrayList<String> start_times = new ArrayList<>();
        ArrayList<String> end_times = new ArrayList<>();
        ShuttleBusListBean bus = transferBusLineData.getBus();
        // Each non-empty time field is split on commas and both rows get one entry from it; for
        // example, time1 "07:30,08:10" and time2 "17:00" give starts ["07:30","17:00"] and ends
        // ["08:10",""], while null or empty fields are skipped.
        if (!TextUtils.isEmpty(bus.getTime1())) {
            String[] times = bus.getTime1().split(",");
            addStartTime(start_times, times);
            addEndTime(end_times, times);
        }
        if (!TextUtils.isEmpty(bus.getTime2())) {
            String[] times = bus.getTime2().split(",");
            addStartTime(start_times, times);
            addEndTime(end_times, times);
        }
        if (!TextUtils.isEmpty(bus.getTime3())) {
            String[] times = bus.getTime3().split(",");
            addStartTime(start_times, times);
            addEndTime(end_times, times);
        }
        if (!TextUtils.isEmpty(bus.getTime4())) {
            String[] times = bus.getTime4().split(",");
            addStartTime(start_times, times);
            addEndTime(end_times, times);
        }
        if (!TextUtils.isEmpty(bus.getTime5())) {
            String[] times = bus.getTime5().split(",");
            addStartTime(start_times, times);
            addEndTime(end_times, times);
        }
        if (!TextUtils.isEmpty(bus.getTime6())) {
            String[] times = bus.getTime6().split(",");
            addStartTime(start_times, times);
            addEndTime(end_times, times);
        }
        if (!TextUtils.isEmpty(bus.getTime7())) {
            String[] times = bus.getTime7().split(",");
            addStartTime(start_times, times);
            addEndTime(end_times, times);
        }
        if (!TextUtils.isEmpty(bus.getTime8())) {
            String[] times = bus.getTime8().split(",");
            addStartTime(start_times, times);
            addEndTime(end_times, times);
        }
        if (!TextUtils.isEmpty(bus.getTime9())) {
            String[] times = bus.getTime9().split(",");
            addStartTime(start_times, times);
            addEndTime(end_times, times);
        }
        if (!TextUtils.isEmpty(bus.getTime10())) {
            String[] times = bus.getTime10().split(",");
            addStartTime(start_times, times);
            addEndTime(end_times, times);
        }
        // A one-part entry adds a start and an empty end, so the two lists keep the same length
        // and their indexes line up.
        busPointStartTime.setTimes(start_times);
        busPointEndTime.setTimes(end_times);
        // Order matters: the start row, then the end row, then the stations.
        allBusStations.add(busPointStartTime);
        allBusStations.add(busPointEndTime);
        allBusStations.addAll(transferBusLineData.getBusStations());

    }

    /**
     * Takes the first part only for one or two parts; three or more parts add nothing here or in
     * addEndTime, so the rows stay the same length. String.split drops trailing empty strings, so
     * "07:30," counts as one part.
     */
    private void addStartTime(List<String> list, String[] timeStr) {
        if (timeStr.length == 1 || timeStr.length == 2) {
            list.add(timeStr[0]);
        }
    }

    /**
     * Adds the second part for exactly two parts, e.g. "07:30,08:10" adds "08:10", and an empty
     * placeholder for one part.
     */
    private void addEndTime(List<String> list, String[] timeStr) {
        if (timeStr.length == 2) {
            list.add(timeStr[1]);
        } else if (timeStr.length == 1) {
            list.add("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shuttlebus_timetable;
    }



}
