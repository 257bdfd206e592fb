/*
 * Binds the state layout and recycler view of MediaVideoSectionFragment from the inflated view and
 * releases them on unbind, so the fragment holds no views afterwards.
 */
package com.bj1580.fuse.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.StateLayout;

public class MediaVideoSectionFragment_ViewBinding implements Unbinder {
    private MediaVideoSectionFragment target;

    @UiThread
    public MediaVideoSectionFragment_ViewBinding(MediaVideoSectionFragment target, View source) {
        this.target = target;

        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_video_section, "field 'stateLayout'", StateLayout.class);
        // Both lookups throw if the id is missing from the layout or the view has a different
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaVideoSectionFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateLayout = null;
        target.recyclerView = null;
    }
}
