/*
 * Assigns the toolbar and the two text-view fields from views found by id. The views come from a
 * given root or, through the one-argument constructor, from the window's decor view. unbind nulls
 * all three fields.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class AuthenticationFinishActivity_ViewBinding implements Unbinder {
  private AuthenticationFinishActivity target;

  @UiThread
  public AuthenticationFinishActivity_ViewBinding(AuthenticationFinishActivity target) {
    // The decor view is the whole window, so ids from the content layout resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationFinishActivity_ViewBinding(AuthenticationFinishActivity target,
      View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.communication_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_authentication_name, "field 'mTvName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_authentication_number, "field 'mTvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationFinishActivity target = this.target;
    // A second unbind call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvName = null;
    target.mTvNumber = null;
  }
}
