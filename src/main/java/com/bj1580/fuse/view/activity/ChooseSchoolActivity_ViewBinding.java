/*
 * Binds ChooseSchoolActivity's five view fields and routes clicks on the search field and search
 * icon to its onViewClicked. The two clickable views are kept in their own fields because unbind
 * must remove their listeners, not just null the activity's references. unbind works only once and
 * only after the constructor has run.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.sylatia.utils.ui.ClearEditText;

public class ChooseSchoolActivity_ViewBinding implements Unbinder {
  private ChooseSchoolActivity target;

  private View etSearchClickView;
  private View searchClickView;

  @UiThread
  public ChooseSchoolActivity_ViewBinding(ChooseSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSchoolActivity_ViewBinding(final ChooseSchoolActivity target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.choose_school_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    View view;
    // The description names both the field and the method, so a missing view reports what depends
    // on it. castView then checks the type separately from the lookup.
    view = Utils.findRequiredView(source, R.id.et_choose_school, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.et_choose_school, "field 'mEtSearch'", ClearEditText.class);
    etSearchClickView = view;
    // The debouncing listener ignores repeat clicks until the main thread has moved on, so a fast
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both views call the same method, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_school_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_choose_school_search, "field 'mIvSearch'", ImageView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecyclerView'", IRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_root, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mEtSearch = null;
    target.mIvSearch = null;
    target.mRecyclerView = null;
    target.stateLayout = null;

    // The listeners hold the activity through the captured target. They are removed so the views
    // no longer reach it after teardown.
    etSearchClickView.setOnClickListener(null);
    etSearchClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
