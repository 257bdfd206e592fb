/*
 * Connects the views of the update-phone layout to the activity's fields and sends clicks on both
 * buttons to its single onViewClicked, which tells them apart by view id. The one-argument
 * constructor searches the window's decor view. unbind clears every field and listener and may run
 * only once per binding.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.ui.ClearEditText;

public class UpDatePhoneActivity_ViewBinding implements Unbinder {
  private UpDatePhoneActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these buttons.
   */
  private View getVerifyCodeView;
  private View bindView;

  @UiThread public UpDatePhoneActivity_ViewBinding(UpDatePhoneActivity target) {
    // Searches the whole window, so the layout must already be set on the activity before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public UpDatePhoneActivity_ViewBinding(final UpDatePhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, naming the field in the message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_update_phone, "field 'mToolBar'", GuaguaToolBar.class);
    target.mTvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_update_phone, "field 'mTvOldPhone'", TextView.class);
    target.mEtNewPhone = Utils.findRequiredViewAsType(source, R.id.et_update_new_phone, "field 'mEtNewPhone'", ClearEditText.class);
    target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_update_phone_verify_code, "field 'mEtVerifyCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_update_phone_get_verify_code, "field 'mBtnGetVerifyCode' and method 'onViewClicked'");
    target.mBtnGetVerifyCode = Utils.castView(view, R.id.btn_update_phone_get_verify_code, "field 'mBtnGetVerifyCode'", Button.class);
    getVerifyCodeView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_phone_bind, "field 'mBtnBindPhone' and method 'onViewClicked'");
    target.mBtnBindPhone = Utils.castView(view, R.id.btn_update_phone_bind, "field 'mBtnBindPhone'", Button.class);
    bindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    UpDatePhoneActivity target = this.target;
    // target is cleared below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvOldPhone = null;
    target.mEtNewPhone = null;
    target.mEtVerifyCode = null;
    target.mBtnGetVerifyCode = null;
    target.mBtnBindPhone = null;

    // The listeners capture the activity, so they are removed to stop the buttons from keeping it
    // reachable.
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
