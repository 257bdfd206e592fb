/*
 * Binds RefundActivity's toolbar and reason field by resource id and sends refund-button taps to
 * onViewClicked, following ButterKnife's Unbinder contract. The button itself is kept only so that
 * unbind can detach its listener. unbind clears the activity's fields and may run only once.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity has no field for this button.
   */
  private View btnRefund;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_refund, "field 'mToolBar'", GuaguaToolBar.class);
    target.etRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'etRefundReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_refund, "method 'onViewClicked'");
    btnRefund = view;
    // DebouncingOnClickListener ignores further clicks until the handled one has finished and the
    // listener is re-enabled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.etRefundReason = null;

    // Removing the listener drops its reference to the activity, which the listener holds through
    // the final target parameter.
    btnRefund.setOnClickListener(null);
    btnRefund = null;
  }
}
