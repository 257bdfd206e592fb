/*
 * Finds LearnCarScheduleActivity's toolbar, schedule button, recycler list and state layout by id,
 * either in the window's decor view or in a given root. It stores them in the activity's fields
 * and routes button clicks to onViewClicked. unbind nulls these fields and removes the click
 * listener, and may be called only once.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;

public class LearnCarScheduleActivity_ViewBinding implements Unbinder {
  private LearnCarScheduleActivity target;

  private View btScheduleClickView;

  @UiThread
  public LearnCarScheduleActivity_ViewBinding(LearnCarScheduleActivity target) {
    // Without an explicit root, the lookups search the whole window, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LearnCarScheduleActivity_ViewBinding(final LearnCarScheduleActivity target, View source) {
    this.target = target;

    target.toolCarSchedule = Utils.findRequiredViewAsType(source, R.id.tool_car_schedule, "field 'toolCarSchedule'", GuaguaToolBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_schedule, "field 'btSchedule' and method 'onViewClicked'");
    target.btSchedule = Utils.castView(view, R.id.bt_schedule, "field 'btSchedule'", Button.class);
    // The raw button view is kept so that unbind can remove its listener even after
    // target.btSchedule has been nulled.
    btScheduleClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's frame has
    // passed, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerSchedule = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'recyclerSchedule'", IRecyclerView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_schedule, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnCarScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolCarSchedule = null;
    target.btSchedule = null;
    target.recyclerSchedule = null;
    target.stateLayout = null;

    btScheduleClickView.setOnClickListener(null);
    btScheduleClickView = null;
  }
}
