/*
 * Looks up the order-detail screen's views by id under a source view and stores them in the
 * activity's fields. It also routes clicks on four views to the activity's one onViewClicked(View)
 * handler, which gets the clicked view so it can tell them apart: the pay, cancel and share
 * buttons and the agreement row. The constructor must run after the activity's layout is inflated,
 * because every lookup is required. unbind undoes the binding: it clears the target, nulls each
 * bound field and detaches the four listeners, and a second call throws.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class RegisterOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private RegisterOrderDetailActivity target;

  /**
   * Holds the pay button so unbind can remove its click listener; the next three fields do the
   * same for the cancel button, the share button and the agreement row.
   */
  private View view2131296411;

  private View view2131296409;

  private View view2131296861;

  private View view2131296538;

  @UiThread
  public RegisterOrderDetailActivity_ViewBinding(RegisterOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity
    // hierarchy, including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterOrderDetailActivity_ViewBinding(final RegisterOrderDetailActivity target,
      View source) {
    // Stored before any lookup so unbind can reach the same activity later.
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view is not
    // the given class. So a layout that drops or retypes one of these views fails here at bind
    // time, not later with a null field.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_enrollment_detail, "field 'mToolBar'", GuaguaToolBar.class);
    target.tvEnrollmentNo = Utils.findRequiredViewAsType(source, R.id.tv_register_order_num, "field 'tvEnrollmentNo'", TextView.class);
    target.tvEnrollmentStatus = Utils.findRequiredViewAsType(source, R.id.tv_register_order_status, "field 'tvEnrollmentStatus'", TextView.class);
    target.tvEnrollmentClassName = Utils.findRequiredViewAsType(source, R.id.tv_register_order_class_name, "field 'tvEnrollmentClassName'", TextView.class);
    target.tvEnrollmentClassType = Utils.findRequiredViewAsType(source, R.id.tv_register_order_class_type, "field 'tvEnrollmentClassType'", TextView.class);
    target.tvEnrollmentPrice = Utils.findRequiredViewAsType(source, R.id.tv_register_order_price, "field 'tvEnrollmentPrice'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_register_order_detail_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
    target.tvEnrollmentActPriceTitle = Utils.findRequiredViewAsType(source, R.id.tvRegisterOrderActPriceTitle, "field 'tvEnrollmentActPriceTitle'", TextView.class);
    target.tvEnrollmentActPrice = Utils.findRequiredViewAsType(source, R.id.tvRegisterOrderActPrice, "field 'tvEnrollmentActPrice'", TextView.class);
    target.tvTheoreticalFee = Utils.findRequiredViewAsType(source, R.id.tvTheoreticalFee, "field 'tvTheoreticalFee'", TextView.class);
    target.tvOtherFee = Utils.findRequiredViewAsType(source, R.id.tvOtherFee, "field 'tvOtherFee'", TextView.class);
    target.tvOperatingFee = Utils.findRequiredViewAsType(source, R.id.tvOperatingFee, "field 'tvOperatingFee'", TextView.class);
    target.rlEnrollmentClassType = Utils.findRequiredViewAsType(source, R.id.rl_register_order_class_type, "field 'rlEnrollmentClassType'", RelativeLayout.class);
    // Bound as a LinearLayout, so the view with this id must be a LinearLayout or a subclass, even
    // though the field name begins with rl.
    target.rlEnrollmentDetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_register_order_detail_bottom, "field 'rlEnrollmentDetailBottom'", LinearLayout.class);
    target.rlPayType = Utils.findRequiredViewAsType(source, R.id.rl_pay_type, "field 'rlPayType'", RelativeLayout.class);
    target.tvEnrollmentName = Utils.findRequiredViewAsType(source, R.id.tv_enrollment_name, "field 'tvEnrollmentName'", TextView.class);
    target.tvEnrollmentCardNo = Utils.findRequiredViewAsType(source, R.id.tv_enrollment_card_no, "field 'tvEnrollmentCardNo'", TextView.class);
    target.tvEnrollmentPhone = Utils.findRequiredViewAsType(source, R.id.tv_enrollment_phone, "field 'tvEnrollmentPhone'", TextView.class);
    target.tvEnrollmentTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_enrollment_total_price, "field 'tvEnrollmentTotalPrice'", TextView.class);
    target.tvEnrollmentCoupon = Utils.findRequiredViewAsType(source, R.id.tv_enrollment_coupon, "field 'tvEnrollmentCoupon'", TextView.class);
    target.tvEnrollmentPayType = Utils.findRequiredViewAsType(source, R.id.tv_enrollment_pay_type, "field 'tvEnrollmentPayType'", TextView.class);
    target.tvEnrollmentEventTime = Utils.findRequiredViewAsType(source, R.id.tv_order_event_time, "field 'tvEnrollmentEventTime'", TextView.class);
    // Looks up the view first and casts it separately, so one instance both fills the field and
    // gets the listener. The description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_enrollment_pay, "field 'btnEnrollmentPay' and method 'onViewClicked'");
    target.btnEnrollmentPay = Utils.castView(view, R.id.btn_enrollment_pay, "field 'btnEnrollmentPay'", Button.class);
    view2131296411 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // reset has run on the main thread, so a fast double tap on pay reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so all four listeners can share one handler that
        // branches on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_enrollment_cancel, "field 'btnEnrollmentCancle' and method 'onViewClicked'");
    target.btnEnrollmentCancle = Utils.castView(view, R.id.btn_enrollment_cancel, "field 'btnEnrollmentCancle'", Button.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_order_detail_share, "field 'ibtnShare' and method 'onViewClicked'");
    target.ibtnShare = Utils.castView(view, R.id.ibtn_order_detail_share, "field 'ibtnShare'", ImageButton.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement row has a listener but no field, so unbind only detaches its listener and
    // nulls no field for it.
    view = Utils.findRequiredView(source, R.id.ll_show_agreement, "method 'onViewClicked'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so no stale view is used
    // after unbind.
    target.mToolBar = null;
    target.tvEnrollmentNo = null;
    target.tvEnrollmentStatus = null;
    target.tvEnrollmentClassName = null;
    target.tvEnrollmentClassType = null;
    target.tvEnrollmentPrice = null;
    target.rlCoupon = null;
    target.tvBankName = null;
    target.tvBankCode = null;
    target.tvEnrollmentActPriceTitle = null;
    target.tvEnrollmentActPrice = null;
    target.tvTheoreticalFee = null;
    target.tvOtherFee = null;
    target.tvOperatingFee = null;
    target.rlEnrollmentClassType = null;
    target.rlEnrollmentDetailBottom = null;
    target.rlPayType = null;
    target.tvEnrollmentName = null;
    target.tvEnrollmentCardNo = null;
    target.tvEnrollmentPhone = null;
    target.tvEnrollmentTotalPrice = null;
    target.tvEnrollmentCoupon = null;
    target.tvEnrollmentPayType = null;
    target.tvEnrollmentEventTime = null;
    target.btnEnrollmentPay = null;
    target.btnEnrollmentCancle = null;
    target.ibtnShare = null;

    // Removing the listeners drops the anonymous listeners, each of which holds the activity
    // through the captured target.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
  }
}
