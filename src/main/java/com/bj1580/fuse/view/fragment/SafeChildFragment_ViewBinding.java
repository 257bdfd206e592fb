/*
 * Looks up the child fragment's list and state layout by id. Both lookups are optional, so either
 * field is left null when its view is absent. unbind clears both fields and throws if it is called
 * twice.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.StateLayout;

public final class SafeChildFragment_ViewBinding implements Unbinder {
  private SafeChildFragment target;

  @UiThread
  public SafeChildFragment_ViewBinding(SafeChildFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.state_layout, "field 'mRecyclerView'", IRecyclerView.class);
    target.stateLayout = Utils.findOptionalViewAsType(source, R.id.safeChildState, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    SafeChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.stateLayout = null;
  }
}
