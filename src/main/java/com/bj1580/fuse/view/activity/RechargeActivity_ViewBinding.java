/*
 * Connects RechargeActivity's view fields to the views in its layout through ButterKnife's
 * Unbinder contract. The constructor looks up six views by resource id and stores each one in a
 * field of the activity, and unbind() later sets those fields back to null. The binding keeps the
 * activity in target so that unbind can run only once; a second call throws. The binding has to be
 * made after the activity's content view is set, because every lookup is required.
 */
package com.bj1580.fuse.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bj1580.fuse.R;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // Uses the window's decor view as the search root, which covers every view in the
        // activity's hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
        this.target = target;

        // Each lookup is required. A missing id, or a view of a different type, makes ButterKnife
        // throw, and the quoted description names the field that failed.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_recharge, "field 'mToolBar'", GuaguaToolBar.class);
        target.etRecharge = Utils.findRequiredViewAsType(source, R.id.et_recharge, "field 'etRecharge'", EditText.class);
        target.rbZfPay = Utils.findRequiredViewAsType(source, R.id.rb_zf_pay, "field 'rbZfPay'", RadioButton.class);
        target.rbWxPay = Utils.findRequiredViewAsType(source, R.id.rb_wx_pay, "field 'rbWxPay'", RadioButton.class);
        target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rg_pay_type, "field 'rgPayType'", RadioGroup.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_recharge_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeActivity target = this.target;
        // target also works as a "still bound" flag. Null means unbind already ran, so a repeated
        // call fails at once instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolBar = null;
        target.etRecharge = null;
        target.rbZfPay = null;
        target.rbWxPay = null;
        target.rgPayType = null;
        target.btnConfirm = null;
    }
}
