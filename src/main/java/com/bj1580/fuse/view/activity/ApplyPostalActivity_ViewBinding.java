/*
 * Binds ApplyPostalActivity's form views by id from the activity's decor view and routes the apply
 * button's clicks to onViewClicked. The button also carries a listener, so its view is kept in
 * btnApplyPostalView; unbind nulls every bound field and then detaches that listener. A second
 * unbind throws.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class ApplyPostalActivity_ViewBinding implements Unbinder {
  private ApplyPostalActivity target;

  /**
   * Held only so unbind can remove the click listener after the target's button field has been
   * cleared.
   */
  private View btnApplyPostalView;

  @UiThread
  public ApplyPostalActivity_ViewBinding(ApplyPostalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyPostalActivity_ViewBinding(final ApplyPostalActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_apply_postal, "field 'mToolBar'", GuaguaToolBar.class);
    target.rbZfPay = Utils.findRequiredViewAsType(source, R.id.rb_zf_pay, "field 'rbZfPay'", RadioButton.class);
    target.rbBankPay = Utils.findRequiredViewAsType(source, R.id.rb_bank_pay, "field 'rbBankPay'", RadioButton.class);
    target.rgPostalType = Utils.findRequiredViewAsType(source, R.id.rg_postal_type, "field 'rgPostalType'", RadioGroup.class);
    target.tvPostalRealName = Utils.findRequiredViewAsType(source, R.id.tv_postal_real_name, "field 'tvPostalRealName'", TextView.class);
    target.etPostalBankName = Utils.findRequiredViewAsType(source, R.id.et_postal_bank_name, "field 'etPostalBankName'", EditText.class);
    target.llPostalBank = Utils.findRequiredViewAsType(source, R.id.ll_postal_bank, "field 'llPostalBank'", LinearLayout.class);
    target.etPostalAccout = Utils.findRequiredViewAsType(source, R.id.et_postal_accout, "field 'etPostalAccout'", EditText.class);
    target.etPostalValue = Utils.findRequiredViewAsType(source, R.id.et_postal_value, "field 'etPostalValue'", EditText.class);
    // The button is found once as a plain View, so the same reference can take the listener and be
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_apply_postal, "field 'btnApplyPostal' and method 'onViewClicked'");
    target.btnApplyPostal = Utils.castView(view, R.id.btn_apply_postal, "field 'btnApplyPostal'", Button.class);
    btnApplyPostalView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPostalTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_postal_total_money, "field 'tvPostalTotalMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPostalActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already cleared
    // btnApplyPostalView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.rbZfPay = null;
    target.rbBankPay = null;
    target.rgPostalType = null;
    target.tvPostalRealName = null;
    target.etPostalBankName = null;
    target.llPostalBank = null;
    target.etPostalAccout = null;
    target.etPostalValue = null;
    target.btnApplyPostal = null;
    target.tvPostalTotalMoney = null;

    // Detaching the listener keeps the anonymous listener, which holds the activity, from
    // outliving the binding.
    btnApplyPostalView.setOnClickListener(null);
    btnApplyPostalView = null;
  }
}
