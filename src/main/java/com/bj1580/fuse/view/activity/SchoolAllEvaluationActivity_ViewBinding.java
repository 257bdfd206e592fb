/*
 * Binds the toolbar, recycler view and state layout of SchoolAllEvaluationActivity into its
 * fields, and clears them on unbind. The two header text views are outside this binding. Lookups
 * search either the decor view or a given root, and fail with the field's name if a view is
 * missing or has the wrong type.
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

public class SchoolAllEvaluationActivity_ViewBinding implements Unbinder {
  private SchoolAllEvaluationActivity target;

  @UiThread
  public SchoolAllEvaluationActivity_ViewBinding(SchoolAllEvaluationActivity target) {
    // Uses the window's decor view as root, which requires the activity's content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolAllEvaluationActivity_ViewBinding(SchoolAllEvaluationActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_school_all_evaluation, "field 'mToolBar'", GuaguaToolBar.class);
    // The id state_layout must hold an IRecyclerView, matching the cast that
    // findRequiredViewAsType performs.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecyclerView'", IRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_evaluation, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAllEvaluationActivity target = this.target;
    // Unbinding twice throws; the target is detached before its view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerView = null;
    target.stateLayout = null;
  }
}
