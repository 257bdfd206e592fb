/*
 * Binds PeriodCountActivity's toolbar, state layout and list fields to views found by id, under
 * either the window decor view or a given source view, and clears them on unbind. Each lookup
 * checks the view's type and fails, naming the field, if the view is absent or of another type.
 * unbind works once and throws when the target is already cleared.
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

public class PeriodCountActivity_ViewBinding implements Unbinder {
  private PeriodCountActivity target;

  @UiThread
  public PeriodCountActivity_ViewBinding(PeriodCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeriodCountActivity_ViewBinding(PeriodCountActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_period_count, "field 'mToolBar'", GuaguaToolBar.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl_period_count, "field 'sl'", StateLayout.class);
    // The list field is bound from the id named state_layout.
    target.rv = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'rv'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeriodCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.sl = null;
    target.rv = null;
  }
}
