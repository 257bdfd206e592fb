/*
 * Withdrawal request form. The user picks a payout type (PayType.ZFB or YHK), enters an account
 * and an amount, and confirms in a dialog; the presenter then submits the request. initData starts
 * the loading indicator and asks the presenter for the withdrawable balance. onBalanceSucess or
 * onBalanceFailed stores that balance in totalMoney, which validate later uses as the upper bound.
 * A successful submission arrives in onBindView, which posts a sticky event carrying
 * BalanceActivity.CASH_REQUEST_CODE and closes the screen.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.presenter.ApplyPostalPresenter;
import com.bj1580.fuse.view.inter.IApplyPostalView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.synedex.paymodule.PayType;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

@Route(path = "/activity/apply_postal", extras = 1)
public class ApplyPostalActivity extends BaseActivity<ApplyPostalPresenter, IApplyPostalView> implements IApplyPostalView<Object> {
    private static final double POSTAL_MAX_ACCOUT = 0;//提现金额最大值
    @BindView(R.id.tool_bar_apply_postal) GuaguaToolBar mToolBar;//ToolBar
    @BindView(R.id.rb_zf_pay) RadioButton rbZfPay;
    @BindView(R.id.rb_bank_pay) RadioButton rbBankPay;
    @BindView(R.id.rg_postal_type) RadioGroup rgPostalType;
    @BindView(R.id.tv_postal_real_name) TextView tvPostalRealName;//用户姓名
    @BindView(R.id.et_postal_bank_name) EditText etPostalBankName;//开户银行
    @BindView(R.id.ll_postal_bank) LinearLayout llPostalBank;
    @BindView(R.id.et_postal_accout) EditText etPostalAccout;//提现账号
    @BindView(R.id.et_postal_value) EditText etPostalValue;//提现金额
    @BindView(R.id.btn_apply_postal) Button btnApplyPostal;//申请提现Button
    @BindView(R.id.tv_postal_total_money) TextView tvPostalTotalMoney;//可提现金额

    /**
     * Updated by the radio group listener; it decides whether validate requires a bank name and
     * how the submitted account string is built.
     */
    private PayType postalType=PayType.ZFB;//默认提现方式

    @Autowired
    String name;
    /**
     * Stays null until a balance callback runs; onBalanceFailed sets it to 0.
     */
    private Double totalMoney;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before the name label is set below, because name comes from the injected extra.
        ARouter.getInstance().inject(this);
        mobclickAgentCode="ST552";//设置友盟统计Code
        mToolBar.finish(this);
        tvPostalRealName.setText(StringUtils.replaceName(name));
    }

    @Override
    protected void initData() {
        showLoading();
        presenter.getBalance();
    }

    @Override
    public void setListener() {
        rgPostalType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // ZFB hides the bank row and needs only the account; YHK shows the row, and
                // validate then also requires a bank name.
                switch (i){
                    case R.id.rb_zf_pay:
                        postalType=PayType.ZFB;
                        etPostalAccout.setHint("请输入支付宝账号");
                        llPostalBank.setVisibility(View.GONE);
                        break;
                    case R.id.rb_bank_pay:
                        postalType=PayType.YHK;
                        etPostalAccout.setHint("请输入储蓄卡号");
                        llPostalBank.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        etPostalValue.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                // Drops any insertion that is exactly ".", so a typed decimal point never appears
                // and keyboard entries are whole numbers; longer pasted text passes unchanged.
                if(TextUtils.equals(".",charSequence)){
                    return "";
                }
                return charSequence;
            }
        }});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acticity_apply_postal;
    }

    @OnClick(R.id.btn_apply_postal)
    public void onViewClicked() {
        // validate returns true when a check fails, so the confirmation dialog opens only for a
        // form that passes every check.
        if(validate()){//表单验证
           return;
        }
        // %.0f formats the amount for the prompt only; clickRightButton parses the field again for
        // submission.
        DialogManager.getInstance().showAlertDialog(this,String.format("确认提现¥%.0f吗？",Float.valueOf(etPostalValue.getText().toString())),true, new  DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view, BaseDialog baseDialog) {
                hideLoading();
            }

            @Override
            public void clickRightButton(View view, BaseDialog baseDialog) {
                showLoading();
                String valueText=etPostalValue.getText().toString().trim();
                String account;
                if(PayType.ZFB==postalType){
                    account=etPostalAccout.getText().toString().trim();
                }else{
                    // A bank payout packs both fields into one string: bank "ABC" and card "6222"
                    // become "ABC,6222".
                    account=etPostalBankName.getText().toString().trim()+","+etPostalAccout.getText().toString().trim();
                }
                // The loading indicator shown above stays up until a presenter callback hides it.
                presenter.applyPostal(Double.valueOf(valueText),postalType,name,account);
            }
        });

    }

    /**
     * 表单验证
     */
    public boolean validate(){
        // Checks run in order and stop at the first failure with a toast: amount present, account
        // present, bank name for YHK, amount above 0, and amount not above totalMoney. With a
        // balance of 100, an entry of 150 passes the first four checks and stops at the last.
        String valueText=etPostalValue.getText().toString().trim();//提现金额
       if(TextUtils.isEmpty(valueText)){
           ToastUtil.showToast(this,"请输入提现金额");
           return true;
       }
       if(TextUtils.isEmpty(etPostalAccout.getText().toString().trim())){
           ToastUtil.showToast(this,"请输入提现账号");
           return true;
       }
       String bankName = etPostalBankName.getText().toString().trim();//开户银行
       if(postalType==PayType.YHK&&TextUtils.isEmpty(bankName)){
           ToastUtil.showToast(this,"请输入开户银行");
           return true;
       }
       if(Double.valueOf(valueText)<=0){
           ToastUtil.showToast(this,"提现金额需大于0元");
           return true;
       }
       if(Double.valueOf(valueText)>totalMoney){
           ToastUtil.showToast(this,"提现金额不能大于可提现余额");
         return true;
       }
        return false;
    }
    @Override
    public void onFailed(Call call, Throwable t, int errorCode, String msg) {

    }

    @Override
    public void onBindView(Object o) {
        ToastUtil.showToast(this,"申请提现成功");
        hideLoading();
        //发送EventBus
        EventBus.getDefault().postSticky(BalanceActivity.CASH_REQUEST_CODE);
        finish();
    }

    /**
     * 获取余额成功
     */
    @Override
    public void onBalanceSucess(Double totalMoney) {
        hideLoading();
        this.totalMoney=totalMoney;
        // apply_postal_money is used as a format string that takes the Double balance.
        tvPostalTotalMoney.setText(String.format(getString(R.string.apply_postal_money),totalMoney));
    }

    /**
     * 获取余额失败
     */
    @Override
    public void onBalanceFailed() {
        hideLoading();
        // Showing 0 keeps the label filled, and the upper-bound check in validate then rejects
        // every positive amount.
        totalMoney=0D;
        tvPostalTotalMoney.setText(String.format(getString(R.string.apply_postal_money),totalMoney));
    }
}
