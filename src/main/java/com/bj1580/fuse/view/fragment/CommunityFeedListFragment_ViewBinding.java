/*
 * Connects the fragment's two @BindView fields to views found by id in the given root view. The
 * constructor assigns them, and unbind clears them and drops the target.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;

public class CommunityFeedListFragment_ViewBinding implements Unbinder {
  private CommunityFeedListFragment target;

  @UiThread
  public CommunityFeedListFragment_ViewBinding(CommunityFeedListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRecyclerView'", IRecyclerView.class);
    target.llEvptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'llEvptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFeedListFragment target = this.target;
    // A second unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llEvptyView = null;
  }
}
