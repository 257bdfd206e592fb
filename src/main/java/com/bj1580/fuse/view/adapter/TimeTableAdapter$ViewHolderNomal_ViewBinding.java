/*
 * Fills the seven view fields of a TimeTableAdapter.ViewHolderNomal from its row view by id, and
 * unbind sets them back to null. Each lookup fails if the id is absent or the view has a different
 * type, and the error message names the field. The stored target is cleared on the first unbind,
 * so a second call throws.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;

public class TimeTableAdapter$ViewHolderNomal_ViewBinding implements Unbinder {
  private TimeTableAdapter.ViewHolderNomal target;

  @UiThread
  public TimeTableAdapter$ViewHolderNomal_ViewBinding(TimeTableAdapter.ViewHolderNomal target,
      View source) {
    this.target = target;

    target.ivStart = Utils.findRequiredViewAsType(source, R.id.ivStart, "field 'ivStart'", ImageView.class);
    target.ivEnd = Utils.findRequiredViewAsType(source, R.id.ivEnd, "field 'ivEnd'", ImageView.class);
    target.tvPostion = Utils.findRequiredViewAsType(source, R.id.tvPostion, "field 'tvPostion'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", LinearLayout.class);
    // The layout id ll_timeitem is bound to the field llTimeitem, which is the view the adapter
    // makes clickable.
    target.llTimeitem = Utils.findRequiredViewAsType(source, R.id.ll_timeitem, "field 'llTimeitem'", LinearLayout.class);
    target.ivMiddle = Utils.findRequiredViewAsType(source, R.id.ivMiddle, "field 'ivMiddle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableAdapter.ViewHolderNomal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields is what makes a repeated unbind detectable.
    this.target = null;

    target.ivStart = null;
    target.ivEnd = null;
    target.tvPostion = null;
    target.tvName = null;
    target.timeLayout = null;
    target.llTimeitem = null;
    target.ivMiddle = null;
  }
}
