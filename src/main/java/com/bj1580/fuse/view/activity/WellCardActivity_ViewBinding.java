/*
 * Binds WellCardActivity's toolbar, recycler and state layout to views found under a root view,
 * and clears those three fields on unbind. Each lookup throws if its id is missing or the view has
 * another type. unbind throws on a second call because it nulls the stored target first.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;

public class WellCardActivity_ViewBinding implements Unbinder {
    private WellCardActivity target;

    @UiThread
    public WellCardActivity_ViewBinding(WellCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WellCardActivity_ViewBinding(WellCardActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_state_layout, "field 'mToolBar'", GuaguaToolBar.class);
        // The recycler field is bound to the view whose id is state_layout, so the layout must
        // give that id to a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecyclerView'", RecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_well_card, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WellCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.mRecyclerView = null;
        target.stateLayout = null;
    }
}
