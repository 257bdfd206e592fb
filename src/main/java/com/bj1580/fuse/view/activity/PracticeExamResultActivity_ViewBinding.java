/*
 * Connects PracticeExamResultActivity to its layout. The constructor looks up seven views by id
 * and stores them in the activity's fields, then points four buttons at `onViewClicked` through
 * debouncing listeners. `unbind` reverses this and can run only once per binding.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.ui.CircleImageView;

public class PracticeExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in `unbind`, which uses it to detect a second call.
   */
  private PracticeExamResultActivity target;

  /**
   * The four button views are kept only so `unbind` can detach their listeners.
   */
  private View viewExamAgain;

  private View viewLookErrorQuestion;

  private View viewScoreRank;

  private View viewScoreShare;

  @UiThread
  public PracticeExamResultActivity_ViewBinding(PracticeExamResultActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeExamResultActivity_ViewBinding(final PracticeExamResultActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup fail with an error that names this
    // field.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.practice_exam_result_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_exam_result_head, "field 'mIvHead'", CircleImageView.class);
    target.mIvHeadBackground = Utils.findRequiredViewAsType(source, R.id.iv_exam_result_head_bg, "field 'mIvHeadBackground'", ImageView.class);
    target.mExamScore = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_score, "field 'mExamScore'", TextView.class);
    target.mTvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_cost_time, "field 'mTvUseTime'", TextView.class);
    target.mTvRandomDescribe = Utils.findRequiredViewAsType(source, R.id.tv_exam_result_random_describe, "field 'mTvRandomDescribe'", TextView.class);
    target.mIvRank = Utils.findRequiredViewAsType(source, R.id.iv_exam_result_big_rank, "field 'mIvRank'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_exam_again, "method 'onViewClicked'");
    viewExamAgain = view;
    // The debouncing listener filters rapid repeat clicks; all four buttons forward to the same
    // `onViewClicked`, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_error_question, "method 'onViewClicked'");
    viewLookErrorQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_rank, "method 'onViewClicked'");
    viewScoreRank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score_share, "method 'onViewClicked'");
    viewScoreShare = view;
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
    PracticeExamResultActivity target = this.target;
    // A second `unbind` throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mIvHead = null;
    target.mIvHeadBackground = null;
    target.mExamScore = null;
    target.mTvUseTime = null;
    target.mTvRandomDescribe = null;
    target.mIvRank = null;

    // Detaching the listeners stops the buttons from holding the activity through the anonymous
    // listeners.
    viewExamAgain.setOnClickListener(null);
    viewExamAgain = null;
    viewLookErrorQuestion.setOnClickListener(null);
    viewLookErrorQuestion = null;
    viewScoreRank.setOnClickListener(null);
    viewScoreRank = null;
    viewScoreShare.setOnClickListener(null);
    viewScoreShare = null;
  }
}
