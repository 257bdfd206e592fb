/*
 * Binds AuthenticationUnFinishActivity's toolbar, camera surface and take-photo button, sends
 * button clicks to onViewClicked, and unbind later clears the fields and the listener. The
 * single-argument constructor searches the activity's decor view, and a missing or mistyped
 * required view makes binding throw.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.photo.camera.MaskSurfaceView;

public class AuthenticationUnFinishActivity_ViewBinding implements Unbinder {
  private AuthenticationUnFinishActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View view7f0901e5;

  @UiThread
  public AuthenticationUnFinishActivity_ViewBinding(AuthenticationUnFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationUnFinishActivity_ViewBinding(final AuthenticationUnFinishActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.communication_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", MaskSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.iv_btn_take_photo, "field 'mBtnTakePhoto' and method 'onViewClicked'");
    target.mBtnTakePhoto = Utils.castView(view, R.id.iv_btn_take_photo, "field 'mBtnTakePhoto'", ImageButton.class);
    view7f0901e5 = view;
    // Clicks arriving in quick succession are filtered before onViewClicked runs, alongside the
    // activity disabling the button while a capture is in progress.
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
    AuthenticationUnFinishActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mSurfaceView = null;
    target.mBtnTakePhoto = null;

    view7f0901e5.setOnClickListener(null);
    view7f0901e5 = null;
  }
}
