/*
 * Binds PeriodLogActivity's toolbar, tab layout, state layout and list fields to views found by
 * id, under either the window decor view or a given source view. Each lookup checks the view's
 * type and fails, naming the field, if the view is missing or of another type. unbind clears the
 * stored target first, so it works once and throws on any later call.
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
import com.flyco.tablayout.CommonTabLayout;

public class PeriodLogActivity_ViewBinding implements Unbinder {
  private PeriodLogActivity target;

  @UiThread
  public PeriodLogActivity_ViewBinding(PeriodLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeriodLogActivity_ViewBinding(PeriodLogActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_period_log, "field 'mToolBar'", GuaguaToolBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_period_log, "field 'stateLayout'", StateLayout.class);
    // The list field is bound from the id named state_layout, while the state layout uses
    // state_layout_period_log.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTabLayout = null;
    target.stateLayout = null;
    target.mRecyclerView = null;
  }
}
