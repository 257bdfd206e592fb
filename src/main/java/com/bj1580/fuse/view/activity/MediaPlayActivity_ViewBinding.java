/*
 * Fills 27 fields of the player activity with views looked up by id, and sets every one of them
 * back to null on unbind. The search starts from the window's decor view when only the activity is
 * given, or from a supplied root view. Each lookup must find a view of the declared type or it
 * throws with the field name in the message, so a layout change that drops or retypes one of these
 * ids fails at bind time.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

/**
 * Binds the player screen's views by id; its clicks are set in setListener.
 */
public class MediaPlayActivity_ViewBinding implements Unbinder {
  private MediaPlayActivity target;

  @UiThread
  public MediaPlayActivity_ViewBinding(MediaPlayActivity target) {
    // The decor view spans the whole window, so ids anywhere in the content, including the
    // toolbar, are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaPlayActivity_ViewBinding(MediaPlayActivity target, View source) {
    this.target = target;

    // Field names do not always follow the ids. For example, reWatch is bound to
    // cl_pre_watch_over, btnCenterPlay to btn_video_start, rlBelow to rl_below_info, lockView to
    // iv_lock, mViewPager to vp_video and mTabLayout to tb_video. Search by id when tracing a view
    // from the layout.
    target.tvVideoIsFree = Utils.findRequiredViewAsType(source, R.id.tv_video_is_free, "field 'tvVideoIsFree'", TextView.class);
    target.tvVideoLastDay = Utils.findRequiredViewAsType(source, R.id.tv_video_last_day, "field 'tvVideoLastDay'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
    target.tvVideoValidity = Utils.findRequiredViewAsType(source, R.id.tv_video_validity, "field 'tvVideoValidity'", TextView.class);
    // btnVideoBuy is looked up as an ImageButton while btnCenterPlay is a plain Button, so each
    // field's declared type in the activity must accept its class.
    target.btnVideoBuy = Utils.findRequiredViewAsType(source, R.id.btn_video_buy, "field 'btnVideoBuy'", ImageButton.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.playerSurfaceView, "field 'surfaceView'", SurfaceView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_video, "field 'mViewPager'", ViewPager.class);
    target.playerTopLayout = Utils.findRequiredViewAsType(source, R.id.playerTopLayout, "field 'playerTopLayout'", LinearLayout.class);
    target.ivFullscreen = Utils.findRequiredViewAsType(source, R.id.iv_fullscreen, "field 'ivFullscreen'", ImageView.class);
    target.playerBottomLayout = Utils.findRequiredViewAsType(source, R.id.playerBottomLayout, "field 'playerBottomLayout'", LinearLayout.class);
    target.lockView = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'lockView'", ImageView.class);
    target.bufferProgressBar = Utils.findRequiredViewAsType(source, R.id.bufferProgressBar, "field 'bufferProgressBar'", ProgressBar.class);
    // reWatch is cast to the support ConstraintLayout, so the view at that id must be that class
    // or a subclass.
    target.reWatch = Utils.findRequiredViewAsType(source, R.id.cl_pre_watch_over, "field 'reWatch'", ConstraintLayout.class);
    target.playDuration = Utils.findRequiredViewAsType(source, R.id.playDuration, "field 'playDuration'", TextView.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.videoDuration, "field 'videoDuration'", TextView.class);
    // skbProgress is typed as ProgressBar, so a SeekBar or any other ProgressBar subclass at that
    // id binds without error.
    target.skbProgress = Utils.findRequiredViewAsType(source, R.id.skbProgress, "field 'skbProgress'", ProgressBar.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.ivThumb, "field 'ivThumb'", ImageView.class);
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.backPlayList = Utils.findRequiredViewAsType(source, R.id.backPlayList, "field 'backPlayList'", ImageView.class);
    target.rlBelow = Utils.findRequiredViewAsType(source, R.id.rl_below_info, "field 'rlBelow'", RelativeLayout.class);
    target.videoIdText = Utils.findRequiredViewAsType(source, R.id.videoIdText, "field 'videoIdText'", TextView.class);
    target.mediaToolbar = Utils.findRequiredViewAsType(source, R.id.mediaToolbar, "field 'mediaToolbar'", GuaguaToolBar.class);
    target.btnCenterPlay = Utils.findRequiredViewAsType(source, R.id.btn_video_start, "field 'btnCenterPlay'", Button.class);
    target.llVideoPrice = Utils.findRequiredViewAsType(source, R.id.ll_video_price, "field 'llVideoPrice'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tb_video, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaPlayActivity target = this.target;
    // Unbinding works once: target is nulled first, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound. The order has no effect, but a field
    // bound above and missing here would stay set after unbind.
    target.tvVideoIsFree = null;
    target.tvVideoLastDay = null;
    target.tvVideoTitle = null;
    target.tvVideoPrice = null;
    target.tvVideoValidity = null;
    target.btnVideoBuy = null;
    target.surfaceView = null;
    target.mViewPager = null;
    target.playerTopLayout = null;
    target.ivFullscreen = null;
    target.playerBottomLayout = null;
    target.lockView = null;
    target.bufferProgressBar = null;
    target.reWatch = null;
    target.playDuration = null;
    target.videoDuration = null;
    target.skbProgress = null;
    target.ivPlay = null;
    target.ivThumb = null;
    target.rlPlay = null;
    target.backPlayList = null;
    target.rlBelow = null;
    target.videoIdText = null;
    target.mediaToolbar = null;
    target.btnCenterPlay = null;
    target.llVideoPrice = null;
    target.mTabLayout = null;
  }
}
