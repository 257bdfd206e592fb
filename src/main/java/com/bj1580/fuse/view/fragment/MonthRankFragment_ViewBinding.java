package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.flyco.tablayout.SegmentTabLayout;

/**
 * Wires the ranking fragment's tab bar, recycler view and three header labels from the fragment's
 * root view, and nulls them on unbind. ButterKnife.bind in the base fragment returns this binder,
 * and onDestroyView calls unbind on it. A second unbind throws because target has already been
 * cleared.
 */
public class MonthRankFragment_ViewBinding implements Unbinder {
  private MonthRankFragment target;

  @UiThread
  public MonthRankFragment_ViewBinding(MonthRankFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view has another class, and the
    // error names the quoted field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_month_rank, "field 'mTabLayout'", SegmentTabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_month_rank, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_rank_first, "field 'mTvFirst'", TextView.class);
    target.mTvSecond = Utils.findRequiredViewAsType(source, R.id.tv_rank_second, "field 'mTvSecond'", TextView.class);
    target.mTvThird = Utils.findRequiredViewAsType(source, R.id.tv_rank_third, "field 'mTvThird'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above.
    this.target = null;

    target.mTabLayout = null;
    target.mRecyclerView = null;
    target.mTvFirst = null;
    target.mTvSecond = null;
    target.mTvThird = null;
  }
}
