/*
 * Connects BalanceActivity's five view fields to their layout views and clears them again. The
 * one-argument constructor uses the activity's window decor view as the root to search. Each
 * lookup finds a view by id and casts it. If the view is missing or of the wrong type, the lookup
 * fails with a message naming the field.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_balance, "field 'mToolBar'", GuaguaToolBar.class);
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.btnBalanceCash = Utils.findRequiredViewAsType(source, R.id.btn_balance_cash, "field 'btnBalanceCash'", Button.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_balance, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_balance, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.tvBalanceMoney = null;
    target.btnBalanceCash = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
