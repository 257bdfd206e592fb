/*
 * Binds the six view fields of an OnlineComplainActivity to views looked up by id, and clears them
 * on unbind. The one-argument constructor takes the activity's window decor view as the source.
 * The two-argument one stores the target, then finds each view and casts it to the field's type,
 * failing with the quoted field name in the message if a view is missing or of another type.
 * unbind clears the stored target before the fields, so calling it a second time throws.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.ui.CustomListView;

public class OnlineComplainActivity_ViewBinding implements Unbinder {
  private OnlineComplainActivity target;

  @UiThread
  public OnlineComplainActivity_ViewBinding(OnlineComplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineComplainActivity_ViewBinding(OnlineComplainActivity target, View source) {
    this.target = target;

    target.toolCarComplain = Utils.findRequiredViewAsType(source, R.id.tool_car_complain, "field 'toolCarComplain'", GuaguaToolBar.class);
    target.tvComplainSchool = Utils.findRequiredViewAsType(source, R.id.tv_complain_school, "field 'tvComplainSchool'", TextView.class);
    target.tvComplainCoach = Utils.findRequiredViewAsType(source, R.id.tv_complain_coach, "field 'tvComplainCoach'", TextView.class);
    target.lvCustom = Utils.findRequiredViewAsType(source, R.id.lvCustom, "field 'lvCustom'", CustomListView.class);
    target.etOnlineComplain = Utils.findRequiredViewAsType(source, R.id.etOnlineComplain, "field 'etOnlineComplain'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.btSubmit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineComplainActivity target = this.target;
    // A null target means unbind already ran; bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolCarComplain = null;
    target.tvComplainSchool = null;
    target.tvComplainCoach = null;
    target.lvCustom = null;
    target.etOnlineComplain = null;
    target.btSubmit = null;
  }
}
