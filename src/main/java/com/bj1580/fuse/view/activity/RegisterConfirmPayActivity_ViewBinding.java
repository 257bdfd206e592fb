/*
 * Connects RegisterConfirmPayActivity's nineteen view fields to its layout by resource id and
 * sends confirm-pay button taps to confirmPay, following ButterKnife's Unbinder contract. The
 * constructor performs every required lookup. For the button, it also keeps the raw view so the
 * listener can be removed later. unbind undoes all of this exactly once: it clears target first,
 * then nulls every field, and a second call throws. The activity's content view must already be
 * set when the binding is made.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class RegisterConfirmPayActivity_ViewBinding implements Unbinder {
  private RegisterConfirmPayActivity target;

  /**
   * The raw button view is held separately from target.btnConfirmPay, so unbind can still clear
   * its listener after the activity's field has been nulled.
   */
  private View btnConfirmPayView;

  @UiThread
  public RegisterConfirmPayActivity_ViewBinding(RegisterConfirmPayActivity target) {
    // Searches from the window's decor view, which covers the whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterConfirmPayActivity_ViewBinding(final RegisterConfirmPayActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_confirm_pay, "field 'mToolBar'", GuaguaToolBar.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassType = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tvClassType'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'tvCardNo'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // R.id.tv_resgister_total_price binds to tvTotalPriceTitle, while R.id.tvResgisterTotalPrice
    // binds to tvPayPrice. The two ids differ only in case and underscores, so take care to keep
    // them apart when editing either one.
    target.tvTotalPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_resgister_total_price, "field 'tvTotalPriceTitle'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvResgisterTotalPrice, "field 'tvPayPrice'", TextView.class);
    target.tvTheoreticalFee = Utils.findRequiredViewAsType(source, R.id.tvTheoreticalFee, "field 'tvTheoreticalFee'", TextView.class);
    target.tvOtherFee = Utils.findRequiredViewAsType(source, R.id.tvOtherFee, "field 'tvOtherFee'", TextView.class);
    target.tvOperatingFee = Utils.findRequiredViewAsType(source, R.id.tvOperatingFee, "field 'tvOperatingFee'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
    target.rlConfirmPayCoupon = Utils.findRequiredViewAsType(source, R.id.rl_confirm_pay_coupon, "field 'rlConfirmPayCoupon'", RelativeLayout.class);
    // The button is bound both as a field and as a click target, so it is looked up once and then
    // cast; castView throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "field 'btnConfirmPay' and method 'confirmPay'");
    target.btnConfirmPay = Utils.castView(view, R.id.btn_confirm_pay, "field 'btnConfirmPay'", Button.class);
    btnConfirmPayView = view;
    // Debouncing ignores further clicks until the handled one finishes and the listener is
    // re-enabled, so a double tap opens the pay dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterConfirmPayActivity target = this.target;
    // A null target means unbind has already finished, so a repeated call fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.tvOrderNo = null;
    target.tvClassName = null;
    target.tvClassType = null;
    target.tvDes = null;
    target.tvName = null;
    target.tvCardNo = null;
    target.tvPhone = null;
    target.tvTotalPrice = null;
    target.tvCoupon = null;
    target.tvTotalPriceTitle = null;
    target.tvPayPrice = null;
    target.tvTheoreticalFee = null;
    target.tvOtherFee = null;
    target.tvOperatingFee = null;
    target.tvBankName = null;
    target.tvBankCode = null;
    target.rlConfirmPayCoupon = null;
    target.btnConfirmPay = null;

    // Detaching the listener drops its reference to the activity, which the listener holds through
    // the final target parameter.
    btnConfirmPayView.setOnClickListener(null);
    btnConfirmPayView = null;
  }
}
