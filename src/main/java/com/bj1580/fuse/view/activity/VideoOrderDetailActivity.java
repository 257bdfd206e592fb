/*
 * Shows one video-course order and lets the user pay for it or cancel it while it is unpaid. After
 * ARouter fills id and the order bean, initData asks the presenter for the order by id. The
 * presenter answers through onBindView, which stores the bean and renders it in setupData. Paying
 * runs from the pay button to a pay-type dialog, then onDialogCommitClick, then PayFactory
 * fetching parameters, then onOrderPayParamsSucess starting a ThirdPayRequest whose listener
 * callbacks report the outcome. Cancelling passes through a confirm dialog to the presenter.
 * Success paths reload through initData, and failure paths hide the loading indicator.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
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
import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseOrderDetail;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.PayTypeBean;
import com.bj1580.fuse.bean.VideoOrderDetailBean;
import com.bj1580.fuse.model.OrderPayModel;
import com.bj1580.fuse.presenter.VideoOrderDetailPresenter;
import com.bj1580.fuse.utils.PayFactory;
import com.bj1580.fuse.utils.PayTypeService;
import com.bj1580.fuse.view.inter.IOrderDetailView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ListDialog;
import com.synedex.paymodule.PayResponseListener;
import com.synedex.paymodule.PayType;
import com.synedex.paymodule.ThirdPayRequest;
import com.sylatia.utils.ClickUtils;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@Route(path = "/activity/videoOrderDetail", extras = 1)
public class VideoOrderDetailActivity extends BaseActivity<VideoOrderDetailPresenter, IOrderDetailView> implements
        IOrderDetailView<VideoOrderDetailBean>, ListDialog.OnCommitClickListener, PayResponseListener,
        OrderPayModel.OrderPayInfoListener {


    @BindView(R.id.tool_bar_video_order_detail)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tv_video_order_num)
    TextView tvVideoEnrollmentId;
    @BindView(R.id.tv_video_enrollment_status)
    TextView tvVideoOrderStatus;
    @BindView(R.id.image_video_thumb)
    ImageView imageVideoThumb;
    @BindView(R.id.tv_video_chapter_title)
    TextView tvVideoChapterTitle;
    @BindView(R.id.tv_video_chapter_sections)
    TextView tvVideoChapterSections;
    @BindView(R.id.tv_video_chapter_price)
    TextView tvVideoChapterPrice;
    @BindView(R.id.tv_video_validity)
    TextView tvVideoValidity;
    @BindView(R.id.tv_video_order_total_price)
    TextView tvVideoEnrollmentTotalPrice;
    @BindView(R.id.tv_video_order_coupon)
    TextView tvVideoEnrollmentCoupon;
    @BindView(R.id.tv_video_order_act_price)
    TextView tvVideoEnrollmentActPrice;
    @BindView(R.id.tv_order_event_time)
    TextView tvEnrollmentEventTime;
    @BindView(R.id.btn_video_detail_pay)
    Button btnPay;
    @BindView(R.id.btn_video_detail_cancel)
    Button btnCancel;
    @BindView(R.id.rl_video_order_detail_bottom)
    RelativeLayout rlVideoDetailBottom;
    @BindView(R.id.rl_video_order_detail_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_video_order_pay_type)
    TextView tvVideoOrderPayType;
    @BindView(R.id.rl_video_order_pay_type)
    RelativeLayout rlVideoOrderPayType;
    /**
     * Order id used for every detail request. ARouter fills it from the "id" Intent extra and
     * keeps the old value when that extra is missing.
     */
    @Autowired
    long id;
    /**
     * Current order, replaced by each onBindView result. The pay and cancel actions read its order
     * number and order id, so a bean must already be injected or loaded before they run.
     */
    @Autowired
    VideoOrderDetailBean videoEnrollmentDetail;

    /**
     * Payment request in progress, kept so its response listener can be unregistered before a new
     * request is made and on destroy.
     */
    private ThirdPayRequest pay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Fills id and videoEnrollmentDetail from the Intent before initData reads id.
        ARouter.getInstance().inject(this);
        mToolBar.finish(this);
    }

    @Override
    public void setListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so order events reach this screen only
        // while it is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderNotification(BaseOrderDetail detail) {
        // Reloads only for an event whose order id equals the one shown. A null id is skipped
        // before the numeric comparison.
        if (detail.getOrderId() != null && id == detail.getOrderId()) {
            PushServiceFactory.getCloudPushService().clearNotifications();
            id = Long.valueOf(detail.getOrderId());
            initData();
        }

    }

    @Override
    protected void initData() {
        // This loading indicator is hidden by setupData on success or by onFailed on error.
        showLoading();
        presenter.getVideoOrderDetail(id);
    }

    private void setupData(VideoOrderDetailBean vo) {
        hideLoading();
        tvVideoEnrollmentId.setText(String.valueOf(vo.getOrderNum()));
        GlideImgManager.getInstance().loadImageView(this, vo.getPictureUrl(), imageVideoThumb);
        int actMoneyContext;
        // CANCEL greys the status text and then falls through, so it shares the may_pay label with
        // UNPAID and any unlisted status. PAID and DONE use actual_pay.
        switch (vo.getOrderOrderStatus()) {
            case CANCEL:
                tvVideoOrderStatus.setTextColor(getResources().getColor(R.color.gray66));
            case UNPAID:
            default:
                actMoneyContext = R.string.may_pay;
                break;
            case PAID:
            case DONE:
                actMoneyContext = R.string.actual_pay;
                break;
        }
        // The bottom bar is shown only for UNPAID orders.
        rlVideoDetailBottom.setVisibility(vo.getOrderOrderStatus() == BaseOrderDetail.OrderStatus.UNPAID ? View.VISIBLE : View.GONE);
        rlVideoOrderPayType.setVisibility(TextUtils.isEmpty(vo.getOrderPayTypeDescription()) ? View.GONE : View.VISIBLE);
        // The coupon row appears only for a nonzero discount: 0.0 hides it, and 5.0 shows it with
        // "-¥" followed by the discount string.
        Double magicValue = Double.valueOf(vo.getOrderMagicValue());
        rlCoupon.setVisibility(magicValue != 0.0 ? View.VISIBLE : View.GONE);
        tvVideoEnrollmentActPrice.setText(getActPrice(actMoneyContext, vo.getOrderActMoney()));
        tvVideoOrderPayType.setText(vo.getOrderPayTypeDescription());
        tvVideoOrderStatus.setText(vo.getOrderOrderStatusDescription());
        tvVideoChapterTitle.setText(vo.getTitle());
        tvVideoChapterSections.setText("共" + vo.getSectionCount() + "节");
        String priceStr = vo.getOrderMoneyStr();
        String str = "¥" + priceStr;
        // The bare price is passed as the keyword, so StringUtils.changeKeyWordColor styles only
        // that part inside "¥"+price, with 0 as the color argument and a 1.5 factor.
        tvVideoChapterPrice.setText(StringUtils.changeKeyWordColor(0, new float[]{1.5f}, str, priceStr));
        tvVideoValidity.setText(vo.getValidity() + "天观看权");
        tvVideoEnrollmentTotalPrice.setText("¥" + vo.getOrderMoneyStr());
        tvVideoEnrollmentCoupon.setText("-¥" + vo.getOrderMagicValueStr());
        tvEnrollmentEventTime.setText(vo.getLogStr());
    }

    /**
     * Formats actMoney to two decimals with a ¥ sign and inserts it into the template's format
     * placeholder. For example, 12.5 becomes "¥12.50" inside the may_pay or actual_pay text. That
     * amount is then styled with the text_price color.
     */
    private CharSequence getActPrice(int actStrId, double actMoney) {
        String priceStr = "¥" + String.format("%.2f", actMoney);
        String str = String.format(getResources().getString(actStrId), priceStr);
        return StringUtils.changeKeyWordColor(getResources().getColor(R.color.text_price), new float[]{1.5f},
                str, priceStr);
    }

    @OnClick({R.id.btn_video_detail_pay, R.id.btn_video_detail_cancel})
    public void onViewClicked(View view) {
        // Taps that ClickUtils.isDoubleClick reports as repeats are dropped, in addition to the
        // debouncing listener installed by the view binding.
        if (ClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_video_detail_pay:
                // Shows the pay-type chooser for this order number. Because this activity is
                // passed as the listener, the user's confirm comes back through
                // onDialogCommitClick.
                PayTypeService.newInstance.showPayTypeDialogAndGetPayTypeList(this, OrderAndCouponType.VIDEO, videoEnrollmentDetail.getOrderNum(), this);
                break;
            case R.id.btn_video_detail_cancel:
                DialogManager.getInstance().showAlertDialog(this, "确认取消订单？", true, new DialogOnClickListener() {
                    @Override
                    public void clickLeftButton(View view, BaseDialog dialog) {
                        DialogManager.getInstance().dismissDialog();
                    }

                    @Override
                    public void clickRightButton(View view, BaseDialog dialog) {
                        DialogManager.getInstance().dismissDialog();
                        // Cancel is sent only after the right button confirms it. The result
                        // returns through onOrderCancelSucess or onOrderCancelFaile.
                        presenter.cancelOrder(videoEnrollmentDetail.getOrderId(), OrderAndCouponType.VIDEO);
                    }
                });
                break;
        }
    }

    @Override
    public void onDialogCommitClick(ListDialog dialog) {
        PayTypeBean payTypeBean = PayTypeService.newInstance.getCurrentSelcletPayType();
        // Does nothing if no pay type is selected. Otherwise it requests payment parameters for
        // that type and order id, and the answer arrives in onOrderPayParamsSucess or
        // onOrderPayFaile.
        if (payTypeBean != null) {
            showLoading();
            new PayFactory().getPayParams(payTypeBean.getPayType(), videoEnrollmentDetail.getOrderId(), this);
        }
    }

    @Override
    public void onBindView(VideoOrderDetailBean data) {
        videoEnrollmentDetail = data;
        setupData(videoEnrollmentDetail);
    }

    @Override
    public void onFailed(Call call, Throwable e, int errCode, String errMsg) {
        hideLoading();
    }

    @Override
    public void onOrderCancelSucess() {
        initData();
        // After the reload starts, posts a sticky BaseOrderDetail on EventBus.
        EventBus.getDefault().postSticky(new BaseOrderDetail());
    }

    @Override
    public void onOrderCancelFaile(String errMsg) {
        hideLoading();
    }

    @Override
    public void onOrderPayParamsSucess(PayType mPayType, String tokenReqData) {
        hideLoading();
        // The previous request's listener is removed first, so only the newest request reports
        // back to this activity.
        if (pay != null) {
            pay.unregisterPayResponseListener();
        }
        pay = PayFactory.createPay(this, mPayType, this);
        // The listener is registered and the parameters are set before sendRequest, so the
        // response has a receiver.
        pay.registerPayResponseListener();
        pay.setRquestParams(tokenReqData);
        pay.sendRequest();
    }

    @Override
    public void onOrderPaySucess(PayType payType, String transNoData) {
        // Reloading brings in the new order status, which also hides the pay bar once the order is
        // no longer UNPAID.
        initData();
    }

    @Override
    public void onOrderPayFaile() {
        hideLoading();
        ToastUtil.showToast(this, "支付失败");
    }

    @Override
    public void onPayStart() {
    }

    @Override
    public void onPaySucess() {
        ToastUtil.showToast(this, "支付成功");
        // A successful payment reloads the order so the status, labels and bottom bar are
        // refreshed.
        initData();
    }

    @Override
    public void onPayCancle() {
        hideLoading();
        ToastUtil.showToast(this, "支付取消");
    }

    @Override
    public void onPayFaile(String errorMsg) {
        hideLoading();
        ToastUtil.showToast(this, errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared pay-type service and detaches any pay listener, so payment callbacks
        // stop reaching this activity.
        PayTypeService.newInstance.destory();
        if (pay != null) {
            pay.unregisterPayResponseListener();
        }
    }

}
