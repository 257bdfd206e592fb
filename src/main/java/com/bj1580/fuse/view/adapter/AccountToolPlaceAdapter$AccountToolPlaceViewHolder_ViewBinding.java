/*
 * Binds the three view fields of an AccountToolPlaceViewHolder by looking up their ids in the item
 * view, and clears them again on unbind. The constructor must run before unbind, and unbind may
 * run only once per binding.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;

public class AccountToolPlaceAdapter$AccountToolPlaceViewHolder_ViewBinding implements Unbinder {
    private AccountToolPlaceAdapter.AccountToolPlaceViewHolder target;

    @UiThread
    public AccountToolPlaceAdapter$AccountToolPlaceViewHolder_ViewBinding(AccountToolPlaceAdapter.AccountToolPlaceViewHolder target, View source) {
        this.target = target;

        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_tool, "field 'linearLayout'", LinearLayout.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.linear_tool_place_tv, "field 'tv'", TextView.class);
        // The separator is looked up as a plain View because the holder only toggles its
        // visibility.
        target.linearToolPlaceLine = Utils.findRequiredView(source, R.id.linear_tool_place_line, "field 'linearToolPlaceLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountToolPlaceAdapter.AccountToolPlaceViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout = null;
        target.tv = null;
        target.linearToolPlaceLine = null;
    }
}
