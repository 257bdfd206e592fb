/*
 * Shows one placed order for review and drives its payment. The order arrives through ARouter
 * injection into detail, and initView injects it before setUpData fills the screen from it. The
 * activation button opens a pay-type dialog. Confirming the dialog asks PayFactory for pay
 * parameters, and onOrderPayParamsSucess then builds a ThirdPayRequest, registers this activity
 * for its result and sends it. Success on either path opens the success screen and finishes; the
 * back key or the toolbar's left button leads to the order detail screen and also finishes this
 * one.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.PayTypeBean;
import com.bj1580.fuse.bean.WellCardOrderDetail;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.model.OrderPayModel;
import com.bj1580.fuse.utils.PayFactory;
import com.bj1580.fuse.utils.PayTypeService;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ListDialog;
import com.synedex.paymodule.PayResponseListener;
import com.synedex.paymodule.PayType;
import com.synedex.paymodule.ThirdPayRequest;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.ToastUtil;

/**
 * Other screens open this activity by this path and must pass a WellCardOrderDetail under the key
 * wellCardOrderDetail, or detail stays null.
 */
@Route(path = "/activity/wellCardConfirm", extras = 1)
public class WellCardOrderConfirmActivity extends BaseActivity implements ListDialog.OnCommitClickListener, PayResponseListener, OrderPayModel.OrderPayInfoListener {
    @BindView(R.id.tool_bar_well_card_order_detail)
    GuaguaToolBar mToolBar;
    @BindView(R.id.image_well_card_thumb)
    ImageView imageWellCardThumb;
    @BindView(R.id.tv_well_card_order_detail_name)
    TextView tvWellCardOrderDetailName;
    @BindView(R.id.tv_well_card_order_expiry_date)
    TextView tvWellCardOrderExpiryDate;
    @BindView(R.id.tv_well_card_order_detail_coupon)
    TextView tvWellCardOrderDetailCoupon;
    @BindView(R.id.tv_well_card_order_detail_act_price)
    TextView tvWellCardOrderDetailActPrice;
    @BindView(R.id.tv_well_card_order_detail_username)
    TextView tvWellCardOrderDetailUsername;
    @BindView(R.id.tv_well_card_order_detail_phone)
    TextView tvWellCardOrderDetailPhone;
    @BindView(R.id.tv_well_card_order_detail_card)
    TextView tvWellCardOrderDetailCard;
    @BindView(R.id.tv_well_card_order_detail_school)
    TextView tvWellCardOrderDetailSchool;
    @BindView(R.id.tv_well_card_order_total_price)
    TextView tvWellCardOrderTotalPrice;
    @BindView(R.id.btn_well_card_apply_activation)
    Button btnApplyActivation;
    @BindView(R.id.tv_well_card_order_price)
    TextView tvWellCardOrderPrice;
    @BindView(R.id.tv_wellcard_order_num)
    TextView tvWellCardOrderNum;
    /**
     * Filled by ARouter.inject in initView, not by the view binding; every method that reads
     * detail relies on that injection having run.
     */
    @Autowired(name = "wellCardOrderDetail")
    WellCardOrderDetail detail;
    @BindView(R.id.rl_wellcard_order_detail_coupon)
    RelativeLayout rlWellcardOrderDetailCoupon;
    @BindView(R.id.tv_order_event_time)
    TextView tvOrderEventTime;
    /**
     * Holds the latest payment request so that a retry can unregister the previous one's listener
     * and onDestroy can unregister the last.
     */
    private ThirdPayRequest pay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_well_card_order_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Injection must come before setUpData, which reads detail on its first line.
        ARouter.getInstance().inject(this);
        mToolBar.setTitle(R.string.confirm_activation);
        btnApplyActivation.setVisibility(View.VISIBLE);
        mToolBar.getRightBtn().setVisibility(View.GONE);
        setUpData();
    }

    private void setUpData() {
        //如果优惠金额为0的话，隐藏
        int coupon = detail.getOrderMagicValue().doubleValue() == 0 ? View.GONE : View.VISIBLE;
        // The discount is compared exactly to zero, so 0.00 hides the row and any nonzero amount,
        // such as 0.01, shows it.
        rlWellcardOrderDetailCoupon.setVisibility(coupon);
        // The payable line is built from getOrderActMoneyStr through getTotalPrice, while the
        // total row further down uses getOrderMoneyStr.
        tvWellCardOrderDetailActPrice.setText(getTotalPrice(R.string.may_pay));
        tvWellCardOrderNum.setText(detail.getOrderNum());
        GlideImgManager.getInstance().loadImageView(this, detail.getImages(), imageWellCardThumb);
        tvWellCardOrderDetailName.setText(detail.getInsuranceProductName());
        tvWellCardOrderExpiryDate.setText(String.format(getString(R.string.well_card_validTime), detail.getValidTime()));
        String price_city = detail.getOrderMoneyStr();
        // The currency sign is prepended to the amount and the bare amount is passed as the
        // keyword, so changeKeyWordColor styles only the number part; this call passes 0 as the
        // color, unlike getTotalPrice.
        String price = "¥"+price_city;
        tvWellCardOrderPrice.setText(StringUtils.changeKeyWordColor(0,new float[] {1.5f},price,price_city));
        tvWellCardOrderDetailUsername.setText(detail.getUserName());
        tvWellCardOrderDetailPhone.setText(detail.getPhone());
        tvWellCardOrderDetailCard.setText(detail.getCardCode());
        tvWellCardOrderDetailSchool.setText(detail.getSchoolName());
        tvOrderEventTime.setText(detail.getLogStr());
        tvWellCardOrderTotalPrice.setText("¥" + detail.getOrderMoneyStr());
        tvWellCardOrderDetailCoupon.setText("-¥" + detail.getOrderMagicValueStr());

    }

    @Override
    public void setListener() {
        mToolBar.setLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWellCardOrderDetail();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the default handling does not also run; any
        // other key falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            openWellCardOrderDetail();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the detail screen for this order's id, then finishes so this screen is not left
     * beneath it.
     */
    public void openWellCardOrderDetail() {
        ARouter.getInstance().build("/activity/wellCardOrderDetail")
                .withLong("id", detail.getOrderId())
                .navigation();
        finish();
    }

    /**
     * Formats the string resource with the currency-prefixed actual amount and then colors that
     * substring with text_price. For example, an amount string of 99.00 becomes ¥99.00, is
     * inserted at the template's placeholder, and only that ¥99.00 part is styled. The resource
     * must contain a single string placeholder.
     */
    public CharSequence getTotalPrice(@StringRes int res) {
        String priceStr = "¥" + detail.getOrderActMoneyStr();
        String totalPrice = String.format(FuseApplication.mContext.getResources().getString(res), priceStr);
        return StringUtils.changeKeyWordColor(FuseApplication.mContext.getResources().getColor(R.color.text_price),
                new float[]{1.5f}, totalPrice, priceStr);
    }

    @OnClick(R.id.btn_well_card_apply_activation)
    public void onViewClicked() {
        mobclickAgentEvent("ST337121");
        showPayDialog();
    }

    private void showPayDialog() {
        // Passes the order number and this activity as the commit listener, which brings the
        // user's choice back to onDialogCommitClick.
        PayTypeService.newInstance.showPayTypeDialogAndGetPayTypeList(this, OrderAndCouponType.INSURANCE,
                detail.getOrderNum(), this);
    }

    @Override
    public void onDialogCommitClick(ListDialog dialog) {
        // If no pay type is selected, the commit does nothing; otherwise the parameter request
        // reports back to this activity through onOrderPayParamsSucess or onOrderPayFaile.
        PayTypeBean payTypeBean = PayTypeService.newInstance.getCurrentSelcletPayType();
        if (payTypeBean != null) {
            new PayFactory().getPayParams(payTypeBean.getPayType(), detail.getOrderId(), this);
        }
    }

    @Override
    public void onOrderPayParamsSucess(PayType payType, String payParams) {
        if (pay != null) {
            pay.unregisterPayResponseListener();
        }
        pay = PayFactory.createPay(this, payType, this);
        pay.registerPayResponseListener();
        pay.setRquestParams(payParams);
        pay.sendRequest();
    }

    @Override
    public void onOrderPaySucess(PayType payType, String payParams) {
        hideLoading();
        ARouter.getInstance().build("/activity/wellCardSucess")
                .navigation();
        finish();
    }

    @Override
    public void onOrderPayFaile() {
        hideLoading();
    }

    @Override
    public void onPayStart() {

    }

    @Override
    public void onPaySucess() {
        hideLoading();
        ARouter.getInstance().build("/activity/wellCardSucess")
                .navigation();
        finish();
    }

    @Override
    public void onPayCancle() {
        hideLoading();
    }

    @Override
    public void onPayFaile(String label) {
        // The failure label from the pay module is shown to the user as is.
        hideLoading();
        ToastUtil.showToast(this, label);
    }
    @Override
    protected void onDestroy() {
        // Releases the PayTypeService instance's state and detaches from any pending payment, so a
        // result that comes later is not delivered to this destroyed activity.
        super.onDestroy();
        PayTypeService.newInstance.destory();
        if (pay != null) {
            pay.unregisterPayResponseListener();
        }
    }
}
