/*
 * Assigns the four views of the add-bank-card layout to the activity's fields by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws if the id is missing or the view has another type, and the message names the field.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.ContentWithSpaceEditText;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
    this.target = target;

    target.toolCarAddBank = Utils.findRequiredViewAsType(source, R.id.tool_car_add_bank, "field 'toolCarAddBank'", GuaguaToolBar.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.cwetBankCode = Utils.findRequiredViewAsType(source, R.id.cwet_bank_code, "field 'cwetBankCode'", ContentWithSpaceEditText.class);
    target.btnSaveBank = Utils.findRequiredViewAsType(source, R.id.btn_save_bank, "field 'btnSaveBank'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Unbinding works once: target is nulled first, so a second call throws rather than clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolCarAddBank = null;
    target.etBankName = null;
    target.cwetBankCode = null;
    target.btnSaveBank = null;
  }
}
