/*
 * Binds the success screen's toolbar and two images under a source view into the activity's
 * fields. It routes clicks on the "see order" button to the no-argument onViewClicked. unbind
 * clears the target and fields and detaches that listener; calling it twice throws.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class RegisterSucessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as released.
   */
  private RegisterSucessActivity target;

  /**
   * Holds the "see order" button only so unbind can detach its listener.
   */
  private View view2131296416;

  @UiThread
  public RegisterSucessActivity_ViewBinding(RegisterSucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSucessActivity_ViewBinding(final RegisterSucessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not the expected type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_register_sucess, "field 'mToolBar'", GuaguaToolBar.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.imageScuess = Utils.findRequiredViewAsType(source, R.id.image_scuess, "field 'imageScuess'", ImageView.class);
    // No field is bound for this button; only its click is wired.
    view = Utils.findRequiredView(source, R.id.btn_see_order, "method 'onViewClicked'");
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, because this is its only trigger.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSucessActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.image = null;
    target.imageScuess = null;

    // Removing the listener drops the captured activity reference.
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
  }
}
