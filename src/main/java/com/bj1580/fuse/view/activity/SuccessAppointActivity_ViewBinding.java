/*
 * Binds nine views of SuccessAppointActivity into its fields: the toolbar, six ImageWithText info
 * rows and two buttons. unbind sets the same nine fields back to null. The one-argument
 * constructor searches the activity window's decor view, and the other takes any root view.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ImageWithText;

public class SuccessAppointActivity_ViewBinding implements Unbinder {
  private SuccessAppointActivity target;

  @UiThread
  public SuccessAppointActivity_ViewBinding(SuccessAppointActivity target) {
    // Uses the decor view so that lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessAppointActivity_ViewBinding(SuccessAppointActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has a
    // different type.
    target.toolbarAppointSuccess = Utils.findRequiredViewAsType(source, R.id.toolbar_appoint_success, "field 'toolbarAppointSuccess'", GuaguaToolBar.class);
    target.appointDate = Utils.findRequiredViewAsType(source, R.id.appoint_date, "field 'appointDate'", ImageWithText.class);
    target.appointSchool = Utils.findRequiredViewAsType(source, R.id.appoint_school, "field 'appointSchool'", ImageWithText.class);
    target.appointPlace = Utils.findRequiredViewAsType(source, R.id.appoint_place, "field 'appointPlace'", ImageWithText.class);
    target.appointSubject = Utils.findRequiredViewAsType(source, R.id.appoint_subject, "field 'appointSubject'", ImageWithText.class);
    target.appointCoach = Utils.findRequiredViewAsType(source, R.id.appoint_coach, "field 'appointCoach'", ImageWithText.class);
    target.appointCarid = Utils.findRequiredViewAsType(source, R.id.appoint_carid, "field 'appointCarid'", ImageWithText.class);
    target.btnShowOrder = Utils.findRequiredViewAsType(source, R.id.btn_show_order, "field 'btnShowOrder'", Button.class);
    target.btnBackMain = Utils.findRequiredViewAsType(source, R.id.btn_back_main, "field 'btnBackMain'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuccessAppointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind throws IllegalStateException.
    this.target = null;

    // Nulling the fields releases the views.
    target.toolbarAppointSuccess = null;
    target.appointDate = null;
    target.appointSchool = null;
    target.appointPlace = null;
    target.appointSubject = null;
    target.appointCoach = null;
    target.appointCarid = null;
    target.btnShowOrder = null;
    target.btnBackMain = null;
  }
}
