/*
 * ButterKnife binding for RegisterSucessShareDialog: the constructor finds the three views by id
 * in a source view and assigns them to the dialog's fields, failing when one is missing or of the
 * wrong type. unbind nulls those fields and may run only once.
 */
package com.bj1580.fuse.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;

public class RegisterSucessShareDialog_ViewBinding implements Unbinder {
  private RegisterSucessShareDialog target;

  @UiThread
  public RegisterSucessShareDialog_ViewBinding(RegisterSucessShareDialog target) {
    // Searches the window's decor view, which contains the content once it is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterSucessShareDialog_ViewBinding(RegisterSucessShareDialog target, View source) {
    this.target = target;

    target.imageBtnClose = Utils.findRequiredViewAsType(source, R.id.image_btn_close, "field 'imageBtnClose'", ImageButton.class);
    target.imageThumb = Utils.findRequiredViewAsType(source, R.id.image_share_thumb, "field 'imageThumb'", ImageView.class);
    target.imageBottom = Utils.findRequiredViewAsType(source, R.id.image_share_bottom, "field 'imageBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterSucessShareDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the cleared state is set first.
    this.target = null;

    target.imageBtnClose = null;
    target.imageThumb = null;
    target.imageBottom = null;
  }
}
