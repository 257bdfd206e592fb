/*
 * Attaches ShuttleBusLineMapFragment to its layout by finding the map_view MapView in source and
 * storing it as mMapView. unbind clears the field once and throws on a second call; once mMapView
 * is null, the fragment's pause, resume, destroy and location callbacks skip their map work.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bj1580.fuse.R;

public class ShuttleBusLineMapFragment_ViewBinding implements Unbinder {
  private ShuttleBusLineMapFragment target;

  @UiThread
  public ShuttleBusLineMapFragment_ViewBinding(ShuttleBusLineMapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuttleBusLineMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
