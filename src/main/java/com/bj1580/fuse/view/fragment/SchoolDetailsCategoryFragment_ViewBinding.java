/*
 * Connects a SchoolDetailsCategoryFragment to its layout: the constructor finds the
 * recycler_details_fragment view in source and stores it as recyclerDetails, and unbind clears
 * that field along with the link to the fragment.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;

public class SchoolDetailsCategoryFragment_ViewBinding implements Unbinder {
  private SchoolDetailsCategoryFragment target;

  @UiThread
  public SchoolDetailsCategoryFragment_ViewBinding(SchoolDetailsCategoryFragment target,
      View source) {
    this.target = target;

    target.recyclerDetails = Utils.findRequiredViewAsType(source, R.id.recycler_details_fragment, "field 'recyclerDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDetailsCategoryFragment target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDetails = null;
  }
}
