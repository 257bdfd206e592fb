/*
 * Binds CommunityInsertTopicActivity's toolbar and topic list fields to their views by id and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view; each lookup fails if the view is missing or has the wrong type.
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

public class CommunityInsertTopicActivity_ViewBinding implements Unbinder {
  private CommunityInsertTopicActivity target;

  @UiThread public CommunityInsertTopicActivity_ViewBinding(CommunityInsertTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public CommunityInsertTopicActivity_ViewBinding(CommunityInsertTopicActivity target,
      View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.insert_topic_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_topic_select, "field 'mRecyclerView'", IRecyclerView.class);
  }

  @Override @CallSuper public void unbind() {
    CommunityInsertTopicActivity target = this.target;
    // A second unbind throws, because the target reference is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerView = null;
  }
}
