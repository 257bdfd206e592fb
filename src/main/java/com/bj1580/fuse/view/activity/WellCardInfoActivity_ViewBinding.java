/*
 * Binds WellCardInfoActivity's toolbar, state layout, bottom container, WebView and two text views
 * under a root view. It also wires the apply button's clicks to onViewClicked without giving the
 * activity a field for that button. unbind may run only once; it nulls the six fields and detaches
 * the click listener.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;

public class WellCardInfoActivity_ViewBinding implements Unbinder {
    private WellCardInfoActivity target;

    private View btnApplyView;

    @UiThread
    public WellCardInfoActivity_ViewBinding(WellCardInfoActivity target) {
        // The single-argument form searches the window's decor view, so the layout must already be
        // attached to the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WellCardInfoActivity_ViewBinding(final WellCardInfoActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_well_card_info, "field 'mToolBar'", GuaguaToolBar.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_well_card_info, "field 'stateLayout'", StateLayout.class);
        target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_well_card_info_bottom, "field 'bottomContainer'", LinearLayout.class);
        target.webViewWellCardInfo = Utils.findRequiredViewAsType(source, R.id.webView_well_card_info, "field 'webViewWellCardInfo'", WebView.class);
        target.tvWellCardInfoValue = Utils.findRequiredViewAsType(source, R.id.tv_well_card_info_value, "field 'tvWellCardInfoValue'", TextView.class);
        target.tvWellCardInfoExpiryDate = Utils.findRequiredViewAsType(source, R.id.tv_well_card_info_expiry_date, "field 'tvWellCardInfoExpiryDate'", TextView.class);
        // The button is looked up only for its click handler. Since the activity has no field for
        // it, only this binding holds it, as btnApplyView.
        View view = Utils.findRequiredView(source, R.id.btn_well_card_info_apply, "method 'onViewClicked'");
        btnApplyView = view;
        // Debouncing keeps a quick double tap from opening the order route twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WellCardInfoActivity target = this.target;
        // Nulling target before clearing the fields makes a repeated unbind fail at once instead
        // of touching stale fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.stateLayout = null;
        target.bottomContainer = null;
        target.webViewWellCardInfo = null;
        target.tvWellCardInfoValue = null;
        target.tvWellCardInfoExpiryDate = null;

        // Detaching the listener releases the anonymous listener's reference to the activity.
        btnApplyView.setOnClickListener(null);
        btnApplyView = null;
    }
}
