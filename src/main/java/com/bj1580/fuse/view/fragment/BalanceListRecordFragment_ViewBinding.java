/*
 * Connects the two view fields of the transaction-record fragment to views found by id in the
 * inflated layout, and clears those fields again on unbind.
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

public class BalanceListRecordFragment_ViewBinding implements Unbinder {
  private BalanceListRecordFragment target;

  @UiThread
  public BalanceListRecordFragment_ViewBinding(BalanceListRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change breaks here instead of causing a later null.
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_balance, "field 'stateLayout'", StateLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecycler'", IRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceListRecordFragment target = this.target;
    // unbind works only once: target is set to null below, so a second call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are set back to null so the fragment no longer holds views from a destroyed
    // layout.
    target.stateLayout = null;
    target.mRecycler = null;
  }
}
