/*
 * Binds the notice center activity's toolbar, three tab labels, three red-dot indicators and pager
 * to its fields, and clears them again. Both constructors end in the two-argument one. That
 * constructor looks up each view by id in the given root and assigns it directly into the
 * activity's package-visible fields. unbind then nulls those same fields.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class NoticeCenterHomeActivity_ViewBinding implements Unbinder {
  private NoticeCenterHomeActivity target;

  @UiThread
  public NoticeCenterHomeActivity_ViewBinding(NoticeCenterHomeActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before this constructor runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeCenterHomeActivity_ViewBinding(NoticeCenterHomeActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_notice_center, "field 'mToolBar'", GuaguaToolBar.class);
    target.mTvChat = Utils.findRequiredViewAsType(source, R.id.tv_notice_chat, "field 'mTvChat'", TextView.class);
    target.mTvSystem = Utils.findRequiredViewAsType(source, R.id.tv_notice_system, "field 'mTvSystem'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_notice_order, "field 'mTvOrder'", TextView.class);
    target.mIvChatRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_notice_chat_red_point, "field 'mIvChatRedPoint'", ImageView.class);
    target.mIvSystemRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_notice_system_red_point, "field 'mIvSystemRedPoint'", ImageView.class);
    target.mIvOrderRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_notice_order_red_point, "field 'mIvOrderRedPoint'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_notice_center, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeCenterHomeActivity target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTvChat = null;
    target.mTvSystem = null;
    target.mTvOrder = null;
    target.mIvChatRedPoint = null;
    target.mIvSystemRedPoint = null;
    target.mIvOrderRedPoint = null;
    target.mViewPager = null;
  }
}
