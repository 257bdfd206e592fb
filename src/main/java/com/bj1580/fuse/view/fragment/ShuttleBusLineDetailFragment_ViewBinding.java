/*
 * Attaches a ShuttleBusLineDetailFragment to its inflated layout. The constructor looks up seven
 * views by id in source, checks their types and writes them into the fragment's fields, and unbind
 * later nulls those same fields. A missing or mistyped view makes findRequiredViewAsType throw
 * during construction.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.StateLayout;

public class ShuttleBusLineDetailFragment_ViewBinding implements Unbinder {
  private ShuttleBusLineDetailFragment target;

  @UiThread
  public ShuttleBusLineDetailFragment_ViewBinding(ShuttleBusLineDetailFragment target,
      View source) {
    // Kept so unbind knows which fragment to clear; setting it to null afterwards marks the
    // binding as released.
    this.target = target;

    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_root, "field 'stateLayout'", StateLayout.class);
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.tv_shuttle_bus_name, "field 'mTvStationName'", TextView.class);
    target.mTvStationStart = Utils.findRequiredViewAsType(source, R.id.tv_shuttle_bus_start, "field 'mTvStationStart'", TextView.class);
    target.mTvStationCount = Utils.findRequiredViewAsType(source, R.id.tv_shuttle_bus_point_count, "field 'mTvStationCount'", TextView.class);
    target.mTvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_shuttle_bus_arrive_time, "field 'mTvArriveTime'", TextView.class);
    target.mTvStationEnd = Utils.findRequiredViewAsType(source, R.id.tv_shuttle_bus_end, "field 'mTvStationEnd'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuttleBusLineDetailFragment target = this.target;
    // A repeated unbind throws instead of nulling the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer holds its views, and any code that touches them sees
    // null.
    target.stateLayout = null;
    target.mTvStationName = null;
    target.mTvStationStart = null;
    target.mTvStationCount = null;
    target.mTvArriveTime = null;
    target.mTvStationEnd = null;
    target.mRecyclerView = null;
  }
}
