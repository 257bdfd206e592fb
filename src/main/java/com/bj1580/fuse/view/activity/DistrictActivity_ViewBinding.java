/*
 * Binds the five view fields of DistrictActivity by resource id and clears them again on unbind.
 * Each lookup requires the view to exist with the expected type, so a layout change that drops or
 * retypes one of these ids fails here, at bind time.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.sylatia.utils.widget.SlidBar;

public class DistrictActivity_ViewBinding implements Unbinder {
  private DistrictActivity target;

  @UiThread
  public DistrictActivity_ViewBinding(DistrictActivity target) {
    // Uses the window's decor view as the root, so all five ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistrictActivity_ViewBinding(DistrictActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_select_city, "field 'mToolBar'", GuaguaToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_select_city, "field 'mRecyclerView'", RecyclerView.class);
    target.mSlidbar = Utils.findRequiredViewAsType(source, R.id.slidbar_selcect_city, "field 'mSlidbar'", SlidBar.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_select_city_show, "field 'tvShow'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_city, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mToolBar = null;
    target.mRecyclerView = null;
    target.mSlidbar = null;
    target.tvShow = null;
    target.stateLayout = null;
  }
}
