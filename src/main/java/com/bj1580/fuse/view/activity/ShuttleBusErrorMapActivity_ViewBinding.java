/*
 * Binds the six view fields of ShuttleBusErrorMapActivity to views in its layout and clears them
 * again on unbind. Each lookup throws an exception naming the field if its id is missing or the
 * view has a different type.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class ShuttleBusErrorMapActivity_ViewBinding implements Unbinder {
  private ShuttleBusErrorMapActivity target;

  @UiThread
  public ShuttleBusErrorMapActivity_ViewBinding(ShuttleBusErrorMapActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuttleBusErrorMapActivity_ViewBinding(ShuttleBusErrorMapActivity target, View source) {
    this.target = target;

    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmap_view, "field 'bmapView'", MapView.class);
    target.errormapToolBar = Utils.findRequiredViewAsType(source, R.id.errormap_tool_bar, "field 'errormapToolBar'", GuaguaToolBar.class);
    target.marker = Utils.findRequiredViewAsType(source, R.id.marker, "field 'marker'", ImageView.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvNowLocation = Utils.findRequiredViewAsType(source, R.id.tv_now_location, "field 'tvNowLocation'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuttleBusErrorMapActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity's null checks on bmapView, in onDestroy and the
    // location listener, see that the views are gone.
    target.bmapView = null;
    target.errormapToolBar = null;
    target.marker = null;
    target.ivReturn = null;
    target.tvNowLocation = null;
    target.tvSure = null;
  }
}
