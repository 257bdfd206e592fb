/*
 * Connects a CharacterHolder to its row view for ButterKnife: the constructor looks up the
 * character TextView by id and stores it in the holder, and unbind clears that reference once, so
 * a second unbind throws.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;

public class FriendsListAdapter$CharacterHolder_ViewBinding implements Unbinder {
  private FriendsListAdapter.CharacterHolder target;

  @UiThread
  public FriendsListAdapter$CharacterHolder_ViewBinding(FriendsListAdapter.CharacterHolder target,
      View source) {
    this.target = target;

    // If the view is missing or has another type, the lookup throws an exception whose message
    // names the field.
    target.character = Utils.findRequiredViewAsType(source, R.id.character, "field 'character'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsListAdapter.CharacterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.character = null;
  }
}
