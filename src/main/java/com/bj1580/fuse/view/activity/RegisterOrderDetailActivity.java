/*
 * Shows one enrollment order and runs the actions on it: cancel, pay, refund request, share and
 * opening the agreement. initData shows loading and asks the presenter for the order with the
 * injected id. The presenter answers through onBindView, which stores the order in detail, starts
 * the bank-card query and sets the bottom buttons from the order status and business status. The
 * button clicks then read the tags set there to choose between the refund screen and cancel or
 * pay. Payment runs from the pay-type dialog to onDialogCommitClick, then onOrderPayParamsSucess,
 * then the PayResponseListener callbacks, and a successful payment reloads the order. The screen
 * also reloads after a cancel, after a refund result, and after an order notification received
 * while it is in the foreground.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BankCardBean;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.BaseOrderDetail;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.PayTypeBean;
import com.bj1580.fuse.bean.ShareData;
import com.bj1580.fuse.bean.register.RegisterOrderDetail;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.global.OnShareClickListenerImpl;
import com.bj1580.fuse.model.OrderPayModel;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.presenter.RegisterOrderDetailPresenter;
import com.bj1580.fuse.utils.PayFactory;
import com.bj1580.fuse.utils.PayTypeService;
import com.bj1580.fuse.view.inter.IRegisterOrderDetailView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ListDialog;
import com.bj1580.fuse.view.widget.RegisterSucessShareDialog;
import com.bj1580.fuse.view.widget.ShareDialog;
import com.synedex.paymodule.PayResponseListener;
import com.synedex.paymodule.PayType;
import com.synedex.paymodule.ThirdPayRequest;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@Route(path = "/activity/registerOrderDetail", extras = 1)
public class RegisterOrderDetailActivity extends BaseActivity<RegisterOrderDetailPresenter, IRegisterOrderDetailView> implements
        IRegisterOrderDetailView<RegisterOrderDetail>, ListDialog.OnCommitClickListener, PayResponseListener,
        OrderPayModel.OrderPayInfoListener {
    /**
     * Request code for the refund screen; onActivityResult reloads the order only when that screen
     * returns with this code and RESULT_OK.
     */
    private static final int REQUEST_REFUND = 1111;
    private static final int BTN_PAY_EVALUATION = 2;  // 支付取消，评价退款
    /**
     * Has the same value, 2, as BTN_PAY_EVALUATION, so a tag of 2 on either bottom button sends
     * its click to the refund screen instead of cancel or pay.
     */
    private static final int BTN_CANCEL_REFUND = BTN_PAY_EVALUATION;//取消，我不满意，退款
    @BindView(R.id.tool_bar_enrollment_detail)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tv_register_order_status)
    TextView tvEnrollmentStatus;
    @BindView(R.id.tv_order_event_time)
    TextView tvEnrollmentEventTime;
    @BindView(R.id.rl_register_order_class_type)
    RelativeLayout rlEnrollmentClassType;
    @BindView(R.id.tv_register_order_class_name)
    TextView tvEnrollmentClassName;
    @BindView(R.id.tv_register_order_class_type)
    TextView tvEnrollmentClassType;
    @BindView(R.id.tv_register_order_price)
    TextView tvEnrollmentPrice;
    @BindView(R.id.tv_register_order_num)
    TextView tvEnrollmentNo;
    @BindView(R.id.tv_enrollment_name)
    TextView tvEnrollmentName;
    @BindView(R.id.tv_enrollment_card_no)
    TextView tvEnrollmentCardNo;
    @BindView(R.id.tv_enrollment_phone)
    TextView tvEnrollmentPhone;
    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_enrollment_total_price)
    TextView tvEnrollmentTotalPrice;
    @BindView(R.id.rl_pay_type)
    RelativeLayout rlPayType;
    @BindView(R.id.tv_enrollment_pay_type)
    TextView tvEnrollmentPayType;
    @BindView(R.id.rl_register_order_detail_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tvRegisterOrderActPriceTitle)
    TextView tvEnrollmentActPriceTitle;
    @BindView(R.id.tv_enrollment_coupon)
    TextView tvEnrollmentCoupon;
    @BindView(R.id.tvRegisterOrderActPrice)
    TextView tvEnrollmentActPrice;
    @BindView(R.id.btn_enrollment_cancel)
    Button btnEnrollmentCancle;
    @BindView(R.id.btn_enrollment_pay)
    Button btnEnrollmentPay;
    @BindView(R.id.rl_register_order_detail_bottom)
    LinearLayout rlEnrollmentDetailBottom;
    @BindView(R.id.ibtn_order_detail_share)
    ImageButton ibtnShare;
    @BindView(R.id.tvTheoreticalFee)
    TextView tvTheoreticalFee;
    @BindView(R.id.tvOperatingFee)
    TextView tvOperatingFee;
    @BindView(R.id.tvOtherFee)
    TextView tvOtherFee;
    /**
     * Order id filled from the intent by ARouter.inject in initView; every reload through initData
     * queries it, and order notifications are matched against it.
     */
    @Autowired
    long id;
    /**
     * Order from the last onBindView; the click handlers and the bank-card query read its order
     * id, order number, bank id and agreement URL.
     */
    private RegisterOrderDetail detail;
    /**
     * Share dialog, built on first use by showShareDialog and reused after that; onDestroy
     * releases it and clears the field.
     */
    private RegisterSucessShareDialog dialog;
    /**
     * 支付
     */
    private ThirdPayRequest pay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_order_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.onDestory();
            dialog = null;
        }
        // Detaching the listener means the last payment request no longer reports to this
        // destroyed activity.
        PayTypeService.newInstance.destory();
        if (pay != null) {
            pay.unregisterPayResponseListener();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration lasts only while the screen is visible, so order notifications arrive only
        // in the foreground; onPause must unregister to balance this call.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderNotification(BaseOrderDetail notification) {
        // A null order id is skipped before it is unboxed; only a notification for the shown order
        // clears the push notifications and reloads the screen.
        if (notification.getOrderId() != null && id == notification.getOrderId()) {
            PushServiceFactory.getCloudPushService().clearNotifications();
            id = notification.getOrderId();
            initData();
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Injection fills id from the intent, and initData then sends that id to the presenter.
        ARouter.getInstance().inject(this);
        mToolBar.finish(this);
    }

    @Override
    protected void initData() {
        // The loading indicator shown here is hidden by onBindView on success or by onFailed on
        // failure.
        showLoading();
        presenter.getRegisterOrderDetail(id);
    }

    @OnClick({R.id.btn_enrollment_cancel, R.id.btn_enrollment_pay, R.id.ibtn_order_detail_share, R.id.ll_show_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_enrollment_cancel:
                // A tag of 2 is set on this button only for DONE orders whose business status is
                // ARCHIVE or DONE, where it opens the refund screen; with no tag it asks for
                // confirmation and then cancels.
                if (view.getTag() != null && BTN_CANCEL_REFUND == (int) view.getTag()) {
                    ARouter.getInstance().build("/activity/refund").withLong("orderId", detail.getOrderId()).navigation(this, REQUEST_REFUND);
                } else {
                    showCancelDialog();
                }
                break;
            case R.id.btn_enrollment_pay:
                // A tag of 2 is set for PAID orders in the REGISTER through DONE business
                // statuses, where this button reads "中途退学" and opens the refund screen; otherwise
                // it opens the pay-type dialog, whose confirm button calls onDialogCommitClick.
                if (view.getTag() != null && BTN_PAY_EVALUATION == (int) view.getTag()) {
                    ARouter.getInstance().build("/activity/refund").withLong("orderId", detail.getOrderId()).navigation(this, REQUEST_REFUND);
                } else {
                    PayTypeService.newInstance.showPayTypeDialogAndGetPayTypeList(this,
                            OrderAndCouponType.ENROLLMENT, detail.getOrderNum(), this);
                }
                break;
            case R.id.ibtn_order_detail_share:
                // The loading indicator stays on until onGetShareDataSucess hides it and opens the
                // share dialog.
                showLoading();
                presenter.getShareData();
                break;
            case R.id.ll_show_agreement:
                // Opens the agreement screen with the protocol URL of the bound order.
                ARouter.getInstance().build("/activity/electron/agreement")
                        .withString("protocolUrl", detail.getProtocolUrl())
                        .navigation();
                break;

            default:
                break;
        }
    }

    public void showCancelDialog() {
        // The right button shows loading and asks the presenter to cancel, which answers through
        // onOrderCancelSucess or onOrderCancelFaile; the left button only hides loading.
        DialogManager.getInstance().showAlertDialog(RegisterOrderDetailActivity.this, "确认取消订单？", true, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View v, BaseDialog dialog) {
                hideLoading();
            }

            @Override
            public void clickRightButton(View v, BaseDialog dialog) {
                showLoading();
                presenter.cancelOrder(detail.getOrderId(), OrderAndCouponType.ENROLLMENT);
            }
        });
    }

    /**
     * 类型选择Dialog，点击确定之后
     *
     * @param dialog
     *         ListDialog实例
     */
    @Override
    public void onDialogCommitClick(ListDialog dialog) {
        // A null selection does nothing.
        PayTypeBean selcletPayType = PayTypeService.newInstance.getCurrentSelcletPayType();
        if (selcletPayType != null) {
            // The OTHER pay type is only paid at the driving school, so it gets a one-button
            // notice; any other type requests payment parameters for this order, and they return
            // through onOrderPayParamsSucess.
            if (selcletPayType.getPayType() == PayType.OTHER) {
                DialogManager.getInstance().showOneBtnDialog(
                        RegisterOrderDetailActivity.this,
                        "请到驾校支付学车费用",
                        "确认",
                        true,
                        view -> DialogManager.getInstance().dismissDialog());
            } else {
                new PayFactory().getPayParams(selcletPayType.getPayType(),
                        detail.getOrderId(), RegisterOrderDetailActivity.this);
            }
        }
    }

    @Override
    public void onBindView(RegisterOrderDetail result) {
        // detail must be assigned before queryBankCardInfoById, which reads the bank id from it.
        detail = result;
        queryBankCardInfoById();
        BaseOrderDetail.BusinessStatus entry = result.getBusinessStatus();
        // Title of the actual-price row: "需付款：" by default, switched to "实付" for PAID and REFUND
        // orders.
        String text = "需付款：";
        //刷新订单状态
        BaseOrderDetail.OrderStatus status = result.getOrderOrderStatus();
        tvEnrollmentNo.setText(presenter.getOrderNum());

        tvTheoreticalFee.setText("¥" + result.getTheoryPrice());
        tvOperatingFee.setText("¥" + result.getCarPrice());
        tvOtherFee.setText("¥" + result.getOutherPrice());
        // Example: a PAID order with business status CONSIGN shows the bottom bar, hides cancel,
        // and turns the pay button into "中途退学" with tag 2. A PAID order with UNHANDLED status
        // keeps only cancel. REFUND and unmatched statuses leave the bar's visibility as the
        // layout or an earlier bind left it.
        switch (status) {
            case UNPAID:
                rlEnrollmentDetailBottom.setVisibility(View.VISIBLE);
                break;
            case PAID:
                text = "实付";
                if (BaseOrderDetail.BusinessStatus.UNHANDLED == entry) {
                    rlEnrollmentDetailBottom.setVisibility(View.VISIBLE);
                    btnEnrollmentPay.setVisibility(View.GONE);
                } else if (BaseOrderDetail.BusinessStatus.REGISTER == entry
                        || BaseOrderDetail.BusinessStatus.UNCONSIGN == entry
                        || BaseOrderDetail.BusinessStatus.CONSIGN == entry
                        || BaseOrderDetail.BusinessStatus.ARCHIVE == entry
                        || BaseOrderDetail.BusinessStatus.DONE == entry) {
                    rlEnrollmentDetailBottom.setVisibility(View.VISIBLE);
                    btnEnrollmentCancle.setVisibility(View.GONE);
                    btnEnrollmentPay.setVisibility(View.VISIBLE);
                    btnEnrollmentPay.setText("中途退学");
                    btnEnrollmentPay.setTag(BTN_CANCEL_REFUND);
                } else {
                    rlEnrollmentDetailBottom.setVisibility(View.GONE);
                }
                break;
            case CANCEL:
                rlEnrollmentDetailBottom.setVisibility(View.GONE);
                tvEnrollmentStatus.setTextColor(getResources().getColor(R.color.gray66));
                break;
            case REFUND:
                //已退款
                text = "实付";
                tvEnrollmentStatus.setTextColor(getResources().getColor(R.color.gray66));
                break;
            case DONE:
                if (BaseOrderDetail.BusinessStatus.ARCHIVE == entry
                        || BaseOrderDetail.BusinessStatus.DONE == entry) {
                    rlEnrollmentDetailBottom.setVisibility(View.VISIBLE);
                    btnEnrollmentPay.setVisibility(View.GONE);
                    btnEnrollmentCancle.setTag(BTN_PAY_EVALUATION);
                    btnEnrollmentCancle.setText("我不满意");
                } else {
                    rlEnrollmentDetailBottom.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // The coupon row shows only when getOrderMagicValue is nonzero, and the pay-type row only
        // when the pay-type description is non-empty.
        rlCoupon.setVisibility(result.getOrderMagicValue() == 0 ? View.GONE : View.VISIBLE);
        rlPayType.setVisibility(TextUtils.isEmpty(result.getOrderPayTypeDescription()) ? View.GONE : View.VISIBLE);
        tvEnrollmentPayType.setText(result.getOrderPayTypeDescription());
        tvEnrollmentActPriceTitle.setText(text);
        tvEnrollmentEventTime.setText(presenter.getOrderEventTime());
        tvEnrollmentStatus.setText(presenter.getOrderOrderStatusDescription());
        tvEnrollmentClassName.setText(presenter.getClassTypeName());
        tvEnrollmentClassType.setText(presenter.getDrivingpermitted());
        tvEnrollmentPrice.setText(presenter.getOrderMoney());
        tvEnrollmentName.setText(presenter.getName());
        tvEnrollmentCardNo.setText(presenter.getCardCode());
        tvEnrollmentPhone.setText(presenter.getPhone());
        tvEnrollmentTotalPrice.setText(presenter.getOrderMoney());
        tvEnrollmentCoupon.setText(presenter.getOrderMagicValue());
        // The actual price comes straight from the order; the other amounts and texts are
        // formatted by the presenter.
        tvEnrollmentActPrice.setText("¥" + result.getOrderActMoneyStr());
        hideLoading();
    }


    @Override
    public void onFailed(Call call, Throwable t, int errorCode, String msg) {
        hideLoading();
    }

    @Override
    public void onOrderCancelSucess() {
        initData();
        EventBus.getDefault().postSticky(new BaseOrderDetail());
    }

    @Override
    public void onOrderCancelFaile(String message) {
        hideLoading();
    }

    @Override
    public void onGetShareDataSucess(ShareData result) {
        hideLoading();
        if (result != null) {
            showShareDialog(result);
        }
    }

    @Override
    public void onGetShareDataFaile() {

    }

    //==============================================支付===============================================
    @Override
    public void onOrderPayParamsSucess(PayType payType, String params) {
        // Any earlier payment request is detached first, so only the newest one reports to this
        // activity.
        if (pay != null) {
            pay.unregisterPayResponseListener();
        }
        // The listener is registered before the request is sent, and the results come back through
        // onPaySucess, onPayCancle or onPayFaile.
        pay = PayFactory.createPay(this, payType, this);
        pay.registerPayResponseListener();
        pay.setRquestParams(params);
        pay.sendRequest();
    }

    @Override
    public void onOrderPaySucess(PayType type, String message) {
        hideLoading();
        initData();
    }

    @Override
    public void onPayStart() {

    }

    @Override
    public void onOrderPayFaile() {
        hideLoading();
    }

    @Override
    public void onPaySucess() {
        // Third-party payment finished; the order is reloaded so the status and the bottom buttons
        // match the new state.
        initData();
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
     * 退款页返回后刷新订单详情
     *
     * @param requestCode 请求类型
     * @param resultCode  返回类型
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK so share callbacks complete, whether or not
        // it came from the refund screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only a refund screen that returns RESULT_OK reloads the order; a cancelled refund leaves
        // the screen as it was.
        if (REQUEST_REFUND == requestCode && RESULT_OK == resultCode) {
            initData();
        }
    }

    private void showShareDialog(ShareData result) {
        if (dialog == null) {
            dialog = new RegisterSucessShareDialog(this);
        }
        // The top and bottom images are refreshed from the latest share data each time, even when
        // the dialog is reused.
        dialog.setImageTopAndBottom(result.getAlertPicture());
        // Tapping share builds a web link from the share data, with the launcher icon as its
        // thumbnail, and opens the platform picker; a successful share closes the outer dialog and
        // shows a toast.
        dialog.setOnShareClickListener(view -> {
            UMImage image = new UMImage(RegisterOrderDetailActivity.this, R.mipmap.ic_launcher);
            UMWeb web = new UMWeb(result.getUrl());
            web.setTitle(result.getTitle());//标题
            web.setThumb(image);  //缩略图
            web.setDescription(result.getContent());//描述
            ShareAction shareAction = new ShareAction(RegisterOrderDetailActivity.this).withMedia(web);
            ShareDialog shareDialog = new ShareDialog(RegisterOrderDetailActivity.this);
            shareDialog.setOnShareClickListener(new OnShareClickListenerImpl(this, shareDialog, shareAction) {
                @Override
                public void onResult(SHARE_MEDIA arg0) {
                    RegisterOrderDetailActivity.this.dialog.dismiss();
                    ToastUtil.showToast(RegisterOrderDetailActivity.this, "分享成功");
                }
            });
            shareDialog.show();
        });
        dialog.show();
    }

    /**
     * 根据id获取银行卡信息
     */
    private void queryBankCardInfoById() {
        showLoading();
        // With no network, shows a toast and the error view and sends no request.
        if (!NetworkUtil.isNetworkAvaliable(this)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }
        // The request body is the JSON of {"id": bank id}, posted to the single-bank-card
        // endpoint; on success the bank name and code are filled, and a null card leaves both as
        // they were.
        Map<String, Object> map = new HashMap<>();
        map.put("id", detail.getBankId());
        EcarCallBack<BaseBean, BankCardBean> callBack = new EcarCallBack<BaseBean, BankCardBean>() {
            @Override
            protected void onSucess(BankCardBean bankCardBean) {
                hideLoading();
                if (bankCardBean != null) {
                    tvBankName.setText(bankCardBean.getBankName());
                    tvBankCode.setText(bankCardBean.getBankCode());
                }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                hideLoading();
            }
        };
        HttpUtils.getInstance().getCall("/act/bankCard/getOneBankCard", GsonUtil.Map2Json(map), callBack);
    }
}
