/*
 * Finds the three views VideoChapterActivity needs in its layout and assigns them to its fields,
 * failing if any view is missing or of the wrong type. unbind clears those fields and may run only
 * once.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;

public class VideoChapterActivity_ViewBinding implements Unbinder {
  private VideoChapterActivity target;

  @UiThread
  public VideoChapterActivity_ViewBinding(VideoChapterActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoChapterActivity_ViewBinding(VideoChapterActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_video_all, "field 'mToolbar'", GuaguaToolBar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecycler'", IRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_video_chapter, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoChapterActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecycler = null;
    target.stateLayout = null;
  }
}
