/*
 * Wires SafeFragment's toolbar, tab layout and view pager to the views with matching ids in the
 * given root. Each lookup is required, so a missing or mistyped view fails in the constructor.
 * unbind sets the three fields to null and clears the stored target, so a second call throws
 * IllegalStateException.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.flyco.tablayout.CommonTabLayout;

public class SafeFragment_ViewBinding implements Unbinder {
  private SafeFragment target;

  @UiThread
  public SafeFragment_ViewBinding(SafeFragment target, View source) {
    this.target = target;

    target.guaguaToolBar = Utils.findRequiredViewAsType(source, R.id.safe_tool_bar, "field 'guaguaToolBar'", GuaguaToolBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_safe, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.safeViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guaguaToolBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
