/*
 * Generated view binding that connects CommunityHomeFragment's fields to views in its inflated
 * layout and sends four clickable views to the fragment's single onViewClicked handler. The
 * constructor resolves every view from the root and installs the click listeners. unbind reverses
 * both steps once. The four View fields keep the clicked views so unbind can detach their
 * listeners later, including the two right-hand buttons that have no field on the fragment.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.flyco.tablayout.CommonTabLayout;
import com.sylatia.stickyrefreshlibrary.GuaGuaRefreshFrameLayout;
import com.sylatia.stickyrefreshlibrary.StickyNavLayout;

public class CommunityHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CommunityHomeFragment target;

  private View ivBackTopView;

  private View ivWriteFeedView;

  private View rightButton1View;

  private View rightButton2View;

  /**
   * Each lookup must find a view of the stated type under source, or binding fails with the quoted
   * description naming the field or method. So the layout and these ids must stay in step.
   */
  @UiThread
  public CommunityHomeFragment_ViewBinding(final CommunityHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_community, "field 'mToolBar'", GuaguaToolBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.head_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'mTopView'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mStickView = Utils.findRequiredViewAsType(source, R.id.id_stick, "field 'mStickView'", StickyNavLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mRefreshLayout'", GuaGuaRefreshFrameLayout.class);
    // This view is both assigned to a field and wired for clicks, so it is found once as a plain
    // View and then cast, keeping the uncast reference for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'mIvBackTop' and method 'onViewClicked'");
    target.mIvBackTop = Utils.castView(view, R.id.iv_back_top, "field 'mIvBackTop'", ImageView.class);
    ivBackTopView = view;
    // The debouncing listener drops repeat clicks that arrive in the same frame, so a fast double
    // tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the clicked view, so onViewClicked has to
        // tell the source apart by its view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_feed_post, "field 'mIvWriteFeed' and method 'onViewClicked'");
    target.mIvWriteFeed = Utils.castView(view, R.id.iv_feed_post, "field 'mIvWriteFeed'", ImageView.class);
    ivWriteFeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click handler is bound here, with no fragment field, so this kept reference is the
    // only way unbind can reach the view.
    view = Utils.findRequiredView(source, R.id.right_image_button1, "method 'onViewClicked'");
    rightButton1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_image_button2, "method 'onViewClicked'");
    rightButton2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run only once. A second call throws because target is already null, and clearing target
   * first makes later calls fail fast.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommunityHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mRecyclerView = null;
    target.mTopView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mStickView = null;
    target.mRefreshLayout = null;
    target.mIvBackTop = null;
    target.mIvWriteFeed = null;

    // Removing listeners matters because each anonymous listener captures the fragment, and views
    // that outlive the binding would otherwise keep it alive.
    ivBackTopView.setOnClickListener(null);
    ivBackTopView = null;
    ivWriteFeedView.setOnClickListener(null);
    ivWriteFeedView = null;
    rightButton1View.setOnClickListener(null);
    rightButton1View = null;
    rightButton2View.setOnClickListener(null);
    rightButton2View = null;
  }
}
