/*
 * Binds CaptureActivity's toolbar field to the choose_school_tool_bar view and clears it on
 * unbind; the one-argument constructor searches the window's decor view.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class CaptureActivity_ViewBinding implements Unbinder {
    private CaptureActivity target;

    @UiThread
    public CaptureActivity_ViewBinding(CaptureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a GuaguaToolBar.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.choose_school_tool_bar, "field 'mToolBar'", GuaguaToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaptureActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
    }
}
