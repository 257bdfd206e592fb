/*
 * Callback fired when a map Marker is tapped, passing that marker's bean.
 */
package com.bj1580.fuse.global;

import com.baidu.mapapi.map.Marker;
import com.bj1580.fuse.bean.BaseMapMarkerBean;

/**
 * @Description : Marker的点击回调
 */
public interface OnMarkerClickListener<T extends BaseMapMarkerBean> {
    void onMarkerClick(Marker marker, T markerBean);
}
