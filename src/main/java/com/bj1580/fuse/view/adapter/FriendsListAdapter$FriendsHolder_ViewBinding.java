/*
 * Connects a FriendsHolder to its row view for ButterKnife: the constructor finds the name,
 * content area, delete button, avatar and coach badge by id and assigns them to the holder's
 * fields, and unbind releases them. This binding has to run before onBindViewHolder touches those
 * fields.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;

public class FriendsListAdapter$FriendsHolder_ViewBinding implements Unbinder {
  private FriendsListAdapter.FriendsHolder target;

  @UiThread
  public FriendsListAdapter$FriendsHolder_ViewBinding(FriendsListAdapter.FriendsHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, throws with the field name
    // in the message.
    target.friendName = Utils.findRequiredViewAsType(source, R.id.friend_name, "field 'friendName'", TextView.class);
    target.friendContent = Utils.findRequiredViewAsType(source, R.id.friend_content, "field 'friendContent'", RelativeLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", Button.class);
    target.friendAvatar = Utils.findRequiredViewAsType(source, R.id.friend_avatar, "field 'friendAvatar'", ImageView.class);
    target.ivCoach = Utils.findRequiredViewAsType(source, R.id.ivCoach, "field 'ivCoach'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsListAdapter.FriendsHolder target = this.target;
    // Unbind works only once; clearing target first makes a repeat call throw rather than null the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.friendName = null;
    target.friendContent = null;
    target.btnDelete = null;
    target.friendAvatar = null;
    target.ivCoach = null;
  }
}
