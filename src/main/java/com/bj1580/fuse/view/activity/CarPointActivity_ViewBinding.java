/*
 * Looks up the four CarPointActivity views in the source view and assigns them to its fields, and
 * unbind sets the same fields back to null. The one-argument constructor uses the activity
 * window's decor view as the source.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;

public class CarPointActivity_ViewBinding implements Unbinder {
    private CarPointActivity target;

    @UiThread
    public CarPointActivity_ViewBinding(CarPointActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarPointActivity_ViewBinding(CarPointActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_car_point, "field 'mToolBar'", GuaguaToolBar.class);
        target.tvCarPointLast = Utils.findRequiredViewAsType(source, R.id.tv_car_point_last, "field 'tvCarPointLast'", TextView.class);
        // mRecycler is looked up under R.id.state_layout, while stateLayout uses
        // state_layout_car_point; each must exist with the stated type or the lookup throws.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mRecycler'", IRecyclerView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_car_point, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarPointActivity target = this.target;
        // Unbinding twice throws, since the first call nulls target; the four fields are cleared
        // only on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.tvCarPointLast = null;
        target.mRecycler = null;
        target.stateLayout = null;
    }
}
