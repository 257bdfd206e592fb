/*
 * Binds the views of CommunityUserCenterActivity's layout to its fields, routes the back and
 * add-friend views to its onViewClicked, and undoes all of it in unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any given
 * root. Every lookup is required, so a missing id fails at bind time rather than leaving a null
 * field.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.StateLayout;
import com.sylatia.utils.ui.CircleImageView;
import com.sylatia.utils.ui.imagewatcher.ImageWatcher;

public class CommunityUserCenterActivity_ViewBinding implements Unbinder {
  private CommunityUserCenterActivity target;

  /**
   * The two clickable views are kept so unbind can remove their click listeners.
   */
  private View view2131296818;

  private View view2131296817;

  @UiThread
  public CommunityUserCenterActivity_ViewBinding(CommunityUserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityUserCenterActivity_ViewBinding(final CommunityUserCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is first fetched untyped so its listener can be set below, then cast to ImageView
    // for the field.
    target.mIvBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_user_center_back, "field 'mIvBack' and method 'onViewClicked'"), R.id.iv_user_center_back, "field 'mIvBack'", ImageView.class);
    view2131296818 = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession. Both clickable views
    // forward to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_user_center_header, "field 'mIvHead'", CircleImageView.class);
    target.mIvManFlags = Utils.findRequiredViewAsType(source, R.id.iv_user_center_man_falgs, "field 'mIvManFlags'", ImageView.class);
    target.mIvAddFriends = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_user_center_add_friend, "field 'mIvAddFriends' and method 'onViewClicked'"), R.id.iv_user_center_add_friend, "field 'mIvAddFriends'", ImageView.class);
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_center_name, "field 'mTvUserName'", TextView.class);
    target.mIvGender = Utils.findRequiredViewAsType(source, R.id.iv_user_center_gender, "field 'mIvGender'", ImageView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_root, "field 'stateLayout'", StateLayout.class);
    // mRecyclerView is looked up under the id state_layout, and stateLayout (the line above) under
    // state_layout_root.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecyclerView'", IRecyclerView.class);
    target.mImageSwitcher = Utils.findRequiredViewAsType(source, R.id.image_switcher, "field 'mImageSwitcher'", ImageWatcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityUserCenterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mIvHead = null;
    target.mIvManFlags = null;
    target.mIvAddFriends = null;
    target.mTvUserName = null;
    target.mIvGender = null;
    target.stateLayout = null;
    target.mRecyclerView = null;
    target.mImageSwitcher = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    view2131296818.setOnClickListener(null);
    view2131296818 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
  }
}
