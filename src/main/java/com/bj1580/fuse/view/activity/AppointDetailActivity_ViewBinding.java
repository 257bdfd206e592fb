/*
 * Looks up each view that AppointDetailActivity uses and assigns it to the matching field. It
 * routes the coupon row to clickPreferential and the book button to clickBtnAppoint through
 * debounced listeners. The one-argument constructor passes the window's decor view as the root to
 * the two-argument one. Missing or wrongly typed views fail at construction. unbind may run once,
 * and it nulls the fields and removes both listeners.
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
import com.bj1580.fuse.view.widget.ImageWithText;

public class AppointDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AppointDetailActivity target;

  /**
   * Keeps the coupon row view so unbind can remove its listener.
   */
  private View view2131297095;

  /**
   * Keeps the book button view so unbind can remove its listener.
   */
  private View view2131296372;

  @UiThread
  public AppointDetailActivity_ViewBinding(AppointDetailActivity target) {
    // The content view must already be set, because the lookups search the whole window from its
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointDetailActivity_ViewBinding(final AppointDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the ID is missing or the
    // view is not of the given class.
    target.toolbarAppointmentDate = Utils.findRequiredViewAsType(source, R.id.toolbar_appointment_date, "field 'toolbarAppointmentDate'", GuaguaToolBar.class);
    target.appintDetailDate = Utils.findRequiredViewAsType(source, R.id.appint_detail_date, "field 'appintDetailDate'", ImageWithText.class);
    target.appintDetailSchool = Utils.findRequiredViewAsType(source, R.id.appint_detail_school, "field 'appintDetailSchool'", ImageWithText.class);
    target.appintDetailPlace = Utils.findRequiredViewAsType(source, R.id.appint_detail_place, "field 'appintDetailPlace'", ImageWithText.class);
    target.appintDetailSubject = Utils.findRequiredViewAsType(source, R.id.appint_detail_subject, "field 'appintDetailSubject'", ImageWithText.class);
    target.appintDetailCoach = Utils.findRequiredViewAsType(source, R.id.appint_detail_coach, "field 'appintDetailCoach'", ImageWithText.class);
    target.rlAppointPrice = Utils.findRequiredViewAsType(source, R.id.rl_appoint_price, "field 'rlAppointPrice'", RelativeLayout.class);
    target.ivToRight = Utils.findRequiredViewAsType(source, R.id.iv_to_right, "field 'ivToRight'", ImageView.class);
    // The view is found and cast in separate steps because the same instance is also given the
    // click listener, which is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_preferential, "field 'rlPreferential' and method 'clickPreferential'");
    target.rlPreferential = Utils.castView(view, R.id.rl_preferential, "field 'rlPreferential'", RelativeLayout.class);
    view2131297095 = view;
    // Debouncing drops a click that arrives while an earlier click is still pending, so a double
    // tap normally opens the coupon flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPreferential();
      }
    });
    target.tvFinalPay = Utils.findRequiredViewAsType(source, R.id.tv_final_pay, "field 'tvFinalPay'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    // Same pattern as the coupon row, with clicks sent to clickBtnAppoint, which submits the
    // booking.
    view = Utils.findRequiredView(source, R.id.btn_appoint_detail, "field 'btnAppointDetail' and method 'clickBtnAppoint'");
    target.btnAppointDetail = Utils.castView(view, R.id.btn_appoint_detail, "field 'btnAppointDetail'", Button.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBtnAppoint();
      }
    });
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointDetailActivity target = this.target;
    // A second call to unbind throws here instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarAppointmentDate = null;
    target.appintDetailDate = null;
    target.appintDetailSchool = null;
    target.appintDetailPlace = null;
    target.appintDetailSubject = null;
    target.appintDetailCoach = null;
    target.rlAppointPrice = null;
    target.ivToRight = null;
    target.rlPreferential = null;
    target.tvFinalPay = null;
    target.tvTotalPay = null;
    target.btnAppointDetail = null;
    target.tvCouponMoney = null;

    // The listeners capture the activity, so removing them stops the views from holding it after
    // unbind.
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
  }
}
