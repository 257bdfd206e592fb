/*
 * ButterKnife binding for MapActitivy: it looks up the six annotated views by ID and nulls them
 * again on unbind.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class MapActitivy_ViewBinding implements Unbinder {
  private MapActitivy target;

  @UiThread
  public MapActitivy_ViewBinding(MapActitivy target) {
    // Binds against the decor view, so every ID must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActitivy_ViewBinding(MapActitivy target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or not of the declared type. The description string
    // names the field in that error.
    target.toolBarMap = Utils.findRequiredViewAsType(source, R.id.tool_bar_map, "field 'toolBarMap'", GuaguaToolBar.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bd_map, "field 'mMapView'", MapView.class);
    target.tvMapTrainingName = Utils.findRequiredViewAsType(source, R.id.tv_map_training_name, "field 'tvMapTrainingName'", TextView.class);
    target.tvMapDistance = Utils.findRequiredViewAsType(source, R.id.tv_map_distance, "field 'tvMapDistance'", TextView.class);
    target.tvMapTrainingAddress = Utils.findRequiredViewAsType(source, R.id.tv_map_training_address, "field 'tvMapTrainingAddress'", TextView.class);
    target.llMapInfo = Utils.findRequiredViewAsType(source, R.id.ll_map_info, "field 'llMapInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActitivy target = this.target;
    // Guards against unbinding twice; target is cleared before the fields so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected along with the activity's layout.
    target.toolBarMap = null;
    target.mMapView = null;
    target.tvMapTrainingName = null;
    target.tvMapDistance = null;
    target.tvMapTrainingAddress = null;
    target.llMapInfo = null;
  }
}
