/*
 * Lets the user enter and confirm a new password and sends both trimmed values to the presenter.
 * The confirm button is disabled while a request is pending. It is enabled again by the response
 * or by the error view, so repeated taps send nothing until one of these arrives.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj1580.fuse.R;
import com.bj1580.fuse.presenter.SettingPasswordPresenter;
import com.bj1580.fuse.view.inter.ISettingPasswordView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.ToastUtil;

@Route(path = "/activity/settingpassword")
public class SettingPasswordActivity extends BaseActivity<SettingPasswordPresenter, ISettingPasswordView> implements ISettingPasswordView {


    @BindView(R.id.tool_bar_setting_password)
    GuaguaToolBar mToolBar;
    @BindView(R.id.et_input_password)
    EditText etInputPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolBar.finish(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showErrorView() {
        // Enabling the button again after the base error view lets the user retry a failed
        // request.
        super.showErrorView();
        btnConfirm.setEnabled(true);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        showLoading();
        btnConfirm.setEnabled(false);
        presenter.updatePassword(etInputPassword.getText().toString().trim(), etConfirmPassword.getText().toString().trim());
    }

    @Override
    public void updatePasswordResponse(Object object, int errorNo, String strMsg) {
        hideLoading();
        btnConfirm.setEnabled(true);
        // errorNo 0 means success, which shows a toast and closes the screen. Any other code shows
        // strMsg and keeps the screen open for another try.
        if(errorNo == 0) {
            ToastUtil.showCenterToast(mActivity, "密码设置成功");
            finish();
        } else {
            ToastUtil.showCenterToast(mActivity, strMsg);
        }
    }
}
