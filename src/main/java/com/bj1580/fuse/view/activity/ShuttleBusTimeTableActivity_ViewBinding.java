/*
 * Binds the four views of ShuttleBusTimeTableActivity into its fields and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the other accepts any
 * root view. unbind works once; a second call throws because the target has already been cleared.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class ShuttleBusTimeTableActivity_ViewBinding implements Unbinder {
  private ShuttleBusTimeTableActivity target;

  @UiThread
  public ShuttleBusTimeTableActivity_ViewBinding(ShuttleBusTimeTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuttleBusTimeTableActivity_ViewBinding(ShuttleBusTimeTableActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field when the id is absent or the view has another type.
    target.busTimetableToolBar = Utils.findRequiredViewAsType(source, R.id.bus_timetable_tool_bar, "field 'busTimetableToolBar'", GuaguaToolBar.class);
    target.tvLinename = Utils.findRequiredViewAsType(source, R.id.tv_linename, "field 'tvLinename'", TextView.class);
    // view1 only needs the View type, so no typed lookup is used.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.rcTimetable = Utils.findRequiredViewAsType(source, R.id.rc_timetable, "field 'rcTimetable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuttleBusTimeTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind throw.
    this.target = null;

    target.busTimetableToolBar = null;
    target.tvLinename = null;
    target.view1 = null;
    target.rcTimetable = null;
  }
}
