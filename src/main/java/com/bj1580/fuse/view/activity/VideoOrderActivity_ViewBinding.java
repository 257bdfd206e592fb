/*
 * Binds VideoOrderActivity's eight views to its fields, failing if any view is missing or
 * mistyped, and wires the commit button to onViewClicked through a debouncing listener. The button
 * view is also kept in its own field so that unbind can detach that listener after clearing the
 * activity's fields. unbind may run only once.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class VideoOrderActivity_ViewBinding implements Unbinder {
  private VideoOrderActivity target;

  /**
   * Held apart from target.btnVideoOrderCommit so unbind can still remove the listener after that
   * field is nulled.
   */
  private View btnVideoOrderCommitView;

  @UiThread
  public VideoOrderActivity_ViewBinding(VideoOrderActivity target) {
    // Looks views up from the window's decor view, so the activity must have set its content view
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoOrderActivity_ViewBinding(final VideoOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_video_enrollment, "field 'mToolBar'", GuaguaToolBar.class);
    target.imageVideoThumb = Utils.findRequiredViewAsType(source, R.id.image_video_thumb, "field 'imageVideoThumb'", ImageView.class);
    target.tvVideoChapterTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_chapter_title, "field 'tvVideoChapterTitle'", TextView.class);
    target.tvVideoChapterSections = Utils.findRequiredViewAsType(source, R.id.tv_video_chapter_sections, "field 'tvVideoChapterSections'", TextView.class);
    target.tvVideoChapterPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_chapter_price, "field 'tvVideoChapterPrice'", TextView.class);
    target.tvVideoValidity = Utils.findRequiredViewAsType(source, R.id.tv_video_validity, "field 'tvVideoValidity'", TextView.class);
    target.tvVideoOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_order_total_price, "field 'tvVideoOrderTotalPrice'", TextView.class);
    target.tvVideoOrderActPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_order_act_price, "field 'tvVideoOrderActPrice'", TextView.class);
    // Found as a plain View first because the same reference feeds the button field, this
    // binding's own field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_video_order_commit, "field 'btnVideoOrderCommit' and method 'onViewClicked'");
    target.btnVideoOrderCommit = Utils.castView(view, R.id.btn_video_order_commit, "field 'btnVideoOrderCommit'", Button.class);
    btnVideoOrderCommitView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables after the previous
    // one, which comes on top of the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoOrderActivity target = this.target;
    // Throws on a second call because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.imageVideoThumb = null;
    target.tvVideoChapterTitle = null;
    target.tvVideoChapterSections = null;
    target.tvVideoChapterPrice = null;
    target.tvVideoValidity = null;
    target.tvVideoOrderTotalPrice = null;
    target.tvVideoOrderActPrice = null;
    target.btnVideoOrderCommit = null;

    // Removing the listener drops the listener's reference to the activity.
    btnVideoOrderCommitView.setOnClickListener(null);
    btnVideoOrderCommitView = null;
  }
}
