/*
 * Binds the signature screen's toolbar, drawing pad and confirm button under a source view into
 * the activity's fields. It routes the confirm button's clicks to onViewClicked(View). unbind
 * clears the target and fields and detaches the one listener; calling it twice throws.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.widget.LinkPathView;

public class RegisterSignNatureActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as cleared.
   */
  private RegisterSignNatureActivity target;

  /**
   * Holds the confirm button so unbind can detach its listener.
   */
  private View view2131296414;

  @UiThread
  public RegisterSignNatureActivity_ViewBinding(RegisterSignNatureActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSignNatureActivity_ViewBinding(final RegisterSignNatureActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is absent or the view has another type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_sign_nature, "field 'mToolBar'", GuaguaToolBar.class);
    target.mPathView = Utils.findRequiredViewAsType(source, R.id.link_path_view, "field 'mPathView'", LinkPathView.class);
    // The same view fills btnRegisterConfirmSign and gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_register_confirm_sign, "field 'btnRegisterConfirmSign' and method 'onViewClicked'");
    target.btnRegisterConfirmSign = Utils.castView(view, R.id.btn_register_confirm_sign, "field 'btnRegisterConfirmSign'", Button.class);
    view2131296414 = view;
    // The debouncing listener drops a repeat tap made before the reset is posted, so the signature
    // is saved once.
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
    RegisterSignNatureActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mPathView = null;
    target.btnRegisterConfirmSign = null;

    // Detaching the listener drops its reference to the activity.
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
  }
}
