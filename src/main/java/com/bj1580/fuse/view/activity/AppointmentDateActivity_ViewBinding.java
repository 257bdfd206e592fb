/*
 * Assigns the activity's five view fields from views found by id. The views come from a given root
 * view or, through the one-argument constructor, from the window's decor view. unbind nulls every
 * field again and can run only once per binding, because a second call throws.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.HorizontalNavigationBar;
import com.bj1580.fuse.view.widget.StateLayout;

public class AppointmentDateActivity_ViewBinding implements Unbinder {
  private AppointmentDateActivity target;

  @UiThread
  public AppointmentDateActivity_ViewBinding(AppointmentDateActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDateActivity_ViewBinding(AppointmentDateActivity target, View source) {
    this.target = target;

    target.toolbarAppointmentDate = Utils.findRequiredViewAsType(source, R.id.toolbar_appointment_date, "field 'toolbarAppointmentDate'", GuaguaToolBar.class);
    target.btnConfirmAppoint = Utils.findRequiredViewAsType(source, R.id.btn_confirm_appoint, "field 'btnConfirmAppoint'", Button.class);
    // recyclerAppointDate is looked up under the id state_layout and must be an IRecyclerView, or
    // the lookup throws and names the field.
    target.recyclerAppointDate = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'recyclerAppointDate'", IRecyclerView.class);
    target.horizontalScrollBar = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_bar, "field 'horizontalScrollBar'", HorizontalNavigationBar.class);
    target.stateLayoutAppointDate = Utils.findRequiredViewAsType(source, R.id.state_layout_appoint_date, "field 'stateLayoutAppointDate'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDateActivity target = this.target;
    // The first unbind nulls target, so repeated calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarAppointmentDate = null;
    target.btnConfirmAppoint = null;
    target.recyclerAppointDate = null;
    target.horizontalScrollBar = null;
    target.stateLayoutAppointDate = null;
  }
}
