/*
 * Screen where the user enters a reason and asks for a refund on the order whose id arrives
 * through ARouter. A tap on the refund button first checks the trimmed reason, then shows a
 * confirm dialog. The dialog's left button shows loading and passes orderId and the reason to the
 * presenter. The presenter's result comes back through onBindView or onFailed. onBindView shows a
 * toast, sets RESULT_OK and closes the screen; onFailed only hides loading. If the reason fails
 * the check, a one-button alert appears instead of the confirm dialog.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.presenter.RefundPresenter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;

import retrofit2.Call;

@Route(path = "/activity/refund", extras = 1)
public class RefundActivity extends BaseActivity<RefundPresenter, ICurrencyView>implements ICurrencyView<Object>{


    /**
     * Upper bound on the length of the trimmed reason, counted in chars. A reason of 360 chars
     * passes; one of 361 triggers the length alert.
     */
    private static final int MAX_REASON_LENGTH = 360;

    @Autowired
    long orderId;

    @BindView(R.id.tool_bar_refund)
    GuaguaToolBar mToolBar;
    @BindView(R.id.et_refund_reason)
    EditText etRefundReason;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before orderId is read, because this call is what fills orderId from the intent
        // extras.
        ARouter.getInstance().inject(this);
        mToolBar.finish(this);
    }


    @OnClick(R.id.btn_refund)
    public void onViewClicked() {
        // Trimming first means a reason made only of spaces counts as empty and triggers the
        // prompt alert.
        String reason = etRefundReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            showAlertDialog("请输入退款原因");
            return;
        }

        if (reason.length() > MAX_REASON_LENGTH) {
            showAlertDialog("退款原因不能超过360字~");
            return;
        }
        //处理退款

        showRefundAlertDialog();
    }

    private void showRefundAlertDialog() {
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(this);
        builder.setRightButtonText("取消");
        builder.setLeftButtonText("确定");
        builder.setContentText("确定申请退款？");
        DialogManager.getInstance().showAlertDialog(builder, true, new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view, BaseDialog dialog) {
                        showLoading();
                        // The reason is read again from the field when the user confirms; it is
                        // not passed along from onViewClicked.
                        String reason = etRefundReason.getText().toString().trim();
                        presenter.applyRefund(orderId,reason);
                    }

                    @Override
                    public void clickRightButton(View view, BaseDialog dialog) {
                        hideLoading();
                    }
                }
        );
    }

    private void showAlertDialog(String content) {
        DialogManager.getInstance().showOneBtnDialog(this, content, "确定", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLoading();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBindView(Object data) {
        hideLoading();
        ToastUtil.showToast(this, "申请成功");
        // RESULT_OK tells a caller that started this screen for a result that the refund request
        // was accepted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailed(Call call, Throwable t, int code, String errorMsg) {
        hideLoading();
    }
}
