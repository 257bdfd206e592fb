/*
 * View binder for GuaguaToolBar that fills its seven view fields by id when constructed and clears
 * them all in unbind.
 */
package com.bj1580.fuse.view.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;

public class GuaguaToolBar_ViewBinding implements Unbinder {
  private GuaguaToolBar target;

  @UiThread
  public GuaguaToolBar_ViewBinding(GuaguaToolBar target) {
    // The toolbar is its own source of views, so lookups search its own children.
    this(target, target);
  }

  @UiThread
  public GuaguaToolBar_ViewBinding(GuaguaToolBar target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes construction fail
    // rather than leave a field null.
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", Button.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", Button.class);
    target.leftImageBtn = Utils.findRequiredViewAsType(source, R.id.left_image_btn, "field 'leftImageBtn'", ImageButton.class);
    target.leftTextNearImage = Utils.findRequiredViewAsType(source, R.id.left_text_near_image, "field 'leftTextNearImage'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rightImageButton1 = Utils.findRequiredViewAsType(source, R.id.right_image_button1, "field 'rightImageButton1'", ImageButton.class);
    target.rightImageButton2 = Utils.findRequiredViewAsType(source, R.id.right_image_button2, "field 'rightImageButton2'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuaguaToolBar target = this.target;
    // A second unbind call throws, because the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields lets any later call hit the check above.
    this.target = null;

    target.leftBtn = null;
    target.rightBtn = null;
    target.leftImageBtn = null;
    target.leftTextNearImage = null;
    target.tvTitle = null;
    target.rightImageButton1 = null;
    target.rightImageButton2 = null;
  }
}
