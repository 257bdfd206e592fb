/*
 * Builds the overlays for one bus driving route. getOverlayOptions joins the waypoints of every
 * step into a single polyline, styled by a texture list or a colour, and adds optional start and
 * end markers. Subclasses choose the icons, colour and textures by overriding the getters, which
 * return nothing by default. OverlayManager.addToMap draws the result. Marker clicks are matched
 * against the station list by coordinates.
 */
package com.bj1580.fuse.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.bj1580.fuse.bean.BusStationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 班车驾车路线覆盖物：路线折线，加上可选的起点、终点图标
 * A marker click on a bus station (matched by position against the stations given to the
 * constructor) goes to onRouteNodeClick.
 */
public class DrivingRouteOverlay extends OverlayManager {

    /**
     * Tolerance in degrees; a marker counts as a station only when both latitude and longitude
     * differ by less than this.
     */
    private static final double SAME_POSITION = 1e-6;
    private DrivingRouteLine mRouteLine;
    private List<BusStationBean> busPoints;

    public DrivingRouteOverlay(BaiduMap baiduMap, List<BusStationBean> busPoints) {
        super(baiduMap);
        this.busPoints = busPoints;
    }

    /**
     * 设置路线数据，addToMap 时绘制
     */
    public void setData(DrivingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        // With no route set, addToMap draws nothing.
        if (mRouteLine == null) {
            return null;
        }
        List<OverlayOptions> options = new ArrayList<>();
        // 路线折线：依次连起各路段的点
        List<LatLng> points = new ArrayList<>();
        if (mRouteLine.getAllStep() != null) {
            for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
                if (step.getWayPoints() == null) {
                    continue;
                }
                for (LatLng point : step.getWayPoints()) {
                    // A point equal to the last one kept is skipped; steps [A,B] and [B,C] give
                    // A,B,C rather than A,B,B,C.
                    if (points.isEmpty() || !points.get(points.size() - 1).equals(point)) {
                        points.add(point);
                    }
                }
            }
        }
        // Fewer than two points cannot form a line, so no polyline is added; the markers may still
        // be.
        if (points.size() >= 2) {
            PolylineOptions polyline = new PolylineOptions().points(points).width(10).zIndex(0);
            List<BitmapDescriptor> textures = getCustomTextureList();
            if (textures != null && !textures.isEmpty()) {
                // 每段都用第一张纹理
                List<Integer> textureIndex = new ArrayList<>();
                // One index per segment: 5 points give 4 segments, all using texture 0.
                for (int i = 0; i < points.size() - 1; i++) {
                    textureIndex.add(0);
                }
                polyline.customTextureList(textures).textureIndex(textureIndex);
            } else {
                // The fallback colour is blue at alpha 178 of 255.
                polyline.color(getLineColor() != 0 ? getLineColor() : Color.argb(178, 0, 78, 255));
            }
            options.add(polyline);
        }
        // 起点、终点图标，返回 null 时不画
        if (mRouteLine.getStarting() != null && getStartMarker() != null) {
            // Markers use zIndex 10, so they are drawn above the polyline at 0.
            options.add(new MarkerOptions().position(mRouteLine.getStarting().getLocation())
                    .icon(getStartMarker()).zIndex(10));
        }
        if (mRouteLine.getTerminal() != null && getTerminalMarker() != null) {
            options.add(new MarkerOptions().position(mRouteLine.getTerminal().getLocation())
                    .icon(getTerminalMarker()).zIndex(10));
        }
        return options;
    }

    /**
     * 起点图标，null 表示不画起点
     */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /**
     * 终点图标，null 表示不画终点
     */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /**
     * 路线颜色，0 用默认蓝色
     */
    public int getLineColor() {
        return 0;
    }

    /**
     * 路线纹理，null 或空时按 getLineColor() 着色
     */
    public List<BitmapDescriptor> getCustomTextureList() {
        return null;
    }

    /**
     * 点击了班车站点，返回被点的站点
     */
    public BusStationBean onRouteNodeClick(BusStationBean busStation) {
        // onMarkerClick ignores the return value; subclasses override this to react to a station
        // click.
        return busStation;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        LatLng position = marker.getPosition();
        // Without a station list or a marker position the click is not handled here.
        if (busPoints == null || position == null) {
            return false;
        }
        for (BusStationBean busStation : busPoints) {
            // Stations missing either coordinate are skipped; a non-numeric coordinate makes
            // parseDouble throw.
            if (TextUtils.isEmpty(busStation.getLat()) || TextUtils.isEmpty(busStation.getLng())) {
                continue;
            }
            if (Math.abs(Double.parseDouble(busStation.getLat()) - position.latitude) < SAME_POSITION
                    && Math.abs(Double.parseDouble(busStation.getLng()) - position.longitude) < SAME_POSITION) {
                // Only the first station within tolerance is reported.
                onRouteNodeClick(busStation);
                return true;
            }
        }
        return false;
    }

    /**
     * 点击了本路线的折线时返回 true
     */
    @Override
    public boolean onPolylineClick(Polyline polyline) {
        // Works only for polylines that addToMap has placed in mOverlayList.
        return mOverlayList.contains(polyline);
    }
}
