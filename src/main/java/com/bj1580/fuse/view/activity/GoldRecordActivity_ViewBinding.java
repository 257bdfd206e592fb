/*
 * Binds the three views that GoldRecordActivity needs from its layout ids into the activity's
 * fields, and clears those fields again on unbind.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class GoldRecordActivity_ViewBinding implements Unbinder {
  private GoldRecordActivity target;

  @UiThread
  public GoldRecordActivity_ViewBinding(GoldRecordActivity target) {
    // With no source view given, the views are looked up in the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldRecordActivity_ViewBinding(GoldRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the
    // description string names the field in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_gold_order, "field 'mToolBar'", GuaguaToolBar.class);
    target.tvGoldCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_count, "field 'tvGoldCount'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_gold_order, "field 'mRecycler'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call hits the check above and throws.
    this.target = null;

    target.mToolBar = null;
    target.tvGoldCount = null;
    target.mRecycler = null;
  }
}
