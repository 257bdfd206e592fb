/*
 * Binds the four views of VideoAbstractFragment's layout into its fields and clears them again on
 * unbind. The constructor runs on the UI thread with the inflated root view.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;

public class VideoAbstractFragment_ViewBinding implements Unbinder {
  private VideoAbstractFragment target;

  @UiThread
  public VideoAbstractFragment_ViewBinding(VideoAbstractFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or the view is not of the
    // given type, and the quoted field name appears in that error.
    target.tvVideoClassAbstract = Utils.findRequiredViewAsType(source, R.id.tv_video_class_abstract, "field 'tvVideoClassAbstract'", TextView.class);
    target.imageVideoTeacherAvater = Utils.findRequiredViewAsType(source, R.id.image_video_teacher_avater, "field 'imageVideoTeacherAvater'", ImageView.class);
    target.tvVideoTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_video_teacher_name, "field 'tvVideoTeacherName'", TextView.class);
    target.tvVideoTeacherAbstract = Utils.findRequiredViewAsType(source, R.id.tv_video_teacher_abstract, "field 'tvVideoTeacherAbstract'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAbstractFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoClassAbstract = null;
    target.imageVideoTeacherAvater = null;
    target.tvVideoTeacherName = null;
    target.tvVideoTeacherAbstract = null;
  }
}
