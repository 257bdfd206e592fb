/*
 * Binds the activity's four views by id, throwing if any is missing or has the wrong type, and
 * routes clicks on the switch button to onViewClicked. unbind clears those fields and the click
 * listener, and throws if called again.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.flyco.tablayout.CommonTabLayout;

public class ShuttleBusLineDetailActivity_ViewBinding implements Unbinder {
  private ShuttleBusLineDetailActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's ivSwitch field is
   * cleared.
   */
  private View ivSwitchView;

  @UiThread
  public ShuttleBusLineDetailActivity_ViewBinding(ShuttleBusLineDetailActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShuttleBusLineDetailActivity_ViewBinding(final ShuttleBusLineDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.shuttle_bus_detail_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_switch_btn, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch_btn, "field 'ivSwitch'", ImageView.class);
    ivSwitchView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_root, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShuttleBusLineDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.tabLayout = null;
    target.ivSwitch = null;
    target.stateLayout = null;

    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
  }
}
