/*
 * Connects BankCardActivity's seven view fields to their layout views and clears them again on
 * unbind. The one-argument constructor searches from the activity's window decor view. The
 * two-argument form takes any root view to search. Each lookup finds a view by id and casts it to
 * the field's type. If the view is missing or of the wrong type, the lookup fails with a message
 * naming the field. The activity reads these fields in its click handling and network callbacks,
 * so they must be bound before those run.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
    this.target = target;

    // The add icon and the delete icon bound here are the two views BankCardActivity routes
    // through its single onClick.
    target.addBank_iv = Utils.findRequiredViewAsType(source, R.id.add_bank_iv, "field 'addBank_iv'", ImageView.class);
    target.toolCarAboutUs = Utils.findRequiredViewAsType(source, R.id.tool_car_about_us, "field 'toolCarAboutUs'", GuaguaToolBar.class);
    target.bank_card_container_ll = Utils.findRequiredViewAsType(source, R.id.bank_card_container_ll, "field 'bank_card_container_ll'", LinearLayout.class);
    target.bank_card_none_container_ll = Utils.findRequiredViewAsType(source, R.id.bank_card_none_container_ll, "field 'bank_card_none_container_ll'", LinearLayout.class);
    target.bank_card_name_tv = Utils.findRequiredViewAsType(source, R.id.bank_card_name_tv, "field 'bank_card_name_tv'", TextView.class);
    target.bank_card_code_tv = Utils.findRequiredViewAsType(source, R.id.bank_card_code_tv, "field 'bank_card_code_tv'", TextView.class);
    target.bank_card_delete_iv = Utils.findRequiredViewAsType(source, R.id.bank_card_delete_iv, "field 'bank_card_delete_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw
    // IllegalStateException instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBank_iv = null;
    target.toolCarAboutUs = null;
    target.bank_card_container_ll = null;
    target.bank_card_none_container_ll = null;
    target.bank_card_name_tv = null;
    target.bank_card_code_tv = null;
    target.bank_card_delete_iv = null;
  }
}
