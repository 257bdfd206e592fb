/*
 * Binds the three layout views of SchoolAllCoachActivity into its fields, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. The two-argument one
 * searches any given root. Each lookup fails if the view is missing or of the wrong type, and the
 * message names the target field.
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

public class SchoolAllCoachActivity_ViewBinding implements Unbinder {
  private SchoolAllCoachActivity target;

  @UiThread
  public SchoolAllCoachActivity_ViewBinding(SchoolAllCoachActivity target) {
    // Delegates with the window's decor view as the search root, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolAllCoachActivity_ViewBinding(SchoolAllCoachActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_school_all_coach, "field 'mToolBar'", GuaguaToolBar.class);
    // The view with id state_layout is cast to IRecyclerView, so the layout must declare that type
    // under this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecyclerView'", IRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_all_coach, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAllCoachActivity target = this.target;
    // A second unbind is rejected instead of silently doing nothing; the target reference is
    // dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerView = null;
    target.stateLayout = null;
  }
}
