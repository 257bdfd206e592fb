/*
 * Binds the nine views of the coach comment screen (toolbar, rating bar, text box, submit button
 * and five tag labels) into CommentActivity's fields by resource id, and nulls them again on
 * unbind. CommentActivity's listener setup and click handling rely on these fields being filled
 * first. Any id that is missing or has an unexpected view type makes binding fail at once, and the
 * error names the field.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings were already cleared.
   */
  private CommentActivity target;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the activity's decor view as the root, so the content layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    target.communicationToolBar = Utils.findRequiredViewAsType(source, R.id.communication_tool_bar, "field 'communicationToolBar'", GuaguaToolBar.class);
    // Bound as the platform RatingBar, whose getRating CommentActivity reads when submitting.
    target.ratingbarScore = Utils.findRequiredViewAsType(source, R.id.ratingbar_score, "field 'ratingbarScore'", RatingBar.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    target.btCommentSubmit = Utils.findRequiredViewAsType(source, R.id.bt_comment_submit, "field 'btCommentSubmit'", Button.class);
    target.tagAttitudeGood = Utils.findRequiredViewAsType(source, R.id.tag_attitude_good, "field 'tagAttitudeGood'", TextView.class);
    target.tagLevelGood = Utils.findRequiredViewAsType(source, R.id.tag_level_good, "field 'tagLevelGood'", TextView.class);
    target.tagExperienceRich = Utils.findRequiredViewAsType(source, R.id.tag_experience_rich, "field 'tagExperienceRich'", TextView.class);
    target.tagPatienceGood = Utils.findRequiredViewAsType(source, R.id.tag_patience_good, "field 'tagPatienceGood'", TextView.class);
    target.tagStrict = Utils.findRequiredViewAsType(source, R.id.tag_strict, "field 'tagStrict'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the field before the views makes a repeated unbind throw rather than clear again.
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view so the layout is not held through this activity's fields.
    target.communicationToolBar = null;
    target.ratingbarScore = null;
    target.etCommentContent = null;
    target.btCommentSubmit = null;
    target.tagAttitudeGood = null;
    target.tagLevelGood = null;
    target.tagExperienceRich = null;
    target.tagPatienceGood = null;
    target.tagStrict = null;
  }
}
