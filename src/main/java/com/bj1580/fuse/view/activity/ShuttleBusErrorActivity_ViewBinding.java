/*
 * Binds the activity's eleven @BindView fields to views in a layout and clears them again on
 * unbind. Each lookup goes through Butter Knife's findRequiredViewAsType, which throws if the id
 * is missing from the layout or the view has the wrong type. As a result, a layout change that
 * drops or retypes one of these ids fails at binding time rather than later in the activity.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class ShuttleBusErrorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect that bindings were already cleared.
   */
  private ShuttleBusErrorActivity target;

  @UiThread
  public ShuttleBusErrorActivity_ViewBinding(ShuttleBusErrorActivity target) {
    // Binding an activity searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuttleBusErrorActivity_ViewBinding(ShuttleBusErrorActivity target, View source) {
    this.target = target;

    target.communicationToolBar = Utils.findRequiredViewAsType(source, R.id.communication_tool_bar, "field 'communicationToolBar'", GuaguaToolBar.class);
    target.tvBusStop = Utils.findRequiredViewAsType(source, R.id.tv_bus_stop, "field 'tvBusStop'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.text_view3, "field 'textView3'", TextView.class);
    target.tvErrorLocation = Utils.findRequiredViewAsType(source, R.id.tv_error_location, "field 'tvErrorLocation'", TextView.class);
    target.tvErrorTime = Utils.findRequiredViewAsType(source, R.id.tv_error_time, "field 'tvErrorTime'", TextView.class);
    target.tvErrorCancel = Utils.findRequiredViewAsType(source, R.id.tv_error_cancel, "field 'tvErrorCancel'", TextView.class);
    target.tvRightLocation = Utils.findRequiredViewAsType(source, R.id.tv_right_location, "field 'tvRightLocation'", TextView.class);
    target.llChooseByMap = Utils.findRequiredViewAsType(source, R.id.ll_choose_by_map, "field 'llChooseByMap'", LinearLayout.class);
    target.ivAddPicture = Utils.findRequiredViewAsType(source, R.id.iv_add_picture, "field 'ivAddPicture'", ImageView.class);
    target.etOtherMsg = Utils.findRequiredViewAsType(source, R.id.et_other_msg, "field 'etOtherMsg'", EditText.class);
    target.btCommentSubmit = Utils.findRequiredViewAsType(source, R.id.bt_comment_submit, "field 'btCommentSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuttleBusErrorActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity.
    this.target = null;

    target.communicationToolBar = null;
    target.tvBusStop = null;
    target.textView3 = null;
    target.tvErrorLocation = null;
    target.tvErrorTime = null;
    target.tvErrorCancel = null;
    target.tvRightLocation = null;
    target.llChooseByMap = null;
    target.ivAddPicture = null;
    target.etOtherMsg = null;
    target.btCommentSubmit = null;
  }
}
