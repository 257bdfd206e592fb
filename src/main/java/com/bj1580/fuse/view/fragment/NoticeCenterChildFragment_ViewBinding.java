/*
 * Fills the fragment's two view fields from the inflated layout and clears them on unbind. A
 * missing or wrongly typed view makes the constructor throw, and the binding keeps its target only
 * until the first unbind.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.StateLayout;

public class NoticeCenterChildFragment_ViewBinding implements Unbinder {
  private NoticeCenterChildFragment target;

  @UiThread
  public NoticeCenterChildFragment_ViewBinding(NoticeCenterChildFragment target, View source) {
    this.target = target;

    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.notice_center_root, "field 'stateLayout'", StateLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecyclerView'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeCenterChildFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.mRecyclerView = null;
  }
}
