/*
 * Shows the user's position and nearby shuttle bus stations on a Baidu map, and turns the location
 * arrow as the phone's orientation sensor changes. initView reads the permission flag and the
 * station list from the arguments. It enables the location layer, centres the map, adds station
 * markers and sets the marker tap handler only when permission was granted, the host is
 * NearShuttleBusStationActivity and that activity's static mLocation is set. The position and
 * accuracy are kept in fields, so onSensorChanged can rebuild the location data with only a new
 * direction. The MapView follows the fragment's resume, pause and destroy, and the sensor listener
 * runs from onResume to onStop.
 */
package com.bj1580.fuse.view.fragment;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ShuttleBusListBean;
import com.bj1580.fuse.global.BaiduMapManager;
import com.bj1580.fuse.global.OnMarkerClickListener;
import com.bj1580.fuse.view.activity.NearShuttleBusStationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近班车站点 地图
 */
public class NearShuttleBusStationMapFragment extends BaseFragment implements SensorEventListener {

    private static final String HAS_PERMISSIONS = "hasPermissions";
    private static final String LIST_DATA = "list_data";

    @BindView(R.id.bd_map)
    MapView mMapView;

    private BaiduMap mBaiduMap;
    /**
     * Stays true until initMapParams first runs, so the map animates to the user only once per
     * instance.
     */
    private boolean isFirstLoc = true;
    private SensorManager mSensorManager; //方向传感器管理
    private float mCurrentAccracy; //定位精度
    private float mCurrentDirection = 0;//当前方向
    /**
     * Copied from the activity's location in initMapParams; they stay 0.0 if that method never
     * runs.
     */
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Holds the previous orientation reading, which each new reading is compared with to skip
     * small changes.
     */
    private double lastX = 0.0;

    /**
     * This list belongs to this instance and is read from the arguments, together with the flag.
     */
    private List<ShuttleBusListBean> listData;

    public static NearShuttleBusStationMapFragment newInstance(boolean hasPermissions, List<ShuttleBusListBean> values) {
        NearShuttleBusStationMapFragment fragment = new NearShuttleBusStationMapFragment();
        Bundle args = new Bundle();
        // The values are copied into a Serializable ArrayList, and a null list stays null.
        args.putSerializable(LIST_DATA, values == null ? null : new ArrayList<>(values));
        args.putBoolean(HAS_PERMISSIONS,hasPermissions);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shuttle_bus_map;
    }

    @Override
    protected void initView() {
        mBaiduMap = mMapView.getMap();
        mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        Bundle bundle = getArguments();
        boolean hasPermissions = bundle.getBoolean(HAS_PERMISSIONS);
        listData = (List<ShuttleBusListBean>) bundle.getSerializable(LIST_DATA);
        NearShuttleBusStationActivity activity = null;
        if(getActivity() instanceof NearShuttleBusStationActivity){
            activity = (NearShuttleBusStationActivity) getActivity();
        }
        // If any of the three conditions fails, the map has no location layer, no markers and no
        // tap handler.
        if(hasPermissions && activity != null &&
                NearShuttleBusStationActivity.mLocation != null){
            initMapParams(activity);

            //将班车点添加到地图上
            if(listData != null){
                // Each station gets a marker with the bus point icon; with a null list no markers
                // are added, but the tap handler is still set.
                BaiduMapManager.newInstance().addOverLays(listData,R.mipmap.icon_bus_line_point);
            }
            //班车数据点点击事件
            BaiduMapManager.newInstance().setOnMarkerClickListener(new OnMarkerClickListener<ShuttleBusListBean>() {
                @Override
                public void onMarkerClick(Marker marker, ShuttleBusListBean markerBean) {
                    // A tapped marker gets an info window with the station's name; tapping the
                    // window hides it and opens the same detail route as the list, with the bean
                    // under "shuttleBus".
                    View infoWindow = View.inflate(getContext(), R.layout.layout_shuttle_bus_map_marker_info,null);
                    TextView tvSiteName = (TextView) infoWindow.findViewById(R.id.tv_name);
                    tvSiteName.setText(markerBean.getNearBusStation().getStationName());
                    LatLng position = marker.getPosition();
                    InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(infoWindow),
                            position,  -100,
                            new InfoWindow.OnInfoWindowClickListener() {
                                @Override
                                public void onInfoWindowClick() {
                                    mBaiduMap.hideInfoWindow();
                                    ARouter.getInstance().build("/activity/shuttle_bus_detail")
                                            .withSerializable("shuttleBus",markerBean)
                                            .navigation();
                                }
                            });
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }
            });
        }

    }


    private void initMapParams(NearShuttleBusStationActivity activity) {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // BaiduMapManager receives the map here, before initView adds the overlays and sets the
        // marker listener through it.
        BaiduMapManager.newInstance().setBaiduMap(mBaiduMap);

        //定位数据
        mCurrentLat = NearShuttleBusStationActivity.mLocation.getLatitude();
        mCurrentLon = NearShuttleBusStationActivity.mLocation.getLongitude();
        // Stored so that sensor updates can reuse the same accuracy.
        mCurrentAccracy = NearShuttleBusStationActivity.mLocation.getRadius();
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(NearShuttleBusStationActivity.mLocation.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(mCurrentDirection).latitude(NearShuttleBusStationActivity.mLocation.getLatitude())
                .longitude(NearShuttleBusStationActivity.mLocation.getLongitude()).build();
        //设置定位数据
       mBaiduMap.setMyLocationData(locData);
        //移动到第一次定位
        if (isFirstLoc) {
            // Only the first call moves the camera, animating it to the position at zoom level 15.
            isFirstLoc = false;
            LatLng ll = new LatLng(NearShuttleBusStationActivity.mLocation.getLatitude(),
                    NearShuttleBusStationActivity.mLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(15f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }


    /**
     * All setup happens in initView, so nothing is left to load here.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        //在执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
        // 为系统的方向传感器注册监听器
        mSensorManager.registerListener(this,
                mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        //在执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void onStop() {
        // 取消注册传感器监听
        mSensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mMapView != null){
            mMapView.onDestroy();
        }
        BaiduMapManager.newInstance().onDestroy();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For the orientation sensor, values[DATA_X] is the azimuth in degrees.
        double x = event.values[SensorManager.DATA_X];
        // 方向改变时屏幕更新，如果不是同一个方向
        if (Math.abs(x - lastX) > 1.0) {
            mCurrentDirection = (int) x;
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
        }
        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
