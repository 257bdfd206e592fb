/*
 * Binds AllowanceActivity's tab bar, toolbar and pager fields to views found by id in the
 * activity's decor view, and sets them back to null on unbind.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.flyco.tablayout.SegmentTabLayout;

public class AllowanceActivity_ViewBinding implements Unbinder {
  private AllowanceActivity target;

  @UiThread
  public AllowanceActivity_ViewBinding(AllowanceActivity target) {
    // Lookups run against the decor view, so setContentView must already have happened.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllowanceActivity_ViewBinding(AllowanceActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has an unexpected type, instead of leaving a field null.
    target.segmentTab = Utils.findRequiredViewAsType(source, R.id.tab_segment_allowance, "field 'segmentTab'", SegmentTabLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_allowance, "field 'mToolbar'", GuaguaToolBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_allowance, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllowanceActivity target = this.target;
    // Calling unbind a second time throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentTab = null;
    target.mToolbar = null;
    target.viewPager = null;
  }
}
