/*
 * Lets the user type a verification code instead of scanning. The code view reports a finished
 * code into verifyCode, and the confirm button sends it through CaptureModel. A successful answer
 * opens the scan result screen with that code and the server message, and the toolbar's left
 * button just closes the screen.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ScanCodeBean;
import com.bj1580.fuse.model.CaptureModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.VerifyUtil;
import com.sylatia.utils.ui.AuthNumberView;

import retrofit2.Call;

@Route(path = "/activity/scanner_verify_code")
public class ScannerVerifyCodeActivity extends BaseActivity {

    @BindView(R.id.scanner_verify_tool_bar)
    GuaguaToolBar mToolBar;
    @BindView(R.id.auth_number_view)
    AuthNumberView mAuthNumber;
    @BindView(R.id.btn_scanner_verify_code_sure)
    Button mBtnSure;
    /**
     * Null until the code view reports a finished entry; the confirm button refuses to submit
     * while it is empty.
     */
    private String verifyCode;
    private CaptureModel captureModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanner_verify_code;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        captureModel = new CaptureModel();
    }

    @Override
    public void setListener() {
        super.setListener();
        mToolBar.setLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mAuthNumber.addCodeFinishListener(new AuthNumberView.CodeFinishListener() {
            @Override
            public void addCodeFinishListener(String verifyCode) {
                // The qualified this is needed because the listener's parameter shadows the field.
                ScannerVerifyCodeActivity.this.verifyCode = verifyCode;
            }
        });
    }

    @OnClick(R.id.btn_scanner_verify_code_sure)
    public void onViewClicked() {
        if (VerifyUtil.isEmpty(verifyCode)) {
            ToastUtil.showToast(this, "请输入正确验证码");
            return;
        }
        // Disabled while the request is pending so that repeated taps cannot send the code twice;
        // both callbacks enable it again unless the screen is finishing.
        mBtnSure.setEnabled(false);
        // Only the fourth argument carries data here; the first three are passed as null.
        captureModel.getScanResult(null, null, null, verifyCode, new GetDatasResponseCallBack<ScanCodeBean>() {
            @Override
            public void successed(ScanCodeBean response) {
                if (isFinishing()) {
                    return;
                }
                mBtnSure.setEnabled(true);
                if (response.isSuccess()) {
                    // The "validCode" extra makes ScanCodeResultActivity send just this code when
                    // its start button is tapped.
                    ARouter.getInstance().build("/activity/scan_code_result")
                            .withString("msg", response.getMsg()).withString("validCode", verifyCode).navigation();
                } else {
                    ToastUtil.showCenterToast(mActivity, response.getMsg());
                }
            }

            @Override
            public void failed(Call call, Throwable e, int errorNo, String msg) {
                // Returns early on a finishing screen, leaving the button disabled since nothing
                // will show it again.
                if (isFinishing()) {
                    return;
                }
                mBtnSure.setEnabled(true);
                ToastUtil.showCenterToast(mActivity, msg);
            }
        });
    }
}
