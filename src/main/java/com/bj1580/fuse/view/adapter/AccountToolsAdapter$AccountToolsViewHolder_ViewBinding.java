/*
 * Fills the icon, name and top-line fields of an AccountToolsViewHolder from views found by id in
 * the item view, and nulls them on unbind; unbind may run only once.
 */
package com.bj1580.fuse.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;

public class AccountToolsAdapter$AccountToolsViewHolder_ViewBinding implements Unbinder {
    private AccountToolsAdapter.AccountToolsViewHolder target;

    @UiThread
    public AccountToolsAdapter$AccountToolsViewHolder_ViewBinding(AccountToolsAdapter.AccountToolsViewHolder target, View source) {
        this.target = target;

        target.image_tool = Utils.findRequiredViewAsType(source, R.id.image_tool, "field 'image_tool'", ImageView.class);
        target.toolName = Utils.findRequiredViewAsType(source, R.id.tv_tool_name, "field 'toolName'", TextView.class);
        // The top line stays a plain View because the adapter only switches its visibility.
        target.gridTopLine = Utils.findRequiredView(source, R.id.grid_top_line, "field 'gridTopLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountToolsAdapter.AccountToolsViewHolder target = this.target;
        // Clearing target before the fields makes a repeated unbind fail with this exception
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_tool = null;
        target.toolName = null;
        target.gridTopLine = null;
    }
}
