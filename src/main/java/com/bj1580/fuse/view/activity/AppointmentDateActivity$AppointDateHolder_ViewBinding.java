/*
 * Looks up the three text views of one appointment row by id inside the row view and stores them
 * on the holder. unbind clears them again.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;

public class AppointmentDateActivity$AppointDateHolder_ViewBinding implements Unbinder {
  private AppointmentDateActivity.AppointDateHolder target;

  @UiThread
  public AppointmentDateActivity$AppointDateHolder_ViewBinding(AppointmentDateActivity.AppointDateHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the message names
    // the field.
    target.itemAppointTime = Utils.findRequiredViewAsType(source, R.id.item_appoint_time, "field 'itemAppointTime'", TextView.class);
    target.itemAppointPrice = Utils.findRequiredViewAsType(source, R.id.item_appoint_price, "field 'itemAppointPrice'", TextView.class);
    target.itemAppointAmount = Utils.findRequiredViewAsType(source, R.id.item_appoint_amount, "field 'itemAppointAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDateActivity.AppointDateHolder target = this.target;
    // The first unbind nulls target, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemAppointTime = null;
    target.itemAppointPrice = null;
    target.itemAppointAmount = null;
  }
}
