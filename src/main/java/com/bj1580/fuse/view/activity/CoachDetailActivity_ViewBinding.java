/*
 * Looks up each view of the coach detail screen by resource id and stores it in the matching field
 * of CoachDetailActivity, then clears those fields again on unbind. The one-argument constructor
 * searches the activity window's decor view, so it only finds views once the layout has been set.
 * The two-argument form can search any root view. findRequiredViewAsType fails at bind time if an
 * id is absent or the view has another type, and the quoted field name appears in that error.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.ui.CircleImageView;
import com.sylatia.utils.widget.RatingBar;

public class CoachDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the binding as already cleared.
   */
  private CoachDetailActivity target;

  @UiThread
  public CoachDetailActivity_ViewBinding(CoachDetailActivity target) {
    // Delegates to the two-argument constructor, using the window's whole view tree as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoachDetailActivity_ViewBinding(CoachDetailActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_car_coach_detail, "field 'mToolBar'", GuaguaToolBar.class);
    target.mRecyclerEvaluation = Utils.findRequiredViewAsType(source, R.id.recycler_coach_detail_evaluation, "field 'mRecyclerEvaluation'", IRecyclerView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar_score, "field 'mRatingBar'", RatingBar.class);
    target.mCoachAvater = Utils.findRequiredViewAsType(source, R.id.ci_coach_detail_avater, "field 'mCoachAvater'", CircleImageView.class);
    target.mRadioAll = Utils.findRequiredViewAsType(source, R.id.rb_coach_detail_all, "field 'mRadioAll'", RadioButton.class);
    target.mRadioGood = Utils.findRequiredViewAsType(source, R.id.rb_coach_detail_good, "field 'mRadioGood'", RadioButton.class);
    target.mRadioMiddle = Utils.findRequiredViewAsType(source, R.id.rb_coach_detail_middle, "field 'mRadioMiddle'", RadioButton.class);
    target.mRadioBad = Utils.findRequiredViewAsType(source, R.id.rb_coach_detail_bad, "field 'mRadioBad'", RadioButton.class);
    target.mRadioGroupEvaluation = Utils.findRequiredViewAsType(source, R.id.rd_coach_detail_evaluation, "field 'mRadioGroupEvaluation'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first; a second unbind then hits the null check
    // and throws instead of clearing twice.
    CoachDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object is
    // still reachable.
    target.mToolBar = null;
    target.mRecyclerEvaluation = null;
    target.mRatingBar = null;
    target.mCoachAvater = null;
    target.mRadioAll = null;
    target.mRadioGood = null;
    target.mRadioMiddle = null;
    target.mRadioBad = null;
    target.mRadioGroupEvaluation = null;
  }
}
