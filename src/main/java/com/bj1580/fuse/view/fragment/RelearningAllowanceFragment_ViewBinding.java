/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and sends clicks
 * on the apply button to onViewClicked through a debouncing listener. The constructor does every
 * lookup at once and fails if a required view is missing or has the wrong type. unbind reverses
 * this by clearing each field and the click listener, and it may run only once.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;

public class RelearningAllowanceFragment_ViewBinding implements Unbinder {
  private RelearningAllowanceFragment target;

  /**
   * Keeps the apply button so that unbind can detach its click listener.
   */
  private View view2131296370;

  @UiThread
  public RelearningAllowanceFragment_ViewBinding(final RelearningAllowanceFragment target,
      View source) {
    this.target = target;

    View view;
    target.rgAllowance = Utils.findRequiredViewAsType(source, R.id.rg_allowance, "field 'rgAllowance'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_allowance, "field 'mRecyclerView'", IRecyclerView.class);
    target.llSelectChapter = Utils.findRequiredViewAsType(source, R.id.ll_select_chapter, "field 'llSelectChapter'", LinearLayout.class);
    target.etRelearningAccount = Utils.findRequiredViewAsType(source, R.id.et_relearning_account, "field 'etRelearningAccount'", EditText.class);
    target.etRelearningPassword = Utils.findRequiredViewAsType(source, R.id.et_relearning_password, "field 'etRelearningPassword'", EditText.class);
    target.etRelearningRemarks = Utils.findRequiredViewAsType(source, R.id.et_relearning_remarks, "field 'etRelearningRemarks'", EditText.class);
    // The button is looked up once as a plain View, cast for the field, and that same View gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_allowance_apply, "field 'btnAllowanceApply' and method 'onViewClicked'");
    target.btnAllowanceApply = Utils.castView(view, R.id.btn_allowance_apply, "field 'btnAllowanceApply'", Button.class);
    view2131296370 = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelearningAllowanceFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgAllowance = null;
    target.mRecyclerView = null;
    target.llSelectChapter = null;
    target.etRelearningAccount = null;
    target.etRelearningPassword = null;
    target.etRelearningRemarks = null;
    target.btnAllowanceApply = null;

    view2131296370.setOnClickListener(null);
    view2131296370 = null;
  }
}
