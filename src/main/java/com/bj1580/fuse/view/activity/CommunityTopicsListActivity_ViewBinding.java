/*
 * Binds CommunityTopicsListActivity's state layout, recycler, toolbar and image watcher fields to
 * views found in the source view. Clicks on left_image_btn, which has no field, go through a
 * debouncing listener to onViewClicked, which finishes the activity. unbind clears the fields and
 * the listener and drops the activity, so a second call throws.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.sylatia.utils.ui.imagewatcher.ImageWatcher;

public class CommunityTopicsListActivity_ViewBinding implements Unbinder {
  private CommunityTopicsListActivity target;

  /**
   * Kept only for unbind, since no activity field refers to this view.
   */
  private View leftImageBtnClickView;

  @UiThread
  public CommunityTopicsListActivity_ViewBinding(CommunityTopicsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityTopicsListActivity_ViewBinding(final CommunityTopicsListActivity target,
      View source) {
    this.target = target;

    View view;
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_root, "field 'stateLayout'", StateLayout.class);
    // The recycler is looked up under the id state_layout, and its view must be an IRecyclerView
    // or binding throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecyclerView'", IRecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.topic_list_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.v_image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
    // The lookup is still required, so a layout without left_image_btn makes binding throw.
    view = Utils.findRequiredView(source, R.id.left_image_btn, "method 'onViewClicked'");
    leftImageBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityTopicsListActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.mRecyclerView = null;
    target.mToolBar = null;
    target.mImageWatcher = null;

    // Removing the listener stops the view from calling into the released activity.
    leftImageBtnClickView.setOnClickListener(null);
    leftImageBtnClickView = null;
  }
}
