/*
 * Finds LearnCourseActivity's toolbar, recycler and state layout by id, either in the decor view
 * or in a given root, and stores them in its fields. unbind clears these fields and throws if it
 * is called a second time.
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
import com.bj1580.fuse.view.widget.StateLayout;

public class LearnCourseActivity_ViewBinding implements Unbinder {
  private LearnCourseActivity target;

  @UiThread
  public LearnCourseActivity_ViewBinding(LearnCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnCourseActivity_ViewBinding(LearnCourseActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.guagua_tool_bar, "field 'mToolbar'", GuaguaToolBar.class);
    // The view with id state_layout is cast to RecyclerView here, so the layout must hold a
    // RecyclerView or a subclass under that id.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecycler'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_course, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind call fail the check above.
    this.target = null;

    target.mToolbar = null;
    target.mRecycler = null;
    target.stateLayout = null;
  }
}
