/*
 * Binds AuthenticationSureActivity's toolbar, three labels and confirm button, sends confirm
 * clicks to onViewClicked, and unbind later clears those references. The single-argument
 * constructor searches the activity's decor view, and each required lookup throws if the id is
 * missing or the view has the wrong type.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class AuthenticationSureActivity_ViewBinding implements Unbinder {
  private AuthenticationSureActivity target;

  /**
   * Held so unbind can remove the click listener installed here.
   */
  private View view7f090075;

  @UiThread
  public AuthenticationSureActivity_ViewBinding(AuthenticationSureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationSureActivity_ViewBinding(final AuthenticationSureActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.communication_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_authentication_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_authentication_sex, "field 'mTvSex'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_authentication_number, "field 'mTvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_authentication_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_authentication_sure, "field 'mBtnSure'", Button.class);
    view7f090075 = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a rapid double
    // tap does not start the certification request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationSureActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvNumber = null;
    target.mBtnSure = null;

    view7f090075.setOnClickListener(null);
    view7f090075 = null;
  }
}
