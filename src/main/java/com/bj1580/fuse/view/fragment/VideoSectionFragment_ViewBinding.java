/*
 * Looks up VideoSectionFragment's StateLayout and RecyclerView by id when it is constructed on the
 * UI thread, and nulls both fields on unbind.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.StateLayout;

public class VideoSectionFragment_ViewBinding implements Unbinder {
  private VideoSectionFragment target;

  @UiThread
  public VideoSectionFragment_ViewBinding(VideoSectionFragment target, View source) {
    this.target = target;

    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_video_section, "field 'stateLayout'", StateLayout.class);
    // The RecyclerView field is bound from the state_layout id, which matches the id in the
    // fragment's BindView annotation.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSectionFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.recyclerView = null;
  }
}
