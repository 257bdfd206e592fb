/*
 * Binds RegisterOrderActivity's view fields to their layout views and wires the protocol row and
 * commit button to the activity's signProtocol and commitOrder methods; unbind reverses all of it.
 * The single-argument constructor uses the window's decor view as the search root. Every lookup
 * must succeed, or construction fails.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.ContentWithSpaceEditText;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class RegisterOrderActivity_ViewBinding implements Unbinder {
    private RegisterOrderActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners after the activity's
     * fields are cleared.
     */
    private View view2131297166;
    private View view2131296382;

    @UiThread
    public RegisterOrderActivity_ViewBinding(RegisterOrderActivity target) {
        // Binding against the decor view means the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterOrderActivity_ViewBinding(final RegisterOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_register_detail, "field 'mToolBar'", GuaguaToolBar.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.tvClassType = Utils.findRequiredViewAsType(source, R.id.tv_class_type, "field 'tvClassType'", TextView.class);
        target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_register_order_class_introduction, "field 'tvIntroduction'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_card_no, "field 'etCardNo'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // This view backs both a field and a click method, so it is found once, cast for the field
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.sign_protocol, "field 'signProtocol' and method 'signProtocol'");
        target.signProtocol = Utils.castView(view, R.id.sign_protocol, "field 'signProtocol'", RelativeLayout.class);
        view2131297166 = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // first one, so a quick double tap calls signProtocol once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.signProtocol();
            }
        });
        target.tvTotalPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_resgister_total_price, "field 'tvTotalPriceTitle'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvResgisterTotalPrice, "field 'tvTotalPrice'", TextView.class);
        target.tvTheoreticalFee = Utils.findRequiredViewAsType(source, R.id.tvTheoreticalFee, "field 'tvTheoreticalFee'", TextView.class);
        target.tvOtherFee = Utils.findRequiredViewAsType(source, R.id.tvOtherFee, "field 'tvOtherFee'", TextView.class);
        target.tvOperatingFee = Utils.findRequiredViewAsType(source, R.id.tvOperatingFee, "field 'tvOperatingFee'", TextView.class);
        target.tvRegisterSign = Utils.findRequiredViewAsType(source, R.id.tv_register_sign, "field 'tvRegisterSign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_commit_order, "field 'btnCommitOrder' and method 'commitOrder'");
        target.btnCommitOrder = Utils.castView(view, R.id.btn_commit_order, "field 'btnCommitOrder'", Button.class);
        view2131296382 = view;
        // The same debouncing keeps a double tap from running commitOrder, and so the order
        // submission, twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commitOrder();
            }
        });
        target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
        target.cwetBankCode = Utils.findRequiredViewAsType(source, R.id.cwet_bank_code, "field 'cwetBankCode'", ContentWithSpaceEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterOrderActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first so this binding no longer holds the activity.
        this.target = null;

        target.mToolBar = null;
        target.tvClassName = null;
        target.tvClassType = null;
        target.tvIntroduction = null;
        target.tvPrice = null;
        target.etName = null;
        target.etCardNo = null;
        target.etPhone = null;
        target.signProtocol = null;
        target.tvTotalPriceTitle = null;
        target.tvTotalPrice = null;
        target.tvTheoreticalFee = null;
        target.tvOtherFee = null;
        target.tvOperatingFee = null;
        target.tvRegisterSign = null;
        target.btnCommitOrder = null;
        target.etBankName = null;
        target.cwetBankCode = null;

        // Removing the listeners drops the activity references that the anonymous listener classes
        // hold.
        view2131297166.setOnClickListener(null);
        view2131297166 = null;
        view2131296382.setOnClickListener(null);
        view2131296382 = null;
    }
}
