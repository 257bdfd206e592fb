/*
 * Binds the eleven views of the school comment screen into CommentSchoolActivity's fields by
 * resource id, and nulls them again on unbind. Binding must come before setListener and the click
 * handler, which use these fields directly. A missing id or a mismatched view type fails binding
 * at once, and the error names the field. The rating bar is bound as the library's RatingBar
 * widget, because the activity reads getStarStep from it.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.widget.RatingBar;

public class CommentSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; a null value marks the bindings as cleared, and a further unbind call
   * throws.
   */
  private CommentSchoolActivity target;

  @UiThread
  public CommentSchoolActivity_ViewBinding(CommentSchoolActivity target) {
    // Searches the activity's decor view, so the layout must be inflated before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentSchoolActivity_ViewBinding(CommentSchoolActivity target, View source) {
    this.target = target;

    target.communicationToolBar = Utils.findRequiredViewAsType(source, R.id.communication_tool_bar, "field 'communicationToolBar'", GuaguaToolBar.class);
    target.tvScoreTag = Utils.findRequiredViewAsType(source, R.id.tv_score_tag, "field 'tvScoreTag'", TextView.class);
    // Must match the widget class declared in the layout; a platform RatingBar at this id would
    // fail the type check.
    target.ratingbarScore = Utils.findRequiredViewAsType(source, R.id.ratingbar_score, "field 'ratingbarScore'", RatingBar.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    target.tagChargeReasonable = Utils.findRequiredViewAsType(source, R.id.tag_charge_reasonable, "field 'tagChargeReasonable'", TextView.class);
    target.tagGoodPatience = Utils.findRequiredViewAsType(source, R.id.tag_good_patience, "field 'tagGoodPatience'", TextView.class);
    target.tagToolsEnough = Utils.findRequiredViewAsType(source, R.id.tag_tools_enough, "field 'tagToolsEnough'", TextView.class);
    target.tagCarClean = Utils.findRequiredViewAsType(source, R.id.tag_car_clean, "field 'tagCarClean'", TextView.class);
    target.tagCoachGood = Utils.findRequiredViewAsType(source, R.id.tag_coach_good, "field 'tagCoachGood'", TextView.class);
    target.tagMuchStrict = Utils.findRequiredViewAsType(source, R.id.tag_much_strict, "field 'tagMuchStrict'", TextView.class);
    target.btCommentSubmit = Utils.findRequiredViewAsType(source, R.id.bt_comment_submit, "field 'btCommentSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled first, so a second unbind throws instead of
    // clearing again.
    CommentSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound view reference so the views can be collected after unbinding.
    target.communicationToolBar = null;
    target.tvScoreTag = null;
    target.ratingbarScore = null;
    target.etCommentContent = null;
    target.tagChargeReasonable = null;
    target.tagGoodPatience = null;
    target.tagToolsEnough = null;
    target.tagCarClean = null;
    target.tagCoachGood = null;
    target.tagMuchStrict = null;
    target.btCommentSubmit = null;
  }
}
