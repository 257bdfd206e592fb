/*
 * Binds the confirmation screen's views onto a WellCardOrderConfirmActivity and wires its
 * activation button to the activity's parameterless onViewClicked. The constructor finds each
 * required view under the source root and assigns it to the activity's field. It also keeps the
 * button in its own field so unbind can remove the listener. unbind should be called once after
 * construction: it nulls every field it set and throws on a second call.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class WellCardOrderConfirmActivity_ViewBinding implements Unbinder {
  private WellCardOrderConfirmActivity target;

  /**
   * Kept only so unbind can reach the activation button and clear its click listener.
   */
  private View view2131624057;

  /**
   * Uses the window decor view as the root, so the content view must be set before this binding is
   * created.
   */
  @UiThread
  public WellCardOrderConfirmActivity_ViewBinding(WellCardOrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WellCardOrderConfirmActivity_ViewBinding(final WellCardOrderConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws here with the quoted field name in the
    // message, so the layout must hold every id bound below.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_well_card_order_detail, "field 'mToolBar'", GuaguaToolBar.class);
    target.tvWellCardOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_wellcard_order_num, "field 'tvWellCardOrderNum'", TextView.class);
    target.imageWellCardThumb = Utils.findRequiredViewAsType(source, R.id.image_well_card_thumb, "field 'imageWellCardThumb'", ImageView.class);
    target.tvWellCardOrderDetailName = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_detail_name, "field 'tvWellCardOrderDetailName'", TextView.class);
    target.tvWellCardOrderExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_expiry_date, "field 'tvWellCardOrderExpiryDate'", TextView.class);
    target.tvWellCardOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_price, "field 'tvWellCardOrderPrice'", TextView.class);
    target.tvWellCardOrderDetailUsername = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_detail_username, "field 'tvWellCardOrderDetailUsername'", TextView.class);
    target.tvWellCardOrderDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_detail_phone, "field 'tvWellCardOrderDetailPhone'", TextView.class);
    target.tvWellCardOrderDetailCard = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_detail_card, "field 'tvWellCardOrderDetailCard'", TextView.class);
    target.tvWellCardOrderDetailSchool = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_detail_school, "field 'tvWellCardOrderDetailSchool'", TextView.class);
    target.tvWellCardOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_total_price, "field 'tvWellCardOrderTotalPrice'", TextView.class);
    target.tvWellCardOrderDetailCoupon = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_detail_coupon, "field 'tvWellCardOrderDetailCoupon'", TextView.class);
    target.tvWellCardOrderDetailActPrice = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_detail_act_price, "field 'tvWellCardOrderDetailActPrice'", TextView.class);
    target.tvOrderEventTime = Utils.findRequiredViewAsType(source, R.id.tv_order_event_time, "field 'tvOrderEventTime'", TextView.class);
    // The button is found once, then cast into the field and given the listener, so both uses
    // refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.btn_well_card_apply_activation, "field 'btnApplyActivation' and method 'onViewClicked'");
    target.btnApplyActivation = Utils.castView(view, R.id.btn_well_card_apply_activation, "field 'btnApplyActivation'", Button.class);
    view2131624057 = view;
    // The clicked view is not passed on because only this one view is wired to the handler; the
    // debouncing listener ignores repeat taps until the main thread has handled the first, so the
    // pay dialog is requested once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlWellcardOrderDetailCoupon = Utils.findRequiredViewAsType(source, R.id.rl_wellcard_order_detail_coupon, "field 'rlWellcardOrderDetailCoupon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and clearing the field first makes a repeated unbind fail fast
    // instead of nulling the fields twice.
    WellCardOrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so nothing may touch them once unbind has
    // run.
    target.mToolBar = null;
    target.tvWellCardOrderNum = null;
    target.imageWellCardThumb = null;
    target.tvWellCardOrderDetailName = null;
    target.tvWellCardOrderExpiryDate = null;
    target.tvWellCardOrderPrice = null;
    target.tvWellCardOrderDetailUsername = null;
    target.tvWellCardOrderDetailPhone = null;
    target.tvWellCardOrderDetailCard = null;
    target.tvWellCardOrderDetailSchool = null;
    target.tvWellCardOrderTotalPrice = null;
    target.tvWellCardOrderDetailCoupon = null;
    target.tvWellCardOrderDetailActPrice = null;
    target.tvOrderEventTime = null;
    target.btnApplyActivation = null;
    target.rlWellcardOrderDetailCoupon = null;

    // Removing the listener drops the anonymous listener's hold on the activity before the stored
    // view reference is cleared.
    view2131624057.setOnClickListener(null);
    view2131624057 = null;
  }
}
