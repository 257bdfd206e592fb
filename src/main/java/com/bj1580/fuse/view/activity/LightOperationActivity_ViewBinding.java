/*
 * ButterKnife binding for LightOperationActivity: it fills the three annotated view fields from
 * the layout and clears them on unbind.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class LightOperationActivity_ViewBinding implements Unbinder {
  private LightOperationActivity target;

  @UiThread
  public LightOperationActivity_ViewBinding(LightOperationActivity target) {
    // Uses the window's decor view as the search root for the bound IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LightOperationActivity_ViewBinding(LightOperationActivity target, View source) {
    this.target = target;

    // Throws if the ID is missing or the view has a different type, so a mismatch between layout
    // and field fails at bind time.
    target.guaguaToolBar = Utils.findRequiredViewAsType(source, R.id.guagua_tool_bar, "field 'guaguaToolBar'", GuaguaToolBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_light_operation, "field 'mRecycler'", RecyclerView.class);
    target.recyclerDetails = Utils.findRequiredViewAsType(source, R.id.recycler_details, "field 'recyclerDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LightOperationActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guaguaToolBar = null;
    target.mRecycler = null;
    target.recyclerDetails = null;
  }
}
