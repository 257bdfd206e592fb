/*
 * Looks up every view that AppointCarOrderDetailActivity displays and assigns each one to the
 * matching activity field. It also attaches debounced click listeners that send the pay and cancel
 * buttons to the activity's payOrder and cancleOrder methods. The one-argument constructor passes
 * the window's decor view as the root to the two-argument constructor, which does all of the
 * lookups. Each lookup fails at construction instead of leaving a field null when a view is
 * missing or has the wrong type. unbind may run only once, and it nulls every field and removes
 * both listeners.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ImageWithText;
import com.sylatia.utils.widget.Anticlockwise;

public class AppointCarOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private AppointCarOrderDetailActivity target;

  /**
   * Keeps the pay button view so unbind can remove its click listener later.
   */
  private View view2131296407;

  /**
   * Keeps the cancel button view for the same reason as the pay button.
   */
  private View view2131296406;

  @UiThread
  public AppointCarOrderDetailActivity_ViewBinding(AppointCarOrderDetailActivity target) {
    // The decor view is the root of the whole window, so this must run after the activity has set
    // its content view, or the lookups below will not find their IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointCarOrderDetailActivity_ViewBinding(final AppointCarOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is by resource ID, and the quoted description names the field in the error
    // raised when the view is absent or not of the given class.
    target.toolbarAppointmentDate = Utils.findRequiredViewAsType(source, R.id.toolbar_appointment_date, "field 'toolbarAppointmentDate'", GuaguaToolBar.class);
    target.orderDetailNum = Utils.findRequiredViewAsType(source, R.id.order_detail_num, "field 'orderDetailNum'", ImageWithText.class);
    target.orderPayState = Utils.findRequiredViewAsType(source, R.id.order_pay_state, "field 'orderPayState'", TextView.class);
    target.tvOrderSubject = Utils.findRequiredViewAsType(source, R.id.tv_order_subject, "field 'tvOrderSubject'", TextView.class);
    target.tvOrderDegree = Utils.findRequiredViewAsType(source, R.id.tv_order_degree, "field 'tvOrderDegree'", TextView.class);
    target.tvOrderPlace = Utils.findRequiredViewAsType(source, R.id.tv_order_place, "field 'tvOrderPlace'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.orderCoachName = Utils.findRequiredViewAsType(source, R.id.order_coach_name, "field 'orderCoachName'", TextView.class);
    target.orderAppointDate = Utils.findRequiredViewAsType(source, R.id.order_appoint_date, "field 'orderAppointDate'", TextView.class);
    target.orderCarId = Utils.findRequiredViewAsType(source, R.id.order_car_id, "field 'orderCarId'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    // The view is found and cast in two separate steps because the same instance is needed for
    // both the field and the click listener, so the description names both.
    view = Utils.findRequiredView(source, R.id.btn_order_pay, "field 'btnOrderPay' and method 'payOrder'");
    target.btnOrderPay = Utils.castView(view, R.id.btn_order_pay, "field 'btnOrderPay'", Button.class);
    view2131296407 = view;
    // The debouncing listener drops clicks that arrive while an earlier click is still pending, so
    // a quick double tap normally calls payOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrder();
      }
    });
    // Same pattern as the pay button: store the field, keep the view for unbind, and route clicks
    // to cancleOrder.
    view = Utils.findRequiredView(source, R.id.btn_order_cancle, "field 'btnOrderCancle' and method 'cancleOrder'");
    target.btnOrderCancle = Utils.castView(view, R.id.btn_order_cancle, "field 'btnOrderCancle'", Button.class);
    view2131296406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancleOrder();
      }
    });
    target.rlOrderRemind = Utils.findRequiredViewAsType(source, R.id.rl_order_remind, "field 'rlOrderRemind'", RelativeLayout.class);
    target.tvOrderFinalPay = Utils.findRequiredViewAsType(source, R.id.tv_order_final_pay, "field 'tvOrderFinalPay'", TextView.class);
    target.tvSignPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_sign_pay_style, "field 'tvSignPayStyle'", TextView.class);
    target.tvPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style, "field 'tvPayStyle'", TextView.class);
    target.tvRemainderTime = Utils.findRequiredViewAsType(source, R.id.tv_remainder_time, "field 'tvRemainderTime'", TextView.class);
    target.orderDetailAnticlockwise = Utils.findRequiredViewAsType(source, R.id.order_detail_anticlockwise, "field 'orderDetailAnticlockwise'", Anticlockwise.class);
    target.tvCouponTag = Utils.findRequiredViewAsType(source, R.id.tv_coupon_tag, "field 'tvCouponTag'", TextView.class);
    target.tvListLogs = Utils.findRequiredViewAsType(source, R.id.tv_list_logs, "field 'tvListLogs'", TextView.class);
    target.ratingbarScore = Utils.findRequiredViewAsType(source, R.id.ratingbar_score, "field 'ratingbarScore'", RatingBar.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.rlMyComment = Utils.findRequiredViewAsType(source, R.id.rl_my_comment, "field 'rlMyComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointCarOrderDetailActivity target = this.target;
    // A second call to unbind throws here instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else so that any later call hits the guard above.
    this.target = null;

    target.toolbarAppointmentDate = null;
    target.orderDetailNum = null;
    target.orderPayState = null;
    target.tvOrderSubject = null;
    target.tvOrderDegree = null;
    target.tvOrderPlace = null;
    target.tvOrderMoney = null;
    target.orderCoachName = null;
    target.orderAppointDate = null;
    target.orderCarId = null;
    target.tvOrderPrice = null;
    target.tvCouponPrice = null;
    target.btnOrderPay = null;
    target.btnOrderCancle = null;
    target.rlOrderRemind = null;
    target.tvOrderFinalPay = null;
    target.tvSignPayStyle = null;
    target.tvPayStyle = null;
    target.tvRemainderTime = null;
    target.orderDetailAnticlockwise = null;
    target.tvCouponTag = null;
    target.tvListLogs = null;
    target.ratingbarScore = null;
    target.tvCommentTime = null;
    target.tvCommentContent = null;
    target.rlMyComment = null;

    // The anonymous listeners hold the activity, so removing them stops the retained views from
    // keeping it reachable.
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296406.setOnClickListener(null);
    view2131296406 = null;
  }
}
