/*
 * Draws, removes and frames a group of map overlays as one unit. A subclass supplies the overlay
 * options, addToMap replaces whatever the previous call drew, and mOverlayList records what is on
 * the map so removeFromMap, zoomToSpan and click matching can use it. Setting the manager as the
 * map's click listener is left to the caller.
 */
package com.bj1580.fuse.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组地图覆盖物的管理：整体添加、移除、缩放到可见
 * Subclasses say what to draw in getOverlayOptions(); the click callbacks work once the manager
 * is set as the map's marker / polyline click listener.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    protected BaiduMap mBaiduMap;
    /** 已添加到地图上的覆盖物 */
    protected List<Overlay> mOverlayList = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    /**
     * 要添加到地图上的覆盖物
     */
    public abstract List<OverlayOptions> getOverlayOptions();

    /**
     * 把覆盖物添加到地图，先移除上次添加的
     */
    public final void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        // Clearing first means repeated calls replace the overlays rather than stacking copies.
        removeFromMap();
        List<OverlayOptions> options = getOverlayOptions();
        // A null list leaves the map empty after the removal above.
        if (options == null) {
            return;
        }
        for (OverlayOptions option : options) {
            mOverlayList.add(mBaiduMap.addOverlay(option));
        }
    }

    /**
     * 从地图移除本组覆盖物
     */
    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        // The list is emptied so a later zoomToSpan or polyline-click check no longer sees the
        // removed overlays.
        mOverlayList.clear();
    }

    /**
     * 调整地图视野，使所有标注和折线可见
     */
    public void zoomToSpan() {
        // Only overlays added by addToMap count, so call this after it.
        if (mBaiduMap == null || mOverlayList.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean hasPoint = false;
        for (Overlay overlay : mOverlayList) {
            // Only markers and polylines add points; other overlay types do not change the bounds.
            if (overlay instanceof Marker) {
                builder.include(((Marker) overlay).getPosition());
                hasPoint = true;
            } else if (overlay instanceof Polyline) {
                for (LatLng point : ((Polyline) overlay).getPoints()) {
                    builder.include(point);
                    hasPoint = true;
                }
            }
        }
        // The bounds are built only when at least one point was included; the view then jumps
        // there without animation.
        if (hasPoint) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }
}
