/*
 * Connects LearnCarChildFragment to its inflated layout. The constructor finds each required view
 * by id, stores it in the fragment's annotated fields, and attaches a debouncing click listener to
 * seven views that forwards every click to onViewClicked. The numbered View fields keep each
 * clicked view so that unbind can detach its listener. unbind may run only once, and after it the
 * fragment's view fields are null.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;

public class LearnCarChildFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value marks the binding as already cleared.
   */
  private LearnCarChildFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131296423;

  private View view2131296424;

  private View view2131296378;

  private View view2131296380;

  private View view2131296379;

  private View view2131296377;

  private View view2131297536;

  @UiThread
  public LearnCarChildFragment_ViewBinding(final LearnCarChildFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the message names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_top_left, "field 'mBtnLeft' and method 'onViewClicked'");
    // castView throws if the found view is not a Button.
    target.mBtnLeft = Utils.castView(view, R.id.btn_top_left, "field 'mBtnLeft'", Button.class);
    view2131296423 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'mBtnRight' and method 'onViewClicked'");
    target.mBtnRight = Utils.castView(view, R.id.btn_top_right, "field 'mBtnRight'", Button.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_one, "field 'mBtnFirst' and method 'onViewClicked'");
    target.mBtnFirst = Utils.castView(view, R.id.btn_bottom_one, "field 'mBtnFirst'", Button.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_two, "field 'mBtnSecond' and method 'onViewClicked'");
    target.mBtnSecond = Utils.castView(view, R.id.btn_bottom_two, "field 'mBtnSecond'", Button.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_three, "field 'mBtnThird' and method 'onViewClicked'");
    target.mBtnThird = Utils.castView(view, R.id.btn_bottom_three, "field 'mBtnThird'", Button.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bottom_four, "field 'mBtnFour' and method 'onViewClicked'");
    target.mBtnFour = Utils.castView(view, R.id.btn_bottom_four, "field 'mBtnFour'", Button.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views take no clicks and are only assigned to fields.
    target.mTvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_learn_car_video, "field 'mTvVideoTitle'", TextView.class);
    target.rlVideoTitle = Utils.findRequiredViewAsType(source, R.id.rl_video_title, "field 'rlVideoTitle'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_learn_car, "field 'mRecyclerView'", RecyclerView.class);
    target.bottomGroup = Utils.findRequiredViewAsType(source, R.id.bottom_group, "field 'bottomGroup'", Group.class);
    // The more-videos text is bound only for its click and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_learn_car_more_video, "method 'onViewClicked'");
    view2131297536 = view;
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
    LearnCarChildFragment target = this.target;
    // Clearing target first makes any second call fail here instead of writing null into the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are destroyed.
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mBtnFirst = null;
    target.mBtnSecond = null;
    target.mBtnThird = null;
    target.mBtnFour = null;
    target.mTvVideoTitle = null;
    target.rlVideoTitle = null;
    target.mRecyclerView = null;
    target.bottomGroup = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener.
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131297536.setOnClickListener(null);
    view2131297536 = null;
  }
}
