/*
 * Looks up the activity's toolbar, recycler view and state layout by id under a source view,
 * assigns them to the activity's fields, and clears those fields again on unbind.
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

public class SchoolAllTrainingActivity_ViewBinding implements Unbinder {
  private SchoolAllTrainingActivity target;

  @UiThread
  public SchoolAllTrainingActivity_ViewBinding(SchoolAllTrainingActivity target) {
    // Without an explicit source, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolAllTrainingActivity_ViewBinding(SchoolAllTrainingActivity target, View source) {
    this.target = target;

    // A view that is missing or of another type makes this lookup throw, naming the field in the
    // message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_school_all_training, "field 'mToolBar'", GuaguaToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecyclerView'", IRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_training, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolAllTrainingActivity target = this.target;
    // A second unbind throws instead of clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the activity after unbind.
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerView = null;
    target.stateLayout = null;
  }
}
