/*
 * Finds WebActivity's toolbar, WebView and read button under a root view, stores them in the
 * activity's fields and routes button clicks to onViewClicked. The button view is also kept here
 * so unbind can remove its listener. unbind may run only once and nulls every field it set.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    private View btnApplyView;

    @UiThread
    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebActivity_ViewBinding(final WebActivity target, View source) {
        this.target = target;

        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_en, "field 'mToolBar'", GuaguaToolBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // A single lookup serves both the button field and its click handler. castView then checks
        // that the view really is a Button.
        View view = Utils.findRequiredView(source, R.id.btn_is_read_en, "field 'btnIsReadEn' and method 'onViewClicked'");
        target.btnIsReadEn = Utils.castView(view, R.id.btn_is_read_en, "field 'btnIsReadEn'", Button.class);
        btnApplyView = view;
        // DebouncingOnClickListener ignores further clicks until the first has been handled, so
        // rapid taps start the route once.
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
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.webView = null;
        target.btnIsReadEn = null;

        // Removing the listener stops the view from keeping a reference to the cleared activity.
        btnApplyView.setOnClickListener(null);
        btnApplyView = null;
    }
}
