/*
 * Looks up each view of PracticeExamActivity's layout by id, stores it in the matching activity
 * field, and sends clicks on four of those views to the activity's single onViewClicked(View)
 * handler. The handler tells the four apart by the view passed in. The constructor does every
 * lookup at once and fails on the first id that is missing or has the wrong type. The four
 * clickable views are also kept here, so unbind can detach their listeners after it clears every
 * activity field. unbind works once per instance, and calling it again throws.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.flyco.tablayout.SegmentTabLayout;
import com.sylatia.utils.widget.Anticlockwise;
import com.jude.rollviewpager.RollPagerView;

public class PracticeExamActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which marks the binding as
   * already cleared.
   */
  private PracticeExamActivity target;

  /**
   * Clickable views are kept only so unbind can remove the listeners the constructor attached.
   */
  private View view2131296395;

  private View view2131296508;

  private View view2131296770;

  private View view2131296762;

  @UiThread
  public PracticeExamActivity_ViewBinding(PracticeExamActivity target) {
    // Searches from the window's decor view, so the activity's content layout must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeExamActivity_ViewBinding(final PracticeExamActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException if the id is not found under source, and
    // its message includes the quoted field description; a failed cast likewise names the field.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.practice_exam_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mAnticlockwise = Utils.findRequiredViewAsType(source, R.id.practice_exam_anticlockwise, "field 'mAnticlockwise'", Anticlockwise.class);
    target.mBannerRollPager = Utils.findRequiredViewAsType(source, R.id.practice_exam_roll_pager, "field 'mBannerRollPager'", RollPagerView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.practice_exam_view_pager, "field 'mViewPager'", ViewPager.class);
    target.tvPracticeExamCorrectNum = Utils.findRequiredViewAsType(source, R.id.tv_practice_exam_correct_num, "field 'tvPracticeExamCorrectNum'", TextView.class);
    target.tvPracticeExamErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_practice_exam_error_num, "field 'tvPracticeExamErrorNum'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same view can be
    // stored in the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_practice_exam_choose_question_num, "field 'mRlChooseQuestionNum' and method 'onViewClicked'");
    target.mRlChooseQuestionNum = Utils.castView(view, R.id.rl_practice_exam_choose_question_num, "field 'mRlChooseQuestionNum'", RelativeLayout.class);
    view2131296508 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a rapid double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view through is how the activity's single handler tells these four
        // views apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question_number_progress, "field 'mTvQuestionNumberProgress' and method 'onViewClicked'");
    target.mTvQuestionNumberProgress = Utils.castView(view, R.id.tv_question_number_progress, "field 'mTvQuestionNumberProgress'", TextView.class);
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_practice_exam_add_error, "field 'mTvAddError' and method 'onViewClicked'");
    target.mTvAddError = Utils.castView(view, R.id.tv_practice_exam_add_error, "field 'mTvAddError'", TextView.class);
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_practice_exam_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_practice_exam_submit, "field 'mTvSubmit'", TextView.class);
    view2131296395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout, the tip overlay and its button get no click listener here.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tabLayout'", SegmentTabLayout.class);
    target.rlTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'rlTipView'", RelativeLayout.class);
    target.btnKnow = Utils.findRequiredViewAsType(source, R.id.btn_know, "field 'btnKnow'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeExamActivity target = this.target;
    // Copies target into a local and then clears the field, so a second call finds null and throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mAnticlockwise = null;
    target.mBannerRollPager = null;
    target.mViewPager = null;
    target.tvPracticeExamCorrectNum = null;
    target.tvPracticeExamErrorNum = null;
    target.mRlChooseQuestionNum = null;
    target.mTvQuestionNumberProgress = null;
    target.mTvAddError = null;
    target.mTvSubmit = null;
    target.tabLayout = null;
    target.rlTipView = null;
    target.btnKnow = null;

    // Removing each listener releases the anonymous listener, which holds a reference to the
    // activity.
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
  }
}
