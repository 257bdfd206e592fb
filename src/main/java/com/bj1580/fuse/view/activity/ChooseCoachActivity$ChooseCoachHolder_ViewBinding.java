/*
 * Binds the eight views of one coach list row to the ChooseCoachHolder fields and clears them
 * again. The constructor runs when the holder calls ButterKnife.bind, and it looks up each id
 * under the given row view. unbind drops the holder reference and nulls every field, so it may run
 * only once per binding.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;

public class ChooseCoachActivity$ChooseCoachHolder_ViewBinding implements Unbinder {
  private ChooseCoachActivity.ChooseCoachHolder target;

  @UiThread
  public ChooseCoachActivity$ChooseCoachHolder_ViewBinding(ChooseCoachActivity.ChooseCoachHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or the view
    // has another type, so the layout and the fields must change together.
    target.ivChooseCoachAvatar = Utils.findRequiredViewAsType(source, R.id.iv_choose_coach_avatar, "field 'ivChooseCoachAvatar'", ImageView.class);
    target.tvChooseCoachName = Utils.findRequiredViewAsType(source, R.id.tv_choose_coach_name, "field 'tvChooseCoachName'", TextView.class);
    target.tvChooseCoachMark = Utils.findRequiredViewAsType(source, R.id.tv_choose_coach_mark, "field 'tvChooseCoachMark'", TextView.class);
    target.tvChooseCoachScore = Utils.findRequiredViewAsType(source, R.id.tv_choose_coach_score, "field 'tvChooseCoachScore'", TextView.class);
    target.tvCoachSeviceTimes = Utils.findRequiredViewAsType(source, R.id.tv_coach_sevice_times, "field 'tvCoachSeviceTimes'", TextView.class);
    target.rlCoachMsg = Utils.findRequiredViewAsType(source, R.id.rl_coach_msg, "field 'rlCoachMsg'", RelativeLayout.class);
    target.tvChooseCoachPrice = Utils.findRequiredViewAsType(source, R.id.tv_choose_coach_price, "field 'tvChooseCoachPrice'", TextView.class);
    target.rlCoachItem = Utils.findRequiredViewAsType(source, R.id.rl_coach_item, "field 'rlCoachItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCoachActivity.ChooseCoachHolder target = this.target;
    // A second unbind finds the reference already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChooseCoachAvatar = null;
    target.tvChooseCoachName = null;
    target.tvChooseCoachMark = null;
    target.tvChooseCoachScore = null;
    target.tvCoachSeviceTimes = null;
    target.rlCoachMsg = null;
    target.tvChooseCoachPrice = null;
    target.rlCoachItem = null;
  }
}
