/*
 * Pay-now screen for a registration order handed in through ARouter. initView fills in the order
 * summary and the fee breakdown from registerOrderDetail, and initData fetches the user's bank
 * card so it can be shown. The pay button opens PayTypeService's pay-type dialog. When the user
 * commits a choice, PayType.OTHER shows a notice and then goes to the success screen. Any other
 * pay type asks PayFactory for pay parameters; these come back through onOrderPayParamsSucess,
 * which starts a ThirdPayRequest whose outcome arrives through the PayResponseListener callbacks.
 * Both the back key and the toolbar back button open the order detail screen instead of just
 * closing this one.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BankCardBean;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.PayTypeBean;
import com.bj1580.fuse.bean.register.RegisterOrderDetail;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.model.OrderPayModel;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.utils.PayFactory;
import com.bj1580.fuse.utils.PayTypeService;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ListDialog;
import com.synedex.paymodule.PayResponseListener;
import com.synedex.paymodule.PayType;
import com.synedex.paymodule.ThirdPayRequest;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.DialogManager;

import java.util.List;

import retrofit2.Call;

/**
 * 报名立即支付页面
 */
@Route(path = "/activity/confirm_pay", extras = 1)
public class RegisterConfirmPayActivity extends BaseActivity implements ListDialog.OnCommitClickListener, PayResponseListener, OrderPayModel.OrderPayInfoListener {

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tool_bar_confirm_pay)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class_type)
    TextView tvClassType;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_resgister_total_price)
    TextView tvTotalPriceTitle;
    @BindView(R.id.tvResgisterTotalPrice)
    TextView tvPayPrice;//需支付的价格
    @BindView(R.id.tvTheoreticalFee)
    TextView tvTheoreticalFee;//理论课学费
    @BindView(R.id.tvOtherFee)
    TextView tvOtherFee; //其他费用
    @BindView(R.id.tvOperatingFee)
    TextView tvOperatingFee;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;//报名银行名称
    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;//报名银行卡号
    @BindView(R.id.btn_confirm_pay)
    Button btnConfirmPay;
    /**
     * Set by ARouter injection. initView reads it directly, so injection has to succeed before the
     * page can be filled.
     */
    @Autowired
    RegisterOrderDetail registerOrderDetail;

    @Autowired
    String schoolIntroduction;

    @BindView(R.id.rl_confirm_pay_coupon)
    RelativeLayout rlConfirmPayCoupon;

    private ImageButton leftImageBtn;

    /**
     * The current third-party pay request. It is kept so its response listener can be unregistered
     * when the request is replaced or when the activity is destroyed.
     */
    private ThirdPayRequest pay;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // PayTypeService is reached through the static newInstance, so its state is released here
        // when the screen goes away.
        PayTypeService.newInstance.destory();
        if (pay != null) {
            //卸载支付监听
            pay.unregisterPayResponseListener();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Injection must come first, because every setText below reads registerOrderDetail or
        // schoolIntroduction.
        ARouter.getInstance().inject(this);
        // Stored so setListener can attach back navigation to this button, which means setListener
        // depends on initView having already run.
        leftImageBtn = mToolBar.getLeftImageBtn();
        leftImageBtn.setVisibility(View.VISIBLE);

        //页面数据设置
        showLoading();
        tvOrderNo.setText(String.valueOf(registerOrderDetail.getOrderNum()));
        tvClassName.setText(registerOrderDetail.getSchoolName() + "-" + registerOrderDetail.getClassTypeName());
        tvClassType.setText(registerOrderDetail.getDrivingpermitted());
        tvDes.setText(schoolIntroduction);
        tvName.setText(registerOrderDetail.getName());
        tvCardNo.setText(registerOrderDetail.getCardCode());
        tvPhone.setText(registerOrderDetail.getPhone());
        tvTotalPrice.setText("¥" + registerOrderDetail.getOrderMoneyStr());
        // The coupon row keeps its layout visibility when the discount value is 0 and is made
        // visible only for a nonzero discount, shown as "- ¥ " followed by the discount string.
        if (registerOrderDetail.getOrderMagicValue() != 0) {
            rlConfirmPayCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText("- ¥ " + registerOrderDetail.getOrderMagicValueStr());
        }
        // The amount due comes from getOrderActMoneyStr, which is a different value from the order
        // total shown in tvTotalPrice above.
        String totalPrice = "¥" + registerOrderDetail.getOrderActMoneyStr();
        tvTotalPriceTitle.setText("需付款");
        tvPayPrice.setText(totalPrice);
        tvTheoreticalFee.setText("¥" + registerOrderDetail.getTheoryPrice());
        tvOperatingFee.setText("¥" + registerOrderDetail.getCarPrice());
        tvOtherFee.setText("¥" + registerOrderDetail.getOutherPrice());
        hideLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_pay;
    }

    @Override
    protected void initData() {
        /**
         * 获取银行信息
         */
        queryBankCardInfo();
    }

    @Override
    public void setListener() {
        leftImageBtn.setOnClickListener(view -> {
            gotoRegisterOrderDetail();
        });
    }

    @OnClick(R.id.btn_confirm_pay)
    void confirmPay() {
        //订单支付
        PayTypeService.newInstance.showPayTypeDialogAndGetPayTypeList(this, OrderAndCouponType.ENROLLMENT, registerOrderDetail.getOrderNum(), this);
    }

    @Override
    public void onDialogCommitClick(ListDialog dialog) {
        dialog.dismiss();
        // The selected pay type is held by PayTypeService, not by the dialog. If nothing is
        // selected, the dialog just closes and nothing else happens.
        PayTypeBean payTypeBean = PayTypeService.newInstance.getCurrentSelcletPayType();
        if (payTypeBean != null) {
            // PayType.OTHER skips online payment. Once the user acknowledges the notice, the
            // success screen opens with the order id and this screen closes.
            if (payTypeBean.getPayType() == PayType.OTHER) {
                DialogManager.showOneBtnDialog1(this, "请到驾校支付学车费用", "确认", false, view -> {
                    //跳转到报名成功界面
                    ARouter.getInstance().build("/activity/register_sucess")
                            .withLong("id", registerOrderDetail.getOrderId())
                            .navigation();
                    finish();
                });
            } else {
                PayFactory payFactory = new PayFactory();
                // Pay parameters are fetched asynchronously. On success they come back through
                // onOrderPayParamsSucess, with this activity as the listener.
                payFactory.getPayParams(payTypeBean.getPayType(), registerOrderDetail.getOrderId(), this);
            }
        }
    }

    @Override
    public void onOrderPayParamsSucess(PayType payType, String payParams) {
        // A previous request's listener is unregistered before the request is replaced, so a
        // second pay attempt does not leave two listeners reporting results.
        if (pay != null) {
            pay.unregisterPayResponseListener();
        }
        pay = PayFactory.createPay(this, payType, this);
        // The listener is registered before sendRequest so that the outcome of this request cannot
        // be missed.
        pay.registerPayResponseListener();
        pay.setRquestParams(payParams);
        pay.sendRequest();
    }


    @Override
    public void onOrderPayFaile() {
    }

    /**
     * Like onPaySucess, this ends on the success screen; gotoRegisterSucess also hides loading.
     */
    @Override
    public void onOrderPaySucess(PayType payType, String payResult) {
        hideLoading();
        gotoRegisterSucess();
    }

    @Override
    public void onPayStart() {

    }

    @Override
    public void onPaySucess() {
        gotoRegisterSucess();
    }

    @Override
    public void onPayCancle() {
        hideLoading();
        ToastUtil.showToast(this, "支付取消");
    }

    @Override
    public void onPayFaile(String message) {
        hideLoading();
        ToastUtil.showToast(this, message);
    }

    /**
     * Opens the success screen with the order id, then closes this screen so that pressing back
     * does not return to it.
     */
    public void gotoRegisterSucess() {
        hideLoading();
        ARouter.getInstance().build("/activity/register_sucess").withLong("id", registerOrderDetail.getOrderId()).navigation();
        finish();
    }

    /**
     * Used by both the toolbar back button and the hardware back key.
     */
    public void gotoRegisterOrderDetail() {
        ARouter.getInstance().build("/activity/registerOrderDetail").withLong("id", registerOrderDetail.getOrderId()).navigation();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default back handling does not also run;
        // other keys keep their default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            gotoRegisterOrderDetail();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 查询银行卡数据
     */
    private void queryBankCardInfo() {
        // Without a network, the error view replaces the page and no request is sent.
        if (!NetworkUtil.isNetworkAvaliable(this)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }
        EcarCallBack<BaseBean, List<BankCardBean>> callBack = new EcarCallBack<BaseBean, List<BankCardBean>>() {
            @Override
            protected void onSucess(List<BankCardBean> bankCardBeans) {
                hideLoading();
                // A null or empty list leaves the bank rows as laid out; otherwise only the first
                // card is shown.
                if (bankCardBeans == null || bankCardBeans.size() == 0) {
                    return;
                }
                BankCardBean bankCardBean = bankCardBeans.get(0);
                tvBankName.setText(bankCardBean.getBankName());
                tvBankCode.setText(bankCardBean.getBankCode());
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String errorMsg) {
                hideLoading();
            }
        };

        HttpUtils.getInstance().getCall("/act/bankCard/getBankCard", "", callBack);
    }
}
