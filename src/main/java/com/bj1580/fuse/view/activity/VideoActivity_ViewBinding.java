/*
 * Binds VideoActivity's view fields to views in its layout by resource ID, and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument one looks
 * up each ID in the view it is given. unbind nulls every bound field and drops the target.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaPlayer;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses its null state to detect a second call.
   */
  private VideoActivity target;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing from the source view or the view has a
    // different type. The quoted field name appears in that error message.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar_video, "field 'mToolbar'", GuaguaToolBar.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_video, "field 'stateLayout'", StateLayout.class);
    target.rlVideoContainer = Utils.findRequiredViewAsType(source, R.id.rl_video_container, "field 'rlVideoContainer'", RelativeLayout.class);
    target.rlVideoLayer = Utils.findRequiredViewAsType(source, R.id.rl_video_layer, "field 'rlVideoLayer'", RelativeLayout.class);
    target.ggPlayer = Utils.findRequiredViewAsType(source, R.id.gg_player, "field 'ggPlayer'", GuaguaPlayer.class);
    target.imageVideoThumb = Utils.findRequiredViewAsType(source, R.id.image_video_thumb, "field 'imageVideoThumb'", ImageView.class);
    target.btnVideoBuy = Utils.findRequiredViewAsType(source, R.id.btn_video_buy, "field 'btnVideoBuy'", ImageButton.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
    target.tvVideoValidity = Utils.findRequiredViewAsType(source, R.id.tv_video_validity, "field 'tvVideoValidity'", TextView.class);
    target.tvVideoLastDay = Utils.findRequiredViewAsType(source, R.id.tv_video_last_day, "field 'tvVideoLastDay'", TextView.class);
    target.llVideoPrice = Utils.findRequiredViewAsType(source, R.id.ll_video_price, "field 'llVideoPrice'", LinearLayout.class);
    target.tvVideoIsFree = Utils.findRequiredViewAsType(source, R.id.tv_video_is_free, "field 'tvVideoIsFree'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_video, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'mViewPager'", ViewPager.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_video_start, "field 'btnStart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity no longer holds references to the view hierarchy
    // after unbinding.
    target.mToolbar = null;
    target.stateLayout = null;
    target.rlVideoContainer = null;
    target.rlVideoLayer = null;
    target.ggPlayer = null;
    target.imageVideoThumb = null;
    target.btnVideoBuy = null;
    target.tvVideoTitle = null;
    target.tvVideoPrice = null;
    target.tvVideoValidity = null;
    target.tvVideoLastDay = null;
    target.llVideoPrice = null;
    target.tvVideoIsFree = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.btnStart = null;
  }
}
