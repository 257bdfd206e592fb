/*
 * Shows one card order's details, identified by the routed `id`, and runs the order's cancel, pay
 * and allowance actions. initData shows loading and asks the presenter for the detail. The
 * presenter answers through onBindView, which stores it in `detail`, and setUpData renders it.
 * Paying goes from the pay-type dialog (PayTypeService) to onDialogCommitClick, then PayFactory
 * parameters, then a ThirdPayRequest whose callbacks reload the page on success. The page also
 * reloads after a successful cancel and when an EventBus order event for the same `id` arrives
 * while it is visible.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseOrderDetail;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.PayTypeBean;
import com.bj1580.fuse.bean.WellCardOrderDetail;
import com.bj1580.fuse.model.OrderPayModel;
import com.bj1580.fuse.presenter.WellCardOrderDetailPresenter;
import com.bj1580.fuse.utils.PayFactory;
import com.bj1580.fuse.utils.PayTypeService;
import com.bj1580.fuse.view.inter.IOrderDetailView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ListDialog;
import com.synedex.paymodule.PayResponseListener;
import com.synedex.paymodule.PayType;
import com.synedex.paymodule.ThirdPayRequest;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.baseapp.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@Route(path = "/activity/wellCardOrderDetail", extras = 1)
public class WellCardOrderDetailActivity extends BaseActivity<WellCardOrderDetailPresenter, IOrderDetailView> implements IOrderDetailView<WellCardOrderDetail>, ListDialog.OnCommitClickListener, PayResponseListener, OrderPayModel.OrderPayInfoListener {
    /**
     * Tag value put on btnOrderPay by setUpData; payBtnThreeType treats any non-null tag as "open
     * the allowance page" instead of paying.
     */
    private static final int APPLY_ALLOWANCE = 1;
    @BindView(R.id.tool_bar_well_card_order_detail)
    GuaguaToolBar mToolBar;

    @BindView(R.id.tv_wellcard_order_num)

    TextView tvWellCardOrderNum;
    @BindView(R.id.tv_wellcard_order_status)

    TextView tvStatus;
    @BindView(R.id.image_well_card_thumb)
    ImageView imageWellCardThumb;
    @BindView(R.id.tv_well_card_order_detail_name)

    TextView tvWellCardOrderDetailName;
    @BindView(R.id.tv_well_card_order_expiry_date)

    TextView tvWellCardOrderExpiryDate;
    @BindView(R.id.tv_well_card_order_price)

    TextView tvWellCardOrderPrice;
    @BindView(R.id.tv_well_card_order_detail_username)

    TextView tvWellCardOrderDetailUsername;
    @BindView(R.id.tv_well_card_order_detail_phone)

    TextView tvWellCardOrderDetailPhone;
    @BindView(R.id.tv_well_card_order_detail_card)

    TextView tvWellCardOrderDetailCard;
    @BindView(R.id.tv_well_card_order_detail_school)

    TextView tvWellCardOrderDetailSchool;


    @BindView(R.id.tv_well_card_order_detail_driving_type)

    TextView tvDrivingType;


    @BindView(R.id.tv_well_card_order_total_price)

    TextView tvWellCardOrderTotalPrice;
    @BindView(R.id.tv_well_card_order_detail_coupon)

    TextView tvWellCardOrderDetailCoupon;


    @BindView(R.id.tv_wellcard_order_detail_pay_type)

    TextView tvPayType;
    @BindView(R.id.rl_well_card_order_detail_pay_type)

    RelativeLayout rlPayType;


    @BindView(R.id.tv_well_card_order_detail_act_price)
    TextView tvWellCardOrderDetailActPrice;
    @BindView(R.id.tv_order_event_time)

    TextView tvOrderEventTime;

    @BindView(R.id.btn_order_pay)

    Button btnOrderPay;
    @BindView(R.id.btn_order_cancel)

    Button btnOrderCancel;


    @BindView(R.id.ll_wellcard_driving_type)

    LinearLayout llDrivingType;

    @BindView(R.id.rl_wellcard_order_detail_bottom)

    RelativeLayout rlBottom;
    @BindView(R.id.btn_well_card_apply_activation)

    Button btnApplyActivation;
    @BindView(R.id.tv_wellcard_order_detail_cardNo)

    TextView tvWellcardOrderDetailCardNo;
    @BindView(R.id.tv_wellcard_order_detail_common)

    TextView tvWellcardOrderDetailCommon;
    @BindView(R.id.ll_wellcard_cardNo)

    LinearLayout llWellcardCardNo;
    @BindView(R.id.rl_wellcard_order_detail_coupon)

    RelativeLayout rlCoupon;
    /**
     * Null until the first onBindView; getTotalPrice, setUpData and the click and dialog handlers
     * all dereference it.
     */
    private WellCardOrderDetail detail;
    /**
     * Payment request from the last onOrderPayParamsSucess; kept so its listener can be
     * unregistered when it is replaced or the page is destroyed.
     */
    private ThirdPayRequest pay;
    /**
     * Filled from the route's "id" extra by the inject call in initView; initData and the event
     * filter both read it.
     */
    @Autowired
    long id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_well_card_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before initData reads `id`, otherwise the request is made with the default 0.
        ARouter.getInstance().inject(this);
        mToolBar.setTitle(R.string.order_detail);
        btnApplyActivation.setVisibility(View.GONE);
    }

    @Override
    public void setListener() {
        mToolBar.setLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with unregister in onPause so events arrive only while the page
        // is in the foreground and the subscriber is never registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderNotification(BaseOrderDetail order) {
        // The null check comes before the comparison because `id == order.getOrderId()` unboxes
        // the Long and would throw on null; events for other orders are ignored.
        if (order.getOrderId() != null && id == order.getOrderId()) {
            // Clears all pending push notifications, not only this order's, before reloading the
            // detail.
            PushServiceFactory.getCloudPushService().clearNotifications();
            id = order.getOrderId();
            initData();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through finishActivity so it behaves like the toolbar's back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void finishActivity() {
        // When a WellCardActivity is still in the AppManager stack, the page returns to it instead
        // of just finishing itself.
        if (AppManager.getAppManager().isOpenActivity(WellCardActivity.class)) {
            AppManager.getAppManager().returnToActivity(WellCardActivity.class);
        } else {
            finish();
        }
    }

    @Override
    protected void initData() {
        showLoading();
        presenter.getWellCardOrderDetail(id);
    }

    /**
     * Formats the actual paid amount into the string resource `res`, which needs one string
     * placeholder. For example, with an amount of "99.00", `price` is "¥99.00" and a resource of
     * "Pay %s" gives "Pay ¥99.00". The text_price colour and the 1.5 factor are then applied to
     * the "¥99.00" part.
     */
    public CharSequence getTotalPrice(@StringRes int res) {
        String price = "¥" + detail.getOrderActMoneyStr();
        String text = String.format(getResources().getString(res), price);
        return StringUtils.changeKeyWordColor(getResources().getColor(R.color.text_price), new float[]{1.5f}, text, price);
    }

    @OnClick({R.id.btn_order_cancel, R.id.btn_order_pay, R.id.btn_well_card_apply_activation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel result comes back through onOrderCancelSucess or onOrderCancelFaile.
            case R.id.btn_order_cancel:
                presenter.cancelWellCardOrderDetail(detail.getOrderId());
                break;
            case R.id.btn_order_pay:
                payBtnThreeType(view);
                break;
            // Goes straight to the pay dialog; initView hides this button.
            case R.id.btn_well_card_apply_activation:
                showPayDialog();
                break;
        }
    }

    public void payBtnThreeType(View view) {
        // The tag is null unless setUpData marked the order as PAID/DONE with a VALID business
        // status. In that case the same button opens the allowance page for this order instead of
        // paying.
        if (view.getTag() == null) {
            showPayDialog();
        } else {
            ARouter.getInstance().build("/activity/allowance")
                    .withLong("orderId", detail.getOrderId())
                    .navigation();
        }
    }

    private void showPayDialog() {
        // Passes `this` as the commit listener, so confirming the dialog lands in
        // onDialogCommitClick.
        PayTypeService.newInstance.showPayTypeDialogAndGetPayTypeList(this, OrderAndCouponType.INSURANCE,detail.getOrderNum(), this);
    }


    @Override
    public void onDialogCommitClick(ListDialog dialog) {
        // With no pay type selected, confirming does nothing and no loading is shown. Otherwise
        // the parameters come back through this activity's OrderPayInfoListener callbacks.
        PayTypeBean bean = PayTypeService.newInstance.getCurrentSelcletPayType();
        if (bean != null) {
            showLoading();
            PayFactory factory = new PayFactory();
            factory.getPayParams(bean.getPayType(), detail.getOrderId(), this);
        }
    }

    @Override
    public void onBindView(WellCardOrderDetail data) {
        // Every render reads `detail`, so it is stored before setUpData runs.
        detail = data;
        setUpData();
    }

    @Override
    public void onFailed(Call call, Throwable t, int errorCode, String msg) {
        // Only hides the loading indicator; the previously rendered data stays on screen.
        hideLoading();
    }

    @Override
    public void onOrderCancelSucess() {
        // Reloads so the status and bottom bar reflect the cancellation.
        initData();
        EventBus.getDefault().postSticky(new BaseOrderDetail());//发送空实体网刷该页面之前的订单
    }

    @Override
    public void onOrderCancelFaile(String msg) {

    }

    private void setUpData() {
        hideLoading();
        // Label for the actual-price line. It stays actual_pay only for REFUND and PAID/DONE;
        // every other status switches it to may_pay.
        int textId = R.string.actual_pay;
        switch (detail.getOrderOrderStatus()) {
            case UNPAID:
                tvStatus.setVisibility(View.VISIBLE);

                rlBottom.setVisibility(View.VISIBLE);
                textId = R.string.may_pay;

                break;
            case CANCEL:
                // Cancelled orders lose the whole bottom bar, so neither pay nor cancel can be
                // pressed.
                rlBottom.setVisibility(View.GONE);
                tvStatus.setTextColor(getResources().getColor(R.color.gray66));
                    textId = R.string.may_pay;
                    break;
            case REFUND:
                // REFUND leaves rlBottom's visibility as it was, unlike the other cases, which set
                // it explicitly.
                tvStatus.setTextColor(getResources().getColor(R.color.gray66));

                break;
            case PAID:
            case DONE:
                // Only a VALID business status turns the pay button into the allowance entry. It
                // does this by relabelling the button and tagging it with APPLY_ALLOWANCE, and it
                // also hides cancel.
                if (BaseOrderDetail.BusinessStatus.VALID == detail.getBusinessStatus()) {
                    rlBottom.setVisibility(View.VISIBLE);
                    btnOrderPay.setText("申请津贴");
                    btnOrderPay.setTag(APPLY_ALLOWANCE);
                    btnOrderCancel.setVisibility(View.GONE);
                } else {
                    rlBottom.setVisibility(View.GONE);
                }
                break;
            default:
                textId = R.string.may_pay;
                break;
        }
        // The coupon row is hidden when the discount value is exactly 0, although its text is
        // still filled in below.
        rlCoupon.setVisibility(detail.getOrderMagicValue() == 0 ? View.GONE : View.VISIBLE);
        // The optional rows (pay type, policy number, common note, driving type) are each hidden
        // when their text is null or empty.
        rlPayType.setVisibility(TextUtils.isEmpty(detail.getOrderPayTypeDescription()) ? View.GONE : View.VISIBLE);
        llWellcardCardNo.setVisibility(TextUtils.isEmpty(detail.getPolicyNo()) ? View.GONE : View.VISIBLE);
        tvWellcardOrderDetailCommon.setVisibility(TextUtils.isEmpty(detail.getCommon()) ? View.GONE : View.VISIBLE);
        llDrivingType.setVisibility(TextUtils.isEmpty(detail.getDrivingPermitted()) ? View.GONE : View.VISIBLE);
        tvWellCardOrderNum.setText(detail.getOrderNum());

        GlideImgManager.getInstance().loadImageView(this, detail.getImages(), imageWellCardThumb);
        tvStatus.setText(detail.getOrderOrderStatusDescription());//详情状态从order 里取
        tvWellCardOrderExpiryDate.setText(String.format(getString(R.string.well_card_validTime), detail.getValidTime()));
        tvWellCardOrderDetailName.setText(detail.getInsuranceProductName());
        tvWellCardOrderDetailActPrice.setText(getTotalPrice(textId));
        String price = detail.getOrderMoneyStr();
        String priceTmp = "¥" + price;
        // Passes 0 as the colour and only the amount without "¥" as the keyword, unlike
        // getTotalPrice.
        tvWellCardOrderPrice.setText(StringUtils.changeKeyWordColor(0, new float[]{1.5f}, priceTmp, price));
        tvWellCardOrderDetailUsername.setText(detail.getUserName());
        tvWellCardOrderDetailPhone.setText(detail.getPhone());
        tvWellCardOrderDetailCard.setText(detail.getCardCode());
        tvWellCardOrderDetailSchool.setText(detail.getSchoolName());
        tvDrivingType.setText(detail.getDrivingPermitted());
        tvOrderEventTime.setText(detail.getLogStr());

        tvWellCardOrderDetailCoupon.setText("- ¥ " + detail.getOrderMagicValueStr());

        tvPayType.setText(detail.getOrderPayTypeDescription());

        tvWellcardOrderDetailCardNo.setText(detail.getPolicyNo());
        tvWellcardOrderDetailCommon.setText(detail.getCommon());
        tvWellCardOrderTotalPrice.setText("¥ " + detail.getOrderMoneyStr());
    }

    @Override
    public void onOrderPayParamsSucess(PayType payType, String params) {
        // Detaches the previous request's listener first, so an earlier payment cannot call back
        // into this page alongside the new one.
        if (pay != null) pay.unregisterPayResponseListener();
        pay = PayFactory.createPay(this, payType, this);
        // The listener is registered before sendRequest so the response callbacks cannot be
        // missed.
        pay.registerPayResponseListener();
        pay.setRquestParams(params);
        pay.sendRequest();
    }

    @Override
    public void onOrderPaySucess(PayType payType, String order) {
        // Reloads the detail so the new paid status is rendered.
        initData();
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
        // Successful payment reloads the order; initData shows loading again and setUpData hides
        // it.
        initData();
    }

    @Override
    public void onPayCancle() {
        hideLoading();
    }

    @Override
    public void onPayFaile(String msg) {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared PayTypeService state and the payment listener, so neither outlives
        // this page.
        PayTypeService.newInstance.destory();
        if (pay != null) pay.unregisterPayResponseListener();
    }
}
