/*
 * Runs the screen for changing the user's bound phone number: initData shows the stored current
 * number masked, and the two buttons drive a two-step flow through the presenter. Asking for a
 * code validates the new number, shows loading and calls presenter.getVerifyCode. The presenter
 * answers with getVerifyCodeResult, which starts a 60-second countdown on the shared
 * GetVerifyCodeUtil instance, or with showErrorView. Binding sends the number and code through
 * presenter.updatePhone, and updatePhoneResult then sends the user to login. onDestroy cancels the
 * shared timer.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.presenter.UpdatePhonePresenter;
import com.bj1580.fuse.view.inter.IUpdatePhoneView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.GetVerifyCodeUtil;
import com.sylatia.utils.RegExpUtil;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.baseapp.AppManager;
import com.sylatia.utils.ui.ClearEditText;

public class UpDatePhoneActivity extends BaseActivity<UpdatePhonePresenter, IUpdatePhoneView> implements IUpdatePhoneView {
    @BindView(R.id.tool_bar_update_phone)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tv_update_phone)
    TextView mTvOldPhone;
    @BindView(R.id.et_update_new_phone)
    ClearEditText mEtNewPhone;
    @BindView(R.id.et_update_phone_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.btn_update_phone_get_verify_code)
    Button mBtnGetVerifyCode;
    @BindView(R.id.btn_update_phone_bind)
    Button mBtnBindPhone;

    /**
     * Set back to true when a countdown finishes and read only to choose the button label at that
     * point.
     */
    private boolean mIsFirstGetCode = true;


    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Can be null when no user info is stored, in which case the old-number view keeps its
        // layout text.
        UserBasicInfoBean userBasicInfo = DaoManager.getInstance().getUserBasicInfoBean();
        if (userBasicInfo != null) {
            //显示用户绑定的手机号
            mTvOldPhone.setText(StringUtils.replacePhone(userBasicInfo.getPhone()));
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        mToolBar.finish(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        hideLoading();
        // The bind button is disabled as soon as an update request is sent, so a failure must
        // enable it again or the user could not retry.
        mBtnBindPhone.setEnabled(true);
        mBtnGetVerifyCode.setEnabled(true);
    }

    @Override
    public void getVerifyCodeResult() {
        hideLoading();
        ToastUtil.showToast(mActivity, "验证码发送成功");
        //开始一分钟倒计时
        GetVerifyCodeUtil.getInstance().start(60 * 1000, 1000, new GetVerifyCodeUtil.CountDownTimerListener() {
            @Override
            public void onFinish() {
                // The countdown instance is shared and keeps calling back on its own schedule, so
                // views are not touched once this screen is finishing.
                if (isFinishing()) {
                    return;
                }
                mBtnGetVerifyCode.setEnabled(true);
                mIsFirstGetCode = true;
                mBtnGetVerifyCode.setText(mIsFirstGetCode ? "重新发送" : "获取验证码");
                mBtnGetVerifyCode.setBackgroundResource(R.drawable.shape_bg_update_phone);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (isFinishing()) {
                    return;
                }
                // Disabled on every tick so the user cannot request another code while the
                // countdown runs.
                mBtnGetVerifyCode.setEnabled(false);
                mBtnGetVerifyCode.setBackgroundResource(R.drawable.shape_login_get_code);
                // Integer division drops the remainder, e.g. 45,300 ms left shows "45s".
                mBtnGetVerifyCode.setText(millisUntilFinished / 1000 + "s");
            }
        });
    }

    @Override
    public void updatePhoneResult() {
        hideLoading();
        // After the number changes, the login route opens, and the settings screen and this one
        // both close so Back does not return to them.
        ARouter.getInstance().build("/activity/login").navigation();
        AppManager.getAppManager().finishActivity(MySettingActivity.class);
        finish();
    }

    //界面销毁的时候，关闭计时器
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown helper is a shared instance, so it is stopped when this screen is
        // destroyed.
        GetVerifyCodeUtil.getInstance().cancel();
    }

    /**
     * The loading indicator is shown only once both checks pass and a request is really sent;
     * getVerifyCodeResult or showErrorView hides it again.
     */
    private void checkPhoneStyle(String phone) {
        if (VerifyUtil.isEmpty(phone)) {
            ToastUtil.showToast(this, R.string.login_phone_null_tip);
            return;
        }
        //验证电话是否符合格式
        if (!RegExpUtil.checkMobliephone(phone)) {
            ToastUtil.showToast(this, R.string.login_phone_error_tip);
            return;
        }
        showLoading();
        presenter.getVerifyCode(phone);
    }

    @OnClick({R.id.btn_update_phone_get_verify_code, R.id.btn_update_phone_bind})
    public void onViewClicked(View view) {
        // Read and trimmed once for both buttons, so input of only spaces counts as empty.
        String phone = mEtNewPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_update_phone_get_verify_code:
                checkPhoneStyle(phone);
                break;
            case R.id.btn_update_phone_bind:
                String verifyCode = mEtVerifyCode.getText().toString().trim();

                // The bind path checks only that the fields are non-empty; the number's format is
                // checked only when a code is requested.
                if (VerifyUtil.isEmpty(phone)) {
                    ToastUtil.showToast(mActivity, "手机号不能为空");
                    return;
                }

                if (VerifyUtil.isEmpty(verifyCode)) {
                    ToastUtil.showToast(mActivity, "请输入验证码");
                    return;
                }
                showLoading();
                presenter.updatePhone(phone, verifyCode);
                // Stays disabled until showErrorView enables it again; on success the screen
                // finishes instead.
                mBtnBindPhone.setEnabled(false);
                break;
        }
    }


}
