/*
 * Binds VoiceSimulationActivity's toolbar and recycler fields to views found under a root view,
 * and nulls them on unbind. Both constructors need the UI thread. unbind works only once, because
 * it clears the stored target and a second call throws.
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

public class VoiceSimulationActivity_ViewBinding implements Unbinder {
    private VoiceSimulationActivity target;

    @UiThread
    public VoiceSimulationActivity_ViewBinding(VoiceSimulationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoiceSimulationActivity_ViewBinding(VoiceSimulationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not the requested class, so a
        // mismatched layout fails at bind time rather than later.
        target.guaguaToolBar = Utils.findRequiredViewAsType(source, R.id.guagua_tool_bar, "field 'guaguaToolBar'", GuaguaToolBar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_voice_simulation, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceSimulationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guaguaToolBar = null;
        target.mRecycler = null;
    }
}
