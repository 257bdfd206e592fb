/*
 * Binds the activity's four layout views by id and wires the comment bar to onViewClicked through
 * a debouncing listener; unbind later clears those fields and the listener. The one-argument
 * constructor uses the window's decor view as the root, so setContentView must already have run.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.ui.imagewatcher.ImageWatcher;

public class CommunityFeedDetailActivity_ViewBinding implements Unbinder {
  private CommunityFeedDetailActivity target;

  private View llCommentView;

  @UiThread
  public CommunityFeedDetailActivity_ViewBinding(CommunityFeedDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityFeedDetailActivity_ViewBinding(final CommunityFeedDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field when the id is missing, so a layout
    // without these views breaks binding right away.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_feed_detail, "field 'mRecyclerView'", IRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_feed_detail_comment, "field 'llComment' and method 'onViewClicked'");
    target.llComment = Utils.castView(view, R.id.ll_feed_detail_comment, "field 'llComment'", LinearLayout.class);
    // Kept so unbind can remove the click listener from this view.
    llCommentView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens the comment
    // dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.feed_detail_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mImageWatcher = Utils.findRequiredViewAsType(source, R.id.v_image_watcher, "field 'mImageWatcher'", ImageWatcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFeedDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.llComment = null;
    target.mToolBar = null;
    target.mImageWatcher = null;

    // Removing the listener releases the inner class that holds the activity.
    llCommentView.setOnClickListener(null);
    llCommentView = null;
  }
}
