/*
 * Binds SchoolDetailsActivity's view fields to views found by id under a source view, which
 * defaults to the window's decor view. Clicks on the register button and the "show more" text go
 * to onViewClicked through debouncing listeners. Every lookup is required, so a missing view or a
 * wrong type fails during construction. unbind undoes all of this by nulling each bound field and
 * detaching both listeners, and it works once: a second call throws IllegalStateException.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.MyScrollView;
import com.flyco.tablayout.CommonTabLayout;
import com.jude.rollviewpager.RollPagerView;

public class SchoolDetailsActivity_ViewBinding implements Unbinder {
  private SchoolDetailsActivity target;

  /**
   * These two views are kept so unbind can detach the listeners set on them.
   */
  private View viewImmediatelyRegister;

  private View viewShowMore;

  @UiThread
  public SchoolDetailsActivity_ViewBinding(SchoolDetailsActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolDetailsActivity_ViewBinding(final SchoolDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mRollView = Utils.findRequiredViewAsType(source, R.id.roll_school_pager_view, "field 'mRollView'", RollPagerView.class);
    target.tvSchoolDistance = Utils.findRequiredViewAsType(source, R.id.tv_school_distance, "field 'tvSchoolDistance'", TextView.class);
    target.tvSchoolLocation = Utils.findRequiredViewAsType(source, R.id.tv_school_location, "field 'tvSchoolLocation'", TextView.class);
    // Found as a plain View first so the same reference gets both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_immediately_register, "field 'btnImmediatelyRegister' and method 'onViewClicked'");
    target.btnImmediatelyRegister = Utils.castView(view, R.id.btn_immediately_register, "field 'btnImmediatelyRegister'", Button.class);
    viewImmediatelyRegister = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onViewClicked applies its own
    // ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_school_detail, "field 'mToolBar'", GuaguaToolBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.scrollDetails = Utils.findRequiredViewAsType(source, R.id.scroll_details, "field 'scrollDetails'", MyScrollView.class);
    target.detailFragmentContainer = Utils.findRequiredViewAsType(source, R.id.detail_fragment_container, "field 'detailFragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_show_more, "field 'tvShowMore' and method 'onViewClicked'");
    target.tvShowMore = Utils.castView(view, R.id.tv_show_more, "field 'tvShowMore'", TextView.class);
    viewShowMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    // Bound without a cast because the field is typed as a plain View.
    target.lineBelowEvaluate = Utils.findRequiredView(source, R.id.line_below_evaluate, "field 'lineBelowEvaluate'");
    target.tvEvaluateScore = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_score, "field 'tvEvaluateScore'", TextView.class);
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDetailsActivity target = this.target;
    // target also marks whether bindings are live, and nulling it first makes a second unbind fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRollView = null;
    target.tvSchoolDistance = null;
    target.tvSchoolLocation = null;
    target.btnImmediatelyRegister = null;
    target.mToolBar = null;
    target.tabLayout = null;
    target.scrollDetails = null;
    target.detailFragmentContainer = null;
    target.tvShowMore = null;
    target.llEvaluate = null;
    target.lineBelowEvaluate = null;
    target.tvEvaluateScore = null;
    target.tvEvaluateNum = null;

    // Clearing the listeners drops the anonymous listeners' reference to the activity.
    viewImmediatelyRegister.setOnClickListener(null);
    viewImmediatelyRegister = null;
    viewShowMore.setOnClickListener(null);
    viewShowMore = null;
  }
}
