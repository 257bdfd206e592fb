/*
 * Binds ScanCodeResultActivity's toolbar, head image, two text views and start button by id, and
 * routes clicks on the button to onViewClicked. unbind clears the fields and removes that click
 * listener, which is why the button view is also kept here.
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
import com.sylatia.utils.ui.CircleImageView;

public class ScanCodeResultActivity_ViewBinding implements Unbinder {
  private ScanCodeResultActivity target;

  /**
   * Kept apart from target.mBtnStart so that unbind can still detach the listener after clearing
   * the activity's fields.
   */
  private View mBtnStartView;

  @UiThread
  public ScanCodeResultActivity_ViewBinding(ScanCodeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeResultActivity_ViewBinding(final ScanCodeResultActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.scan_code_result_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_scan_code_name, "field 'mTvName'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_scan_code_msg, "field 'mTvMsg'", TextView.class);
    // The button is looked up once as a plain View and then cast, so the same object serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_start_practice_car, "field 'mBtnStart' and method 'onViewClicked'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start_practice_car, "field 'mBtnStart'", Button.class);
    mBtnStartView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous one
    // has been handled, which limits duplicate login requests.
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
    ScanCodeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvMsg = null;
    target.mBtnStart = null;

    mBtnStartView.setOnClickListener(null);
    mBtnStartView = null;
  }
}
