/*
 * Binds AddFriendMsgActivity's four view fields to views found by id in the activity's decor view,
 * and clears them again on unbind.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.SearchEditText;

public class AddFriendMsgActivity_ViewBinding implements Unbinder {
  private AddFriendMsgActivity target;

  @UiThread
  public AddFriendMsgActivity_ViewBinding(AddFriendMsgActivity target) {
    // With no explicit root, lookups use the window's decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendMsgActivity_ViewBinding(AddFriendMsgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type.
    target.guaguaToolBar = Utils.findRequiredViewAsType(source, R.id.guagua_tool_bar, "field 'guaguaToolBar'", GuaguaToolBar.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.etAddFriendMsg = Utils.findRequiredViewAsType(source, R.id.et_add_friend_msg, "field 'etAddFriendMsg'", SearchEditText.class);
    target.btSend = Utils.findRequiredViewAsType(source, R.id.btSend, "field 'btSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendMsgActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guaguaToolBar = null;
    target.textView1 = null;
    target.etAddFriendMsg = null;
    target.btSend = null;
  }
}
