/*
 * Binds the nine views that SafeVideoActivity declares with @BindView by looking each one up by id
 * in a source view, and clears them again on unbind. The one-argument constructor uses the
 * activity's decor view as the source, so the layout must already be set when it runs.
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
import com.bj1580.fuse.view.widget.GuaguaPlayer;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class SafeVideoActivity_ViewBinding implements Unbinder {
  private SafeVideoActivity target;

  @UiThread
  public SafeVideoActivity_ViewBinding(SafeVideoActivity target) {
    // Binding against the decor view finds any view in the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeVideoActivity_ViewBinding(SafeVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_video, "field 'mToolbar'", GuaguaToolBar.class);
    target.rlVideoLayer = Utils.findRequiredViewAsType(source, R.id.rl_video_layer, "field 'rlVideoLayer'", RelativeLayout.class);
    target.ggPlayer = Utils.findRequiredViewAsType(source, R.id.gg_player, "field 'ggPlayer'", GuaguaPlayer.class);
    target.imageVideoThumb = Utils.findRequiredViewAsType(source, R.id.image_video_thumb, "field 'imageVideoThumb'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.videoAbstract = Utils.findRequiredViewAsType(source, R.id.tv_safe_video_class_abstract, "field 'videoAbstract'", TextView.class);
    target.tvVideoIsFree = Utils.findRequiredViewAsType(source, R.id.tv_video_is_free, "field 'tvVideoIsFree'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_video_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_video_start, "field 'btnStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeVideoActivity target = this.target;
    // A second unbind is rejected rather than ignored, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the activity object itself
    // may still live.
    target.mToolbar = null;
    target.rlVideoLayer = null;
    target.ggPlayer = null;
    target.imageVideoThumb = null;
    target.tvVideoTitle = null;
    target.videoAbstract = null;
    target.tvVideoIsFree = null;
    target.tvTeacherName = null;
    target.btnStart = null;
  }
}
