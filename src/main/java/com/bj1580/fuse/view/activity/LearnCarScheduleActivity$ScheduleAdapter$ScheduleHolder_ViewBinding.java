/*
 * Finds the five views of one schedule row by id and stores them in the holder's fields, and
 * unbind clears them again. The constructor throws if the row layout lacks any of these ids.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;

public class LearnCarScheduleActivity$ScheduleAdapter$ScheduleHolder_ViewBinding implements Unbinder {
  private LearnCarScheduleActivity.ScheduleAdapter.ScheduleHolder target;

  @UiThread
  public LearnCarScheduleActivity$ScheduleAdapter$ScheduleHolder_ViewBinding(LearnCarScheduleActivity.ScheduleAdapter.ScheduleHolder target,
      View source) {
    this.target = target;

    // documentMidPoint is stored as a plain View, so no type cast is checked for it.
    target.documentMidPoint = Utils.findRequiredView(source, R.id.document_mid_point, "field 'documentMidPoint'");
    target.tvScheduleTime = Utils.findRequiredViewAsType(source, R.id.tv_schedule_time, "field 'tvScheduleTime'", TextView.class);
    target.tvScheduleCoach = Utils.findRequiredViewAsType(source, R.id.tv_schedule_coach, "field 'tvScheduleCoach'", TextView.class);
    target.tvItemScheduleSubject = Utils.findRequiredViewAsType(source, R.id.tv_item_schedule_subject, "field 'tvItemScheduleSubject'", TextView.class);
    target.tvSchedulePlace = Utils.findRequiredViewAsType(source, R.id.tv_schedule_place, "field 'tvSchedulePlace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnCarScheduleActivity.ScheduleAdapter.ScheduleHolder target = this.target;
    // Because target is nulled right after this check, a second unbind throws here, so a binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentMidPoint = null;
    target.tvScheduleTime = null;
    target.tvScheduleCoach = null;
    target.tvItemScheduleSubject = null;
    target.tvSchedulePlace = null;
  }
}
