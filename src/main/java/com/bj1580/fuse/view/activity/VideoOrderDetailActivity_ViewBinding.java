/*
 * Connects VideoOrderDetailActivity's @BindView fields to views found under a root view and sends
 * clicks on the pay and cancel buttons to its onViewClicked. The constructor looks up each view by
 * id and fails on a missing id or a wrong view type. It keeps the two button views so unbind can
 * clear their listeners later. unbind nulls every bound field and may run only once per binding.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class VideoOrderDetailActivity_ViewBinding implements Unbinder {
  private VideoOrderDetailActivity target;

  /**
   * The two click-wired buttons, pay here and cancel below, are kept only so unbind can remove
   * their listeners.
   */
  private View view2131296430;

  private View view2131296429;

  @UiThread
  public VideoOrderDetailActivity_ViewBinding(VideoOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoOrderDetailActivity_ViewBinding(final VideoOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class. The quoted
    // field name appears in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_video_order_detail, "field 'mToolBar'", GuaguaToolBar.class);
    target.tvVideoEnrollmentId = Utils.findRequiredViewAsType(source, R.id.tv_video_order_num, "field 'tvVideoEnrollmentId'", TextView.class);
    target.tvVideoOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_video_enrollment_status, "field 'tvVideoOrderStatus'", TextView.class);
    target.imageVideoThumb = Utils.findRequiredViewAsType(source, R.id.image_video_thumb, "field 'imageVideoThumb'", ImageView.class);
    target.tvVideoChapterTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_chapter_title, "field 'tvVideoChapterTitle'", TextView.class);
    target.tvVideoChapterSections = Utils.findRequiredViewAsType(source, R.id.tv_video_chapter_sections, "field 'tvVideoChapterSections'", TextView.class);
    target.tvVideoChapterPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_chapter_price, "field 'tvVideoChapterPrice'", TextView.class);
    target.tvVideoValidity = Utils.findRequiredViewAsType(source, R.id.tv_video_validity, "field 'tvVideoValidity'", TextView.class);
    target.tvVideoEnrollmentTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_order_total_price, "field 'tvVideoEnrollmentTotalPrice'", TextView.class);
    target.tvVideoEnrollmentCoupon = Utils.findRequiredViewAsType(source, R.id.tv_video_order_coupon, "field 'tvVideoEnrollmentCoupon'", TextView.class);
    target.tvVideoEnrollmentActPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_order_act_price, "field 'tvVideoEnrollmentActPrice'", TextView.class);
    target.tvEnrollmentEventTime = Utils.findRequiredViewAsType(source, R.id.tv_order_event_time, "field 'tvEnrollmentEventTime'", TextView.class);
    // The buttons use findRequiredView plus castView because the raw view is also needed to attach
    // the listener and to store it.
    view = Utils.findRequiredView(source, R.id.btn_video_detail_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_video_detail_pay, "field 'btnPay'", Button.class);
    view2131296430 = view;
    // The debouncing listener suppresses a click that follows too quickly after one it has just
    // passed on, then calls onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video_detail_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_video_detail_cancel, "field 'btnCancel'", Button.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlVideoDetailBottom = Utils.findRequiredViewAsType(source, R.id.rl_video_order_detail_bottom, "field 'rlVideoDetailBottom'", RelativeLayout.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_video_order_detail_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.tvVideoOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_video_order_pay_type, "field 'tvVideoOrderPayType'", TextView.class);
    target.rlVideoOrderPayType = Utils.findRequiredViewAsType(source, R.id.rl_video_order_pay_type, "field 'rlVideoOrderPayType'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoOrderDetailActivity target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field leaves the activity holding no references to its views.
    target.mToolBar = null;
    target.tvVideoEnrollmentId = null;
    target.tvVideoOrderStatus = null;
    target.imageVideoThumb = null;
    target.tvVideoChapterTitle = null;
    target.tvVideoChapterSections = null;
    target.tvVideoChapterPrice = null;
    target.tvVideoValidity = null;
    target.tvVideoEnrollmentTotalPrice = null;
    target.tvVideoEnrollmentCoupon = null;
    target.tvVideoEnrollmentActPrice = null;
    target.tvEnrollmentEventTime = null;
    target.btnPay = null;
    target.btnCancel = null;
    target.rlVideoDetailBottom = null;
    target.rlCoupon = null;
    target.tvVideoOrderPayType = null;
    target.rlVideoOrderPayType = null;

    // Removes the listeners, which capture the activity, and then drops the stored button views.
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
