/*
 * Butter Knife binding that finds the toolbar and segment tab layout by id in the activity's view
 * tree, assigns them to its fields, and clears them on unbind.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.flyco.tablayout.SegmentTabLayout;

public class NearShuttleBusStationActivity_ViewBinding implements Unbinder {
  private NearShuttleBusStationActivity target;

  @UiThread
  public NearShuttleBusStationActivity_ViewBinding(NearShuttleBusStationActivity target) {
    // Searches from the window's decor view, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearShuttleBusStationActivity_ViewBinding(NearShuttleBusStationActivity target,
      View source) {
    // findRequiredViewAsType fails when an id is missing or has the wrong view type, naming the
    // field in its message.
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.bus_line_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTabLayout'", SegmentTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearShuttleBusStationActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTabLayout = null;
  }
}
