/*
 * Binds the order form's views onto a WellCardOrderActivity and sends clicks on five of them to
 * the activity's single onViewClicked(View) handler, which must tell them apart by the View it
 * receives. The constructor finds each required view under the source root, casts it and stores it
 * in the activity's field. It also keeps the five clickable views in this object's own fields so
 * unbind can detach their listeners later. unbind should follow the constructor exactly once: it
 * clears every field the constructor set and throws if called again.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class WellCardOrderActivity_ViewBinding implements Unbinder {
  private WellCardOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the four view fields below
   * do the same for the other clickable views.
   */
  private View view2131624240;

  private View view2131624247;

  private View view2131624762;

  private View view2131624766;

  private View view2131624767;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs, or the required lookups below fail.
   */
  @UiThread
  public WellCardOrderActivity_ViewBinding(WellCardOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WellCardOrderActivity_ViewBinding(final WellCardOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from the layout or the view is
    // not of the given class; the quoted text names the field in that error message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_well_card_order, "field 'mToolBar'", GuaguaToolBar.class);
    target.imageWellCardOrder = Utils.findRequiredViewAsType(source, R.id.image_well_card_order, "field 'imageWellCardOrder'", ImageView.class);
    target.tvWellCardOrderName = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_name, "field 'tvWellCardOrderName'", TextView.class);
    target.tvWellCardOrderExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_expiry_date, "field 'tvWellCardOrderExpiryDate'", TextView.class);
    target.tvWellCardOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_price, "field 'tvWellCardOrderPrice'", TextView.class);
    target.etWellCardOrderUsername = Utils.findRequiredViewAsType(source, R.id.et_well_card_order_username, "field 'etWellCardOrderUsername'", EditText.class);
    target.etWellCardOrderPhone = Utils.findRequiredViewAsType(source, R.id.et_well_card_order_phone, "field 'etWellCardOrderPhone'", EditText.class);
    target.etWellCardOrderCard = Utils.findRequiredViewAsType(source, R.id.et_well_card_order_card, "field 'etWellCardOrderCard'", EditText.class);
    // For clickable views the lookup and the cast are split so that the one found view can be both
    // assigned to the field and given a listener; the description names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_well_card_order_school_name, "field 'tvWellCardOrderSchoolName' and method 'onViewClicked'");
    target.tvWellCardOrderSchoolName = Utils.castView(view, R.id.tv_well_card_order_school_name, "field 'tvWellCardOrderSchoolName'", TextView.class);
    view2131624240 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onViewClicked once; p0 is the clicked view, which the
    // handler uses to decide what to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWellCardOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_coupon, "field 'tvWellCardOrderCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_well_card_select_coupon, "field 'rlWellCardSelectCoupon' and method 'onViewClicked'");
    target.rlWellCardSelectCoupon = Utils.castView(view, R.id.rl_well_card_select_coupon, "field 'rlWellCardSelectCoupon'", RelativeLayout.class);
    view2131624247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWellCardOrderActPrice = Utils.findRequiredViewAsType(source, R.id.tv_well_card_order_act_price, "field 'tvWellCardOrderActPrice'", TextView.class);
    target.cbWellCardOrder = Utils.findRequiredViewAsType(source, R.id.cb_well_card_order, "field 'cbWellCardOrder'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_well_card_order_des, "field 'tvWellCardOrderDes' and method 'onViewClicked'");
    target.tvWellCardOrderDes = Utils.castView(view, R.id.tv_well_card_order_des, "field 'tvWellCardOrderDes'", TextView.class);
    view2131624762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_well_card_order_apply, "field 'btnWellCardOrderApply' and method 'onViewClicked'");
    target.btnWellCardOrderApply = Utils.castView(view, R.id.btn_well_card_order_apply, "field 'btnWellCardOrderApply'", Button.class);
    view2131624766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is tvDrivingType while the id reads tv_well_card_order_driving_type, so a rename
    // must keep the two paired here and in unbind.
    view = Utils.findRequiredView(source, R.id.tv_well_card_order_driving_type, "field 'tvDrivingType' and method 'onViewClicked'");
    target.tvDrivingType = Utils.castView(view, R.id.tv_well_card_order_driving_type, "field 'tvDrivingType'", TextView.class);
    view2131624767 = view;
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
    // The target is copied to a local before this.target is cleared so the activity's fields can
    // still be nulled afterwards; clearing it first makes a second call hit the null check and
    // throw.
    WellCardOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree, so the activity
    // must not read these fields after unbind.
    target.mToolBar = null;
    target.imageWellCardOrder = null;
    target.tvWellCardOrderName = null;
    target.tvWellCardOrderExpiryDate = null;
    target.tvWellCardOrderPrice = null;
    target.etWellCardOrderUsername = null;
    target.etWellCardOrderPhone = null;
    target.etWellCardOrderCard = null;
    target.tvWellCardOrderSchoolName = null;
    target.tvWellCardOrderCoupon = null;
    target.rlWellCardSelectCoupon = null;
    target.tvWellCardOrderActPrice = null;
    target.cbWellCardOrder = null;
    target.tvWellCardOrderDes = null;
    target.btnWellCardOrderApply = null;
    target.tvDrivingType = null;

    // Each anonymous listener captures the activity, so the listeners are removed before the
    // stored views are dropped; otherwise the activity stays reachable for as long as those views
    // are.
    view2131624240.setOnClickListener(null);
    view2131624240 = null;
    view2131624247.setOnClickListener(null);
    view2131624247 = null;
    view2131624762.setOnClickListener(null);
    view2131624762 = null;
    view2131624766.setOnClickListener(null);
    view2131624766 = null;
    view2131624767.setOnClickListener(null);
    view2131624767 = null;
  }
}
