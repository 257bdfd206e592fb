/*
 * Binds CommunitySearchActivity's toolbar, recycler, edit text and confirm-button fields to views
 * found by id in the source view; with the one-argument constructor, the source is the window's
 * decor view. Clicks on the confirm button pass through a debouncing listener to onViewClicked.
 * unbind nulls those fields, removes the listener and forgets the activity, so a second call
 * throws.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class CommunitySearchActivity_ViewBinding implements Unbinder {
  private CommunitySearchActivity target;

  /**
   * Held only so unbind can remove the click listener from the confirm button.
   */
  private View btnSureClickView;

  @UiThread
  public CommunitySearchActivity_ViewBinding(CommunitySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunitySearchActivity_ViewBinding(final CommunitySearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong class, so the
    // layout must hold all four views.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_search, "field 'mToolBar'", GuaguaToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_community_search, "field 'mRecyclerView'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_community_search, "field 'mEditText'", EditText.class);
    // The view is fetched once and serves both the mBtnSure field and the click wiring.
    view = Utils.findRequiredView(source, R.id.btn_community_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_community_sure, "field 'mBtnSure'", Button.class);
    btnSureClickView = view;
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
    CommunitySearchActivity target = this.target;
    // The null check makes a repeated unbind fail loudly instead of touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerView = null;
    target.mEditText = null;
    target.mBtnSure = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    btnSureClickView.setOnClickListener(null);
    btnSureClickView = null;
  }
}
