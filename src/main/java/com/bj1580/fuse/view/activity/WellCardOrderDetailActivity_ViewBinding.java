/*
 * Connects WellCardOrderDetailActivity's view fields to the views in a source hierarchy by
 * resource id, and routes clicks on its three buttons to its onViewClicked. The constructor must
 * run before the activity touches any of those fields. unbind undoes both steps and can run only
 * once per instance.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class WellCardOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; nulled by unbind, and that is how a second unbind is
   * detected.
   */
  private WellCardOrderDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners without looking them
   * up again.
   */
  private View orderPayView;
  private View orderCancelView;
  private View applyActivationView;

  @UiThread
  public WellCardOrderDetailActivity_ViewBinding(WellCardOrderDetailActivity target) {
    // Uses the window's decor view as the source, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WellCardOrderDetailActivity_ViewBinding(final WellCardOrderDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted description names the field in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_well_card_order_detail, "field 'mToolBar'", GuaguaToolBar.class);
    target.tvWellCardOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_wellcard_order_num, "field 'tvWellCardOrderNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_wellcard_order_status, "field 'tvStatus'", TextView.class);
    target.imageWellCardThumb = Utils.findRequiredViewAsType(source, R.id.image_well_card_thumb, "field 'imageWellCardThumb'", ImageView.class);
    target.tvWellCardOrderDetailName = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_detail_name, "field 'tvWellCardOrderDetailName'", TextView.class);
    target.tvWellCardOrderExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_expiry_date, "field 'tvWellCardOrderExpiryDate'", TextView.class);
    target.tvWellCardOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_price, "field 'tvWellCardOrderPrice'", TextView.class);
    target.tvWellCardOrderDetailUsername = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_detail_username, "field 'tvWellCardOrderDetailUsername'", TextView.class);
    target.tvWellCardOrderDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_detail_phone, "field 'tvWellCardOrderDetailPhone'", TextView.class);
    target.tvWellCardOrderDetailCard = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_detail_card, "field 'tvWellCardOrderDetailCard'", TextView.class);
    target.tvWellCardOrderDetailSchool = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_detail_school, "field 'tvWellCardOrderDetailSchool'", TextView.class);
    target.tvDrivingType = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_detail_driving_type, "field 'tvDrivingType'", TextView.class);
    target.tvWellCardOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_total_price, "field 'tvWellCardOrderTotalPrice'", TextView.class);
    target.tvWellCardOrderDetailCoupon = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_detail_coupon, "field 'tvWellCardOrderDetailCoupon'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_wellcard_order_detail_pay_type, "field 'tvPayType'", TextView.class);
    target.rlPayType = Utils.findRequiredViewAsType(source, R.id.rl_well_card_order_detail_pay_type, "field 'rlPayType'", RelativeLayout.class);
    target.tvWellCardOrderDetailActPrice = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_detail_act_price, "field 'tvWellCardOrderDetailActPrice'", TextView.class);
    target.tvOrderEventTime = Utils.findRequiredViewAsType(source, R.id.tv_order_event_time, "field 'tvOrderEventTime'", TextView.class);
    View view;
    // The clickable buttons are looked up with findRequiredView first, so the same view can be
    // stored as the field, kept for unbind and given a listener. The error text names both the
    // field and onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_order_pay, "field 'btnOrderPay' and method 'onViewClicked'");
    target.btnOrderPay = Utils.castView(view, R.id.btn_order_pay, "field 'btnOrderPay'", Button.class);
    orderPayView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // cannot start two pay or cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_cancel, "field 'btnOrderCancel' and method 'onViewClicked'");
    target.btnOrderCancel = Utils.castView(view, R.id.btn_order_cancel, "field 'btnOrderCancel'", Button.class);
    orderCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDrivingType = Utils.findRequiredViewAsType(source, R.id.ll_wellcard_driving_type, "field 'llDrivingType'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_wellcard_order_detail_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_well_card_apply_activation, "field 'btnApplyActivation' and method 'onViewClicked'");
    target.btnApplyActivation = Utils.castView(view, R.id.btn_well_card_apply_activation, "field 'btnApplyActivation'", Button.class);
    applyActivationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWellcardOrderDetailCardNo = Utils.findRequiredViewAsType(source, R.id.tv_wellcard_order_detail_cardNo, "field 'tvWellcardOrderDetailCardNo'", TextView.class);
    target.tvWellcardOrderDetailCommon = Utils.findRequiredViewAsType(source, R.id.tv_wellcard_order_detail_common, "field 'tvWellcardOrderDetailCommon'", TextView.class);
    target.llWellcardCardNo = Utils.findRequiredViewAsType(source, R.id.ll_wellcard_cardNo, "field 'llWellcardCardNo'", LinearLayout.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_wellcard_order_detail_coupon, "field 'rlCoupon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WellCardOrderDetailActivity target = this.target;
    // A second unbind fails fast instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before its fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.mToolBar = null;
    target.tvWellCardOrderNum = null;
    target.tvStatus = null;
    target.imageWellCardThumb = null;
    target.tvWellCardOrderDetailName = null;
    target.tvWellCardOrderExpiryDate = null;
    target.tvWellCardOrderPrice = null;
    target.tvWellCardOrderDetailUsername = null;
    target.tvWellCardOrderDetailPhone = null;
    target.tvWellCardOrderDetailCard = null;
    target.tvWellCardOrderDetailSchool = null;
    target.tvDrivingType = null;
    target.tvWellCardOrderTotalPrice = null;
    target.tvWellCardOrderDetailCoupon = null;
    target.tvPayType = null;
    target.rlPayType = null;
    target.tvWellCardOrderDetailActPrice = null;
    target.tvOrderEventTime = null;
    target.btnOrderPay = null;
    target.btnOrderCancel = null;
    target.llDrivingType = null;
    target.rlBottom = null;
    target.btnApplyActivation = null;
    target.tvWellcardOrderDetailCardNo = null;
    target.tvWellcardOrderDetailCommon = null;
    target.llWellcardCardNo = null;
    target.rlCoupon = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable after unbind.
    orderPayView.setOnClickListener(null);
    orderPayView = null;
    orderCancelView.setOnClickListener(null);
    orderCancelView = null;
    applyActivationView.setOnClickListener(null);
    applyActivationView = null;
  }
}
