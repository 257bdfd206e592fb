/*
 * Binds the nine views of PracticeExamDeclareActivity's layout into its fields and connects the
 * start button to the activity's no-argument onViewClicked. The constructor does every lookup and
 * fails on the first id that is missing or has the wrong type. unbind clears the fields and
 * detaches the button's listener, and it may be called only once.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.ui.CircleImageView;

public class PracticeExamDeclareActivity_ViewBinding implements Unbinder {
  private PracticeExamDeclareActivity target;

  /**
   * The start button, kept so unbind can remove its click listener.
   */
  private View view2131296351;

  @UiThread
  public PracticeExamDeclareActivity_ViewBinding(PracticeExamDeclareActivity target) {
    // Searches from the window's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeExamDeclareActivity_ViewBinding(final PracticeExamDeclareActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.practice_exam_declare_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_practice_exam_declare_head, "field 'mIvHead'", CircleImageView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_practice_exam_declare_sex, "field 'mIvSex'", ImageView.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.tv_practice_exam_declare_nickname, "field 'mNickname'", TextView.class);
    target.mTvExamSubject = Utils.findRequiredViewAsType(source, R.id.tv_practice_exam_declare_subject, "field 'mTvExamSubject'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_practice_exam_declare_car_type, "field 'mTvCarType'", TextView.class);
    target.mTvExamStandard = Utils.findRequiredViewAsType(source, R.id.tv_practice_exam_declare_standard, "field 'mTvExamStandard'", TextView.class);
    target.mTvPassStandard = Utils.findRequiredViewAsType(source, R.id.tv_practice_exam_declare_pass_standard, "field 'mTvPassStandard'", TextView.class);
    // Looked up as a plain view first, so it can be cast into mBtnStartExam and also kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_practice_exam_declare_start, "field 'mBtnStartExam' and method 'onViewClicked'");
    target.mBtnStartExam = Utils.castView(view, R.id.btn_practice_exam_declare_start, "field 'mBtnStartExam'", Button.class);
    view2131296351 = view;
    // Debouncing drops a second tap that comes too soon, so a rapid double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because this handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeExamDeclareActivity target = this.target;
    // Copying target into a local and nulling the field makes a repeat call throw rather than
    // quietly succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mIvHead = null;
    target.mIvSex = null;
    target.mNickname = null;
    target.mTvExamSubject = null;
    target.mTvCarType = null;
    target.mTvExamStandard = null;
    target.mTvPassStandard = null;
    target.mBtnStartExam = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // activity.
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
