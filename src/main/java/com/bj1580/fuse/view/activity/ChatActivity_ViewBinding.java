/*
 * Wires ChatActivity's annotated view fields to the views in its layout, then releases them. The
 * constructor looks up each view by id, checks its type and stores it in the activity. unbind
 * reverses this by nulling the same seven fields, and it works only once.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.XListView;
import com.sylatia.utils.emoji.EmojiBorad;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set. Every lookup below is required and fails if the view is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not in the layout or the view
    // has another type. A layout change therefore shows up here rather than as a null later on.
    target.guaguaToolBar = Utils.findRequiredViewAsType(source, R.id.guagua_tool_bar, "field 'guaguaToolBar'", GuaguaToolBar.class);
    target.chatListview = Utils.findRequiredViewAsType(source, R.id.chat_listview, "field 'chatListview'", XListView.class);
    target.chatEtInput = Utils.findRequiredViewAsType(source, R.id.chat_et_input, "field 'chatEtInput'", EditText.class);
    target.btnSelectEmoji = Utils.findRequiredViewAsType(source, R.id.btn_select_emoji, "field 'btnSelectEmoji'", ImageView.class);
    target.chatBtSend = Utils.findRequiredViewAsType(source, R.id.chat_bt_send, "field 'chatBtSend'", Button.class);
    target.emojiview = Utils.findRequiredViewAsType(source, R.id.emojiview, "field 'emojiview'", EmojiBorad.class);
    target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of quietly nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guaguaToolBar = null;
    target.chatListview = null;
    target.chatEtInput = null;
    target.btnSelectEmoji = null;
    target.chatBtSend = null;
    target.emojiview = null;
    target.selectLayout = null;
  }
}
