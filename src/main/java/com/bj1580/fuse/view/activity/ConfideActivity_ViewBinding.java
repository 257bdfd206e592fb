/*
 * Binds ConfideActivity's toolbar, text field and submit button to its fields and clears them in
 * unbind. Each lookup is required, so a missing id fails during binding. No click listeners are
 * attached here, because ConfideActivity sets the submit listener itself in setListener.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.ui.ClearEditText;

public class ConfideActivity_ViewBinding implements Unbinder {
  private ConfideActivity target;

  @UiThread
  public ConfideActivity_ViewBinding(ConfideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfideActivity_ViewBinding(ConfideActivity target, View source) {
    this.target = target;

    target.toolCarConfide = Utils.findRequiredViewAsType(source, R.id.tool_car_confide, "field 'toolCarConfide'", GuaguaToolBar.class);
    target.clearetConfide = Utils.findRequiredViewAsType(source, R.id.clearet_confide, "field 'clearetConfide'", ClearEditText.class);
    target.btSubmitConfide = Utils.findRequiredViewAsType(source, R.id.bt_submit_confide, "field 'btSubmitConfide'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfideActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolCarConfide = null;
    target.clearetConfide = null;
    target.btSubmitConfide = null;
  }
}
