/*
 * Looks up the three views that LearnCarFragment uses in the inflated layout, assigns them to its
 * fields, and clears them again on unbind. The constructor binds at once, and unbind may run only
 * once after it, because target is set to null to mark the binding as spent.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.flyco.tablayout.CommonTabLayout;

public class LearnCarFragment_ViewBinding implements Unbinder {
    private LearnCarFragment target;

    @UiThread
    public LearnCarFragment_ViewBinding(LearnCarFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so a layout change
        // fails here rather than as a later null field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
        target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.content_viewPager, "field 'mContentViewPager'", ViewPager.class);
        target.guaguaToolBar = Utils.findRequiredViewAsType(source, R.id.learn_car_tool_bar, "field 'guaguaToolBar'", GuaguaToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LearnCarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mContentViewPager = null;
        target.guaguaToolBar = null;
    }
}
