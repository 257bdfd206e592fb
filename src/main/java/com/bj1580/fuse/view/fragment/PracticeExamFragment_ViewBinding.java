/*
 * Connects a PracticeExamFragment to its inflated layout and later disconnects it, following
 * ButterKnife's Unbinder contract. The constructor finds each required view under source by id,
 * casts it and stores it on the fragment. It also attaches debounced click listeners to the
 * confirm button and the four option rows, and all five forward to the fragment's single
 * onViewClicked handler. Those five clickable views are also kept here so that unbind can detach
 * their listeners after clearing the fragment's fields, and unbind may run only once per binding.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.sylatia.utils.widget.RatingBar;

public class PracticeExamFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PracticeExamFragment target;

  /**
   * The confirm button and the four option rows below are held only so unbind can remove the click
   * listeners attached to them.
   */
  private View mBtnSureView;

  private View mOptionAView;

  private View mOptionBView;

  private View mOptionCView;

  private View mOptionDView;

  /**
   * Must run on the UI thread. Each lookup throws if its id is missing under source or the view
   * has the wrong type, so the layout must contain all nineteen bound views.
   */
  @UiThread
  public PracticeExamFragment_ViewBinding(final PracticeExamFragment target, View source) {
    this.target = target;

    View view;
    target.mTvQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_exam_title, "field 'mTvQuestionTitle'", TextView.class);
    target.mIvQuestionImage = Utils.findRequiredViewAsType(source, R.id.iv_question_exam, "field 'mIvQuestionImage'", ImageView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.question_exam_surface_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mIvOptionA = Utils.findRequiredViewAsType(source, R.id.iv_a, "field 'mIvOptionA'", ImageView.class);
    target.mTvOptionA = Utils.findRequiredViewAsType(source, R.id.tv_question_exam_a, "field 'mTvOptionA'", TextView.class);
    target.mIvOptionB = Utils.findRequiredViewAsType(source, R.id.iv_b, "field 'mIvOptionB'", ImageView.class);
    target.mTvOptionB = Utils.findRequiredViewAsType(source, R.id.tv_question_exam_b, "field 'mTvOptionB'", TextView.class);
    target.mIvOptionC = Utils.findRequiredViewAsType(source, R.id.iv_c, "field 'mIvOptionC'", ImageView.class);
    target.mTvOptionC = Utils.findRequiredViewAsType(source, R.id.tv_question_exam_c, "field 'mTvOptionC'", TextView.class);
    target.mIvOptionD = Utils.findRequiredViewAsType(source, R.id.iv_d, "field 'mIvOptionD'", ImageView.class);
    target.mTvOptionD = Utils.findRequiredViewAsType(source, R.id.tv_question_exam_d, "field 'mTvOptionD'", TextView.class);
    // Clickable views are looked up untyped first, so the same View can be both cast into the
    // fragment field and kept for unbinding; the description names both the field and the handler
    // for error messages.
    view = Utils.findRequiredView(source, R.id.btn_question_exam_sure, "field 'mBtnSure' and method 'onViewClicked'");
    target.mBtnSure = Utils.castView(view, R.id.btn_question_exam_sure, "field 'mBtnSure'", Button.class);
    mBtnSureView = view;
    // The debounced listener ignores a repeat click that arrives before the previous one has been
    // dispatched; the clicked view is passed through so onViewClicked can tell the five sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_question_exam_star, "field 'mRatingBar'", RatingBar.class);
    target.mTvBestExplain = Utils.findRequiredViewAsType(source, R.id.tv_question_exam_best_explain, "field 'mTvBestExplain'", TextView.class);
    // Option rows A to D repeat the confirm-button pattern: cast into the fragment field, remember
    // the view, and forward clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.ll_option_a, "field 'mOptionA' and method 'onViewClicked'");
    target.mOptionA = Utils.castView(view, R.id.ll_option_a, "field 'mOptionA'", LinearLayout.class);
    mOptionAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_option_b, "field 'mOptionB' and method 'onViewClicked'");
    target.mOptionB = Utils.castView(view, R.id.ll_option_b, "field 'mOptionB'", LinearLayout.class);
    mOptionBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_option_c, "field 'mOptionC' and method 'onViewClicked'");
    target.mOptionC = Utils.castView(view, R.id.ll_option_c, "field 'mOptionC'", LinearLayout.class);
    mOptionCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_option_d, "field 'mOptionD' and method 'onViewClicked'");
    target.mOptionD = Utils.castView(view, R.id.ll_option_d, "field 'mOptionD'", LinearLayout.class);
    mOptionDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlBestExplain = Utils.findRequiredViewAsType(source, R.id.rl_best_explain, "field 'mRlBestExplain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // clearing twice.
    PracticeExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the fragment holds, so the fragment no longer points into the
    // torn-down view hierarchy.
    target.mTvQuestionTitle = null;
    target.mIvQuestionImage = null;
    target.mSurfaceView = null;
    target.mIvOptionA = null;
    target.mTvOptionA = null;
    target.mIvOptionB = null;
    target.mTvOptionB = null;
    target.mIvOptionC = null;
    target.mTvOptionC = null;
    target.mIvOptionD = null;
    target.mTvOptionD = null;
    target.mBtnSure = null;
    target.mRatingBar = null;
    target.mTvBestExplain = null;
    target.mOptionA = null;
    target.mOptionB = null;
    target.mOptionC = null;
    target.mOptionD = null;
    target.mRlBestExplain = null;

    // Each anonymous listener captures the fragment, so it is removed before the saved view is
    // dropped; these calls rely on the constructor having finished, since a null saved view would
    // throw.
    mBtnSureView.setOnClickListener(null);
    mBtnSureView = null;
    mOptionAView.setOnClickListener(null);
    mOptionAView = null;
    mOptionBView.setOnClickListener(null);
    mOptionBView = null;
    mOptionCView.setOnClickListener(null);
    mOptionCView = null;
    mOptionDView.setOnClickListener(null);
    mOptionDView = null;
  }
}
