/*
 * Binds the toolbar, recycler view and state layout fields of ShuttleBusLineActivity to their
 * layout views and clears them on unbind; a missing id or a wrong view type throws an exception
 * naming the field.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;

public class ShuttleBusLineActivity_ViewBinding implements Unbinder {
  private ShuttleBusLineActivity target;

  @UiThread
  public ShuttleBusLineActivity_ViewBinding(ShuttleBusLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuttleBusLineActivity_ViewBinding(ShuttleBusLineActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.shuttle_bus_line_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    // The IRecyclerView is looked up by the id state_layout, and the StateLayout by the id
    // state_layout_root.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecyclerView'", IRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_root, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuttleBusLineActivity target = this.target;
    // Throws if unbind is called twice, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerView = null;
    target.stateLayout = null;
  }
}
