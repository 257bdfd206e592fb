/*
 * Connects ScoreRankActivity's toolbar, tab layout and container fields to their views by id, and
 * sets them back to null on unbind.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.flyco.tablayout.SegmentTabLayout;

public class ScoreRankActivity_ViewBinding implements Unbinder {
  private ScoreRankActivity target;

  @UiThread
  public ScoreRankActivity_ViewBinding(ScoreRankActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreRankActivity_ViewBinding(ScoreRankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // message names the field.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.score_rank_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tabLayout'", SegmentTabLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreRankActivity target = this.target;
    // unbind works once: target is null after the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.tabLayout = null;
    target.mContainer = null;
  }
}
