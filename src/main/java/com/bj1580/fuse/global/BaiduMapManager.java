/*
 * Keeps one location client and at most one map for the whole app. Fixes arrive in
 * onReceiveLocation, which stores a successful fix in static fields (read by the static getters
 * and distanceMe), moves the map's position dot and passes the result to the single registered
 * listener. Markers are added from beans, and each one is tagged with its index in markerBeans so
 * onMarkerClick can hand the clicked bean back. setBaiduMap must run before addOverLays or
 * updateStatus. onDestroy drops the map but does not stop location.
 */
package com.bj1580.fuse.global;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseMapMarkerBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 百度定位与地图标注管理（单例）
 * One LocationClient for the whole app: each fix goes to the listener set last, and a successful
 * fix is kept as the current position (getmCurrentLat/Lon, distanceMe). A map set with
 * setBaiduMap gets the position dot, the bean markers and the marker clicks.
 */
public class BaiduMapManager extends BDAbstractLocationListener implements BaiduMap.OnMarkerClickListener {
    /**
     * Bundle key under which each marker keeps its position in markerBeans.
     */
    private static final String MARKER_INDEX = "marker_index";
    private static BaiduMapManager instance;
    /**
     * Static, so they hold the last good fix for any caller; a failed fix does not reset them, and
     * they stay null until the first success.
     */
    private static Double mCurrentLat;
    private static Double mCurrentLon;

    private LocationClient mLocationClient;
    private OnBaiduMapReceiverListener onBaiduMapReceiverListener;
    private BaiduMap mBaiduMap;
    private OnMarkerClickListener onMarkerClickListener;
    /** 已添加标注对应的数据，下标存在 marker 的 extraInfo 里 */
    private List<BaseMapMarkerBean> markerBeans = new ArrayList<>();
    /**
     * Taken from whichever icon was passed to the most recent addOverLays call.
     */
    private int mCurrentMarkerBitmapHeight;

    /**
     * Reads FuseApplication.mContext, so the first newInstance call must come after the
     * application's onCreate has set it.
     */
    private BaiduMapManager() {
        mLocationClient = new LocationClient(FuseApplication.mContext);
        mLocationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // With a scan span of 1000 ms, fixes keep arriving about once a second until stopLocation.
        option.setScanSpan(1000);
        // RegisterFragment reads the city of the fix
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
    }

    /**
     * Created lazily on first call and shared from then on; synchronized so two threads cannot
     * both build a client.
     */
    public static synchronized BaiduMapManager newInstance() {
        if (instance == null) {
            instance = new BaiduMapManager();
        }
        return instance;
    }

    /**
     * 开始定位；已在定位时再请求一次
     */
    public void startLocation() {
        // When the client is already running it is not restarted; it is only asked for an
        // immediate extra fix.
        if (mLocationClient.isStarted()) {
            mLocationClient.requestLocation();
        } else {
            mLocationClient.start();
        }
    }

    public void stopLocation() {
        mLocationClient.stop();
    }

    public void setOnBaiduMapReceiverListener(OnBaiduMapReceiverListener listener) {
        this.onBaiduMapReceiverListener = listener;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null location is handled like TypeNone, so it goes down the failure path.
        int locType = location == null ? BDLocation.TypeNone : location.getLocType();
        boolean success = locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                || locType == BDLocation.TypeOffLineLocation;
        // Only GPS, network and offline fix types count as success; any other type goes to onFaile
        // with its code and leaves the stored position as it was.
        if (!success) {
            if (onBaiduMapReceiverListener != null) {
                onBaiduMapReceiverListener.onFaile(locType);
            }
            return;
        }
        mCurrentLat = location.getLatitude();
        mCurrentLon = location.getLongitude();
        // Before setBaiduMap, or after onDestroy, only the stored position and the listener are
        // updated.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(true);
            mBaiduMap.setMyLocationData(new MyLocationData.Builder().accuracy(location.getRadius())
                    .latitude(location.getLatitude()).longitude(location.getLongitude()).build());
        }
        if (onBaiduMapReceiverListener != null) {
            onBaiduMapReceiverListener.onSucess(locType, location);
        }
    }

    /**
     * 设置要操作的地图，标注点击由本类分发
     */
    public void setBaiduMap(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
        // Indices start again from 0 for the new map, because markers on the old map are no longer
        // served.
        markerBeans.clear();
        if (mBaiduMap != null) {
            mBaiduMap.setOnMarkerClickListener(this);
        }
    }

    /**
     * 以默认图标添加标注
     */
    public void addOverLays(List<? extends BaseMapMarkerBean> beans) {
        addOverLays(beans, R.mipmap.icon_location);
    }

    /**
     * 每个数据添加一个标注，需先 setBaiduMap
     */
    public void addOverLays(List<? extends BaseMapMarkerBean> beans, int iconRes) {
        Drawable icon = ContextCompat.getDrawable(FuseApplication.mContext, iconRes);
        // A resource that yields no drawable gives height 0.
        mCurrentMarkerBitmapHeight = icon == null ? 0 : icon.getIntrinsicHeight();
        for (BaseMapMarkerBean bean : beans) {
            MarkerOptions options = new MarkerOptions().position(bean.getLatLng())
                    .icon(BitmapDescriptorFactory.fromResource(iconRes)).zIndex(9);
            Marker marker = (Marker) mBaiduMap.addOverlay(options);
            Bundle bundle = new Bundle();
            // The stored index is the bean's slot before it is added: the first bean of an empty
            // list gets 0, the next gets 1, and so on across calls.
            bundle.putInt(MARKER_INDEX, markerBeans.size());
            marker.setExtraInfo(bundle);
            markerBeans.add(bean);
        }
    }

    public <T extends BaseMapMarkerBean> void setOnMarkerClickListener(OnMarkerClickListener<T> listener) {
        this.onMarkerClickListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle extraInfo = marker.getExtraInfo();
        // Markers without the key, for example ones added by other overlay code, are left for
        // other listeners to handle.
        if (extraInfo == null || !extraInfo.containsKey(MARKER_INDEX)) {
            return false;
        }
        int index = extraInfo.getInt(MARKER_INDEX);
        // An index beyond markerBeans can come from a marker added before setBaiduMap or onDestroy
        // cleared the list; such clicks are swallowed and not forwarded.
        if (onMarkerClickListener != null && index < markerBeans.size()) {
            onMarkerClickListener.onMarkerClick(marker, markerBeans.get(index));
        }
        // Returning true marks any tagged marker's click as handled, even when no listener is set.
        return true;
    }

    /**
     * 把地图中心移到 latLng
     */
    public void updateStatus(LatLng latLng) {
        // Animates to the target at a fixed zoom level of 15.
        MapStatus mapStatus = new MapStatus.Builder().target(latLng).zoom(15f).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
    }

    /**
     * 最近添加的标注图标高度（像素），用于把信息窗口放在标注上方
     */
    public int getmCurrentMarkerBitmapHeight() {
        return mCurrentMarkerBitmapHeight;
    }

    /**
     * 页面销毁时释放地图与标注；定位客户端保留给其他页面使用
     */
    public void onDestroy() {
        // Only the map-side state is released here; location keeps running and the stored position
        // stays.
        mBaiduMap = null;
        onMarkerClickListener = null;
        markerBeans.clear();
    }

    /**
     * 当前定位纬度，未定位成功时为 null
     */
    public static Double getmCurrentLat() {
        return mCurrentLat;
    }

    /**
     * 当前定位经度，未定位成功时为 null
     */
    public static Double getmCurrentLon() {
        return mCurrentLon;
    }

    /**
     * 与当前位置的距离，如 "850m"、"12.3km"；未定位或坐标为空时返回 ""
     */
    public static String distanceMe(LatLng latLng) {
        if (mCurrentLat == null || mCurrentLon == null || latLng == null) {
            return "";
        }
        double meters = DistanceUtil.getDistance(new LatLng(mCurrentLat, mCurrentLon), latLng);
        // Below 1000 m the value is truncated, not rounded: 850.7 m gives "850m".
        if (meters < 1000) {
            return (int) meters + "m";
        }
        // Locale.US keeps a dot as the decimal mark: 12345 m gives "12.3km".
        return String.format(Locale.US, "%.1fkm", meters / 1000);
    }

    public static String distanceMe(Double lat, Double lng) {
        if (lat == null || lng == null) {
            return "";
        }
        return distanceMe(new LatLng(lat, lng));
    }

    /**
     * 坐标为字符串时（如班车站点）
     */
    public static String distanceMe(String lat, String lng) {
        // Blank strings return "" as well; text that is not a number makes Double.valueOf throw
        // NumberFormatException.
        if (lat == null || lng == null || lat.trim().isEmpty() || lng.trim().isEmpty()) {
            return "";
        }
        return distanceMe(Double.valueOf(lat), Double.valueOf(lng));
    }
}
