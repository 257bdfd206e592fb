/*
 * Fills the three view fields of a TimeTableAdapter.ViewHolderHead from its item view by id, and
 * unbind sets them back to null. findRequiredViewAsType fails if a view is missing or has the
 * wrong type, and names the field in the message. unbind works only once, because the target is
 * cleared on the first call.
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

public class TimeTableAdapter$ViewHolderHead_ViewBinding implements Unbinder {
  private TimeTableAdapter.ViewHolderHead target;

  @UiThread
  public TimeTableAdapter$ViewHolderHead_ViewBinding(TimeTableAdapter.ViewHolderHead target,
      View source) {
    this.target = target;

    target.ivTime = Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.timeHeadLayout = Utils.findRequiredViewAsType(source, R.id.timeHeadLayout, "field 'timeHeadLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableAdapter.ViewHolderHead target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTime = null;
    target.tvTime = null;
    target.timeHeadLayout = null;
  }
}
