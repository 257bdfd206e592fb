/*
 * Attaches SelectCouponActivity's seven view fields by id and sends clicks on the binding button
 * to bindingCoupon. The button view is also kept separately, so unbind can detach its listener
 * after the fields are cleared. unbind may be called only once.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.sylatia.utils.ui.ClearEditText;

public class SelectCouponActivity_ViewBinding implements Unbinder {
  private SelectCouponActivity target;

  /**
   * Kept apart from target.btnBinding because unbind sets that field to null before it removes the
   * listener.
   */
  private View btnBindingView;

  @UiThread
  public SelectCouponActivity_ViewBinding(SelectCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCouponActivity_ViewBinding(final SelectCouponActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_select_coupon, "field 'toolBar'", GuaguaToolBar.class);
    target.etCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'etCoupon'", ClearEditText.class);
    // The same view serves as the field and as the click source, so the missing-view message names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_binding, "field 'btnBinding' and method 'bindingCoupon'");
    target.btnBinding = Utils.castView(view, R.id.btn_binding, "field 'btnBinding'", Button.class);
    btnBindingView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that follow one another very quickly,
    // so a fast double tap gives a single bindingCoupon call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindingCoupon();
      }
    });
    target.llNoCoupon = Utils.findRequiredViewAsType(source, R.id.ll_no_coupon, "field 'llNoCoupon'", LinearLayout.class);
    target.tvCouponHint = Utils.findRequiredViewAsType(source, R.id.tv_coupon_hint, "field 'tvCouponHint'", TextView.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecycler'", RecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_coupon, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etCoupon = null;
    target.btnBinding = null;
    target.llNoCoupon = null;
    target.tvCouponHint = null;
    target.mRecycler = null;
    target.stateLayout = null;

    // Removing the listener drops the activity reference that the anonymous listener holds through
    // the final target.
    btnBindingView.setOnClickListener(null);
    btnBindingView = null;
  }
}
