/*
 * Binds ScannerVerifyCodeActivity's toolbar, code entry view and confirm button by id, and
 * forwards debounced clicks on the button to onViewClicked. unbind nulls the fields and detaches
 * that listener, and it throws if called a second time.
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
import com.sylatia.utils.ui.AuthNumberView;

public class ScannerVerifyCodeActivity_ViewBinding implements Unbinder {
  private ScannerVerifyCodeActivity target;

  private View mBtnSureView;

  @UiThread
  public ScannerVerifyCodeActivity_ViewBinding(ScannerVerifyCodeActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerVerifyCodeActivity_ViewBinding(final ScannerVerifyCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.scanner_verify_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mAuthNumber = Utils.findRequiredViewAsType(source, R.id.auth_number_view, "field 'mAuthNumber'", AuthNumberView.class);
    // findRequiredView fails with the quoted description when the id is absent, naming both the
    // field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.btn_scanner_verify_code_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_scanner_verify_code_sure, "field 'mBtnSure'", Button.class);
    mBtnSureView = view;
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
    ScannerVerifyCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mAuthNumber = null;
    target.mBtnSure = null;

    // The listener holds the activity, so detaching it here keeps the button from referring to a
    // cleared target.
    mBtnSureView.setOnClickListener(null);
    mBtnSureView = null;
  }
}
