/*
 * Binds the fragment's MapView field to the bd_map view in the inflated layout and clears it on
 * unbind; the lookup throws if the view is missing or is not a MapView.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bj1580.fuse.R;

public class NearShuttleBusStationMapFragment_ViewBinding implements Unbinder {
  private NearShuttleBusStationMapFragment target;

  @UiThread
  public NearShuttleBusStationMapFragment_ViewBinding(NearShuttleBusStationMapFragment target,
      View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bd_map, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearShuttleBusStationMapFragment target = this.target;
    // A second unbind throws, because the fragment reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
