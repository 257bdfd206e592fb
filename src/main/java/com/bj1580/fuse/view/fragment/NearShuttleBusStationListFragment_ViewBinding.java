/*
 * Binds NearShuttleBusStationListFragment's recycler and StateLayout fields to views found by id
 * in the inflated layout, and clears them again on unbind. Each lookup throws if its view is
 * missing or has another type, so the layout must contain both ids.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.StateLayout;

public class NearShuttleBusStationListFragment_ViewBinding implements Unbinder {
  private NearShuttleBusStationListFragment target;

  @UiThread
  public NearShuttleBusStationListFragment_ViewBinding(NearShuttleBusStationListFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecyclerView'", IRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_root, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearShuttleBusStationListFragment target = this.target;
    // Unbinding twice throws, because the reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.stateLayout = null;
  }
}
