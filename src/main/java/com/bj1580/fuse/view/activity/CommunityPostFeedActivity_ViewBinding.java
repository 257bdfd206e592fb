/*
 * Wires the post-feed screen's views into a CommunityPostFeedActivity. The constructor looks up
 * each required view by id inside the source view and assigns it to the matching activity field;
 * when only the activity is given, the source is the window's decor view. Four of these views also
 * get a debouncing click listener that forwards to the activity's single onViewClicked handler.
 * unbind nulls every field the constructor set, detaches the four listeners and drops the
 * activity, so it can run once per binding.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.emoji.EmojiBorad;

public class CommunityPostFeedActivity_ViewBinding implements Unbinder {
  private CommunityPostFeedActivity target;

  /**
   * Kept only so unbind can detach the listener from this view; the three fields below do the same
   * for their views.
   */
  private View addImageClickView;
  private View insertTopicClickView;
  private View selectEmojiClickView;
  private View postFeedClickView;

  @UiThread
  public CommunityPostFeedActivity_ViewBinding(CommunityPostFeedActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityPostFeedActivity_ViewBinding(final CommunityPostFeedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.post_feed_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    target.mEditFeed = Utils.findRequiredViewAsType(source, R.id.et_edit_feed, "field 'mEditFeed'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_post_feed, "field 'mRecyclerView'", IRecyclerView.class);
    // The view is fetched once and used for both the field and the listener, so the error text
    // names both uses.
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'mIvAddImage' and method 'onViewClicked'");
    target.mIvAddImage = Utils.castView(view, R.id.iv_add_image, "field 'mIvAddImage'", ImageView.class);
    addImageClickView = view;
    // A debouncing listener ignores clicks that arrive before its posted re-enable step has run.
    // All four listeners call the same handler, which tells them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insert_topic, "field 'mIvInsertTopic' and method 'onViewClicked'");
    target.mIvInsertTopic = Utils.castView(view, R.id.iv_insert_topic, "field 'mIvInsertTopic'", ImageView.class);
    insertTopicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_emoji, "field 'mIvSelectEmoji' and method 'onViewClicked'");
    target.mIvSelectEmoji = Utils.castView(view, R.id.btn_select_emoji, "field 'mIvSelectEmoji'", ImageView.class);
    selectEmojiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_post_feed, "field 'btnPostFeed' and method 'onViewClicked'");
    target.btnPostFeed = Utils.castView(view, R.id.btn_post_feed, "field 'btnPostFeed'", Button.class);
    postFeedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.umengCommunityPostTabBar = Utils.findRequiredViewAsType(source, R.id.umeng_community_post_tab_bar, "field 'umengCommunityPostTabBar'", RelativeLayout.class);
    target.mEmojiBoard = Utils.findRequiredViewAsType(source, R.id.emoji_board, "field 'mEmojiBoard'", EmojiBorad.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityPostFeedActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mEditFeed = null;
    target.mRecyclerView = null;
    target.mIvAddImage = null;
    target.mIvInsertTopic = null;
    target.mIvSelectEmoji = null;
    target.btnPostFeed = null;
    target.umengCommunityPostTabBar = null;
    target.mEmojiBoard = null;
    target.selectLayout = null;

    // Each listener holds the activity; removing it stops a view that outlives the screen from
    // calling onViewClicked.
    addImageClickView.setOnClickListener(null);
    addImageClickView = null;
    insertTopicClickView.setOnClickListener(null);
    insertTopicClickView = null;
    selectEmojiClickView.setOnClickListener(null);
    selectEmojiClickView = null;
    postFeedClickView.setOnClickListener(null);
    postFeedClickView = null;
  }
}
