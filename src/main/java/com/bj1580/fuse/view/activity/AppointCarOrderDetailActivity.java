/*
 * Shows one practice-car booking order, loaded from /oa/course/detail by the injected orderId. It
 * turns the order's status and its server-supplied button list into labels, a payment countdown
 * and one or two action buttons. Each button click maps the button's name to an action: cancel
 * through /oa/course/cancel, confirm through /oa/course/studentConfirm, the refund or comment
 * screens, a coach chat, or payment. Payment runs in steps: the pay-type dialog, then PayFactory
 * fetches parameters, then a ThirdPayRequest sends them and reports back through the pay listener
 * methods. Most successful actions and matching EventBus order events end by reloading the detail,
 * so the screen redraws from the server's latest order.
 */
package com.bj1580.fuse.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.BaseOrderDetail;
import com.bj1580.fuse.bean.IsFriendBean;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.OrderDetailBean;
import com.bj1580.fuse.bean.PayTypeBean;
import com.bj1580.fuse.bean.SearchFriendBean;
import com.bj1580.fuse.bean.register.RegisterOrderDetail;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.model.OrderPayModel;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.presenter.RegisterOrderDetailPresenter;
import com.bj1580.fuse.utils.PayFactory;
import com.bj1580.fuse.utils.PayTypeService;
import com.bj1580.fuse.view.inter.IOrderDetailView;
import com.bj1580.fuse.view.inter.IRegisterOrderDetailView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ImageWithText;
import com.bj1580.fuse.view.widget.ListDialog;
import com.synedex.paymodule.PayResponseListener;
import com.synedex.paymodule.PayType;
import com.synedex.paymodule.ThirdPayRequest;
import com.sylatia.utils.DateUtil;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.baseapp.AppManager;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.widget.Anticlockwise;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 约车的详情
 */
@Route(path = "/activity/appoint_car_order_detail")
public class AppointCarOrderDetailActivity extends BaseActivity<RegisterOrderDetailPresenter, IRegisterOrderDetailView> implements IOrderDetailView<RegisterOrderDetail>, ListDialog.OnCommitClickListener, PayResponseListener, OrderPayModel.OrderPayInfoListener {

    @BindView(R.id.order_detail_num)
    ImageWithText orderDetailNum;

    @BindView(R.id.order_pay_state)
    TextView orderPayState;

    @BindView(R.id.toolbar_appointment_date)
    GuaguaToolBar toolbarAppointmentDate;

    @BindView(R.id.order_coach_name)
    TextView orderCoachName;

    @BindView(R.id.order_car_id)
    TextView orderCarId;

    @BindView(R.id.order_appoint_date)
    TextView orderAppointDate;

    @BindView(R.id.rl_my_comment)
    RelativeLayout rlMyComment;

    @BindView(R.id.rl_order_remind)
    RelativeLayout rlOrderRemind;

    @BindView(R.id.tv_order_subject)
    TextView tvOrderSubject;

    @BindView(R.id.tv_order_degree)
    TextView tvOrderDegree;

    @BindView(R.id.tv_order_place)
    TextView tvOrderPlace;

    @BindView(R.id.ratingbar_score)
    RatingBar ratingbarScore;

    @BindView(R.id.tv_coupon_tag)
    TextView tvCouponTag;

    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;

    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;

    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;

    @BindView(R.id.tv_order_money)
    TextView tvOrderMoney;

    @BindView(R.id.tv_list_logs)
    TextView tvListLogs;

    @BindView(R.id.tv_pay_style)
    TextView tvPayStyle;

    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;

    @BindView(R.id.tv_order_final_pay)
    TextView tvOrderFinalPay;

    @BindView(R.id.tv_remainder_time)
    TextView tvRemainderTime;

    @BindView(R.id.order_detail_anticlockwise)
    Anticlockwise orderDetailAnticlockwise;

    @BindView(R.id.btn_order_cancle)
    Button btnOrderCancle;

    @BindView(R.id.btn_order_pay)
    Button btnOrderPay;

    @BindView(R.id.tv_sign_pay_style)
    TextView tvSignPayStyle;

    /**
     * Filled from the "orderId" intent extra by ARouter injection in initView. The detail, cancel,
     * confirm, refund and pay-parameter requests send this id, while the comment screen gets its
     * id from the loaded bean.
     */
    @Autowired
    long orderId;

    /**
     * Only the value "MyOrderFragment" changes behaviour: back navigation then just finishes, and
     * a successful payment reloads this screen instead of opening the success screen. Null or any
     * other value returns to HomeActivity.
     */
    @Autowired
    String fromWhere;

    /**
     * Order number from the last successful detail load; it stays empty until that first load and
     * is what the pay-type dialog receives.
     */
    private String mOrderNum = "";

    public static String RECEIVER_ID = "receiverId";

    /**
     * Last detail returned by the server. It starts as an empty bean and is left unchanged when a
     * load fails, so the click handlers read the buttons from the latest successful load.
     */
    private OrderDetailBean mOrderDetailBean = new OrderDetailBean();

    /**
     * Current payment request. It is replaced on each new set of pay parameters and unregistered
     * before replacement and in onDestroy, so from here only the latest request stays registered.
     */
    private ThirdPayRequest pay;

    /**
     * Request codes passed to navigation for a result; onActivityResult reloads the order when the
     * comment or refund screen returns RESULT_OK.
     */
    private static final int REQUEST_CODE_COMMENT = 1111;

    private static final int REQUEST_REFUND = 11112;

    private LinearLayoutManager layoutManager;

    @Override
    public void onBindView(RegisterOrderDetail data) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appoint_car_order_detail;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(this);

        // Runs the generated injector that copies the intent extras into orderId and fromWhere;
        // this has to happen before the detail request reads orderId.
        ARouter.getInstance().inject(this);

        layoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void initData() {

        // Also runs again after the comment or refund screen returns OK, and when an event for
        // this order arrives.
        getOrderDetailData();
    }

    @Override
    public void setListener() {
        // The toolbar back button follows the same rule as onBackPressed: finish when opened from
        // "MyOrderFragment", otherwise return to HomeActivity.
        toolbarAppointmentDate.setLeftImageBtnClickListener(v -> {
            if (fromWhere != null && "MyOrderFragment".equals(fromWhere)) {
                finish();
            } else {
                AppManager.getAppManager().returnToActivity(HomeActivity.class);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 接收通知消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderNotification(BaseOrderDetail event) {

        if (event == null) {
            return;
        }

        // Only events for this screen's order clear the pushed notifications and reload; events
        // for other orders are ignored.
        if (orderId == event.getOrderId()) {   //清除通知推送信息
            PushServiceFactory.getCloudPushService().clearNotifications();

            initData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registering in onResume and unregistering in onPause means order events arrive only
        // while this screen is in the foreground. The subscriber is not marked sticky, so earlier
        // sticky posts are not replayed to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化计时控件
     *
     * @param countDownTime 倒计时时间
     */
    private void initAntiClock(long countDownTime) {

        // countDownTime is the remaining seconds from getCountDownTime. When it runs out, the
        // listener tells the user the order has expired.
        orderDetailAnticlockwise.initTime(countDownTime);
        orderDetailAnticlockwise.setTimeFormat("00 : mm : ss");
        orderDetailAnticlockwise.setOnTimeCompleteListener(new Anticlockwise.OnTimeCompleteListener() {
            @Override
            public void onTimeComplete() {
                DialogManager.getInstance().showOneBtnDialog(AppointCarOrderDetailActivity.this, "该订单已失效，请重新下单。", "确定", false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming reloads the detail, so the server's new status, not the local
                        // timer, decides what is shown next.
                        hideLoading();
                        getOrderDetailData();
                    }
                });
            }
        });
        orderDetailAnticlockwise.start();
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetailData() {

        // With no network connection the request is skipped and the error view is shown; fields
        // keep their last values.
        if (NetworkUtil.isNetworkAvaliable(FuseApplication.mContext)) {
        } else {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }

        //参数
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        EcarCallBack mEcarCallBack = new EcarCallBack<BaseBean, OrderDetailBean>() {
            @Override
            protected void onSucess(OrderDetailBean bean) {
                // The bean is stored before the isFinishing check, so the stored state stays
                // current even when the views are no longer updated.
                mOrderDetailBean = bean;
                hideLoading();

                if (isFinishing()) {
                    return;
                }
                // initOrderMsg sets the status text from the server's description. The status
                // branches below override that text for UNPAID, CANCEL, PAID and REFUND, so only
                // DONE and unlisted statuses keep the description.
                initOrderMsg(bean);

                mOrderNum = bean.getOrderNum();

                // The button list drives the bottom bar. An empty or null list hides it. One
                // button shows only btnOrderPay, labelled from that button. Two buttons put the
                // first on btnOrderCancle and the second on btnOrderPay, and the click handlers
                // read the list by the same positions.
                if (bean.getButtons() == null || bean.getButtons().size() == 0) {
                    rlOrderRemind.setVisibility(View.INVISIBLE);
                } else if (bean.getButtons().size() == 1) {
                    rlOrderRemind.setVisibility(View.VISIBLE);
                    btnOrderCancle.setVisibility(View.INVISIBLE);
                    btnOrderPay.setText(bean.getButtons().get(0).getDestription());
                    // A refund button gets this fixed label instead of its server description.
                    if ("APPLY_REFUND".equals(bean.getButtons().get(0).name())) {
                        btnOrderPay.setText("我不满意");
                    }
                } else if (bean.getButtons().size() == 2) {
                    rlOrderRemind.setVisibility(View.VISIBLE);
                    btnOrderCancle.setVisibility(View.VISIBLE);
                    btnOrderCancle.setText(bean.getButtons().get(0).getDestription());
                    btnOrderPay.setText(bean.getButtons().get(1).getDestription());
                    String name0 = bean.getButtons().get(0).toString();
                    String name1 = bean.getButtons().get(1).toString();
                    if ("APPLY_REFUND".equals(name0)) {
                        btnOrderCancle.setText("我不满意");
                    }
                    if ("APPLY_REFUND".equals(name1)) {
                        btnOrderPay.setText("我不满意");
                    }

                    // Cancel and refund buttons get the outlined grey style, and any other action
                    // gets the filled green style; the same check is repeated below for the second
                    // button.
                    if ("CANCEL_ORDER".equals(name0) || "CANCEL_BOOK".equals(name0) || "APPLY_REFUND".equals(name0)) {
                        btnOrderCancle.setBackgroundResource(R.drawable.shape_c_black_storke);
                        btnOrderCancle.setTextColor(getResources().getColor(R.color.gray66));
                    } else {
                        btnOrderCancle.setBackgroundResource(R.drawable.btn_green_9dp);
                        btnOrderCancle.setTextColor(getResources().getColor(R.color.white));
                    }

                    if ("CANCEL_ORDER".equals(name1) || "CANCEL_BOOK".equals(name1) || "APPLY_REFUND".equals(name1)) {
                        btnOrderPay.setBackgroundResource(R.drawable.shape_c_black_storke);
                        btnOrderPay.setTextColor(getResources().getColor(R.color.gray66));
                    } else {
                        btnOrderPay.setBackgroundResource(R.drawable.btn_green_9dp);
                        btnOrderPay.setTextColor(getResources().getColor(R.color.white));
                    }
                }

                // Statuses are compared by enum constant name. A status with no branch here leaves
                // the countdown views and label as initOrderMsg and earlier loads set them.
                if ("UNPAID".equals(bean.getOrderOrderStatus().name())) {    //未支付
                    orderDetailAnticlockwise.setVisibility(View.VISIBLE);
                    tvRemainderTime.setVisibility(View.VISIBLE);

                    orderPayState.setTextColor(getResources().getColor(R.color.text_price));
                    orderPayState.setText("未支付");
                    // The enable-cancel time is given in seconds and multiplied by 1000 to match
                    // the millisecond timestamps; for example, 900 becomes 900000.
                    initAntiClock(getCountDownTime(bean.getSystemTime(), bean.getOrderCreatedAt(), (long) bean.getEnableCancelTime() * 1000));

                } else if ("CANCEL".equals(bean.getOrderOrderStatus().name())) {

                    // Cancelled and paid orders stop and hide the countdown that an unpaid order
                    // started.
                    orderDetailAnticlockwise.stop();
                    orderDetailAnticlockwise.setVisibility(View.INVISIBLE);
                    tvRemainderTime.setVisibility(View.INVISIBLE);

                    orderPayState.setTextColor(getResources().getColor(R.color.text_weak));
                    orderPayState.setText("已取消");
                } else if ("PAID".equals(bean.getOrderOrderStatus().name())) {
                    orderDetailAnticlockwise.stop();
                    orderDetailAnticlockwise.setVisibility(View.INVISIBLE);
                    tvRemainderTime.setVisibility(View.INVISIBLE);

                    orderPayState.setTextColor(getResources().getColor(R.color.text_price));
                    orderPayState.setText("已支付");
                } else if ("REFUND".equals(bean.getOrderOrderStatus().name())) {

                    orderDetailAnticlockwise.setVisibility(View.INVISIBLE);
                    tvRemainderTime.setVisibility(View.INVISIBLE);

                    orderPayState.setTextColor(getResources().getColor(R.color.text_weak));
                    orderPayState.setText("已退款");
                } else if ("DONE".equals(bean.getOrderOrderStatus().name())) {    //已完成
                    orderDetailAnticlockwise.setVisibility(View.INVISIBLE);
                    tvRemainderTime.setVisibility(View.INVISIBLE);
                }

                //成交信息
                if (TextUtils.isEmpty(bean.getOrderPayTypeDescription())) {
                    // The pay-method label and its caption are shown only when the server gives a
                    // pay-type description.
                    tvSignPayStyle.setVisibility(View.GONE);
                    tvPayStyle.setVisibility(View.GONE);
                } else {
                    tvSignPayStyle.setVisibility(View.VISIBLE);
                    tvPayStyle.setVisibility(View.VISIBLE);
                    tvPayStyle.setText(bean.getOrderPayTypeDescription());
                }

                tvListLogs.setText(bean.getLogStr());

                //我的评价
                if (bean.getComment() == null || bean.getComment().getCreatedAt() == null) {
                    // The comment block is shown only when a comment with a creation time exists;
                    // missing comment content shows as an empty string.
                    rlMyComment.setVisibility(View.INVISIBLE);
                } else {
                    rlMyComment.setVisibility(View.VISIBLE);
                    ratingbarScore.setRating(bean.getComment().getStarLevel());
                    tvCommentTime.setText(DateUtil.timestampStr2(bean.getComment().getCreatedAt()));
                    tvCommentContent.setText(bean.getComment().getContent() == null ? "" : bean.getComment().getContent());
                }
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int statusCode, String msg) {
                // A failed load only hides the loading view; the screen keeps whatever the last
                // successful load drew.
                hideLoading();
            }
        };
        // The order id goes as a JSON map, e.g. {"orderId":123}.
        HttpUtils.getInstance().getCall("/oa/course/detail", GsonUtil.Map2Json(map), mEcarCallBack);
    }

    /**
     * 获取倒计时信息
     *
     * @param sysTime     当前系统时间
     * @param createdTime 订单创建时间
     * @param allTimes    总时间
     * @return 剩余秒数
     */
    private long getCountDownTime(long sysTime, long createdTime, long allTimes) {
        //剩余时间，单位秒
        long time = 0;
        // Returns 0 once the allowed time has passed. Example: created at 1000000 ms, system time
        // 1300000 ms and 900000 ms allowed gives (1000000 + 900000 - 1300000) / 1000 = 600
        // seconds; at 1900000 ms or later it gives 0.
        if (sysTime - createdTime < allTimes) {
            // Integer division drops partial seconds, so 600999 ms remaining becomes 600.
            time = (createdTime + allTimes - sysTime) / 1000;
        }
        return time;
    }

    /**
     * 初始化订单信息
     *
     * @param bean 订单详情
     */
    private void initOrderMsg(OrderDetailBean bean) {

        orderDetailNum.setText(bean.getOrderNum());
        orderPayState.setText(bean.getOrderOrderStatusDescription());
        // Both the "PART_TWO"/"TWO" and "PART_THREE"/"THREE" forms are accepted for the subject
        // prefix; any other part value shows only the class type name.
        if ("PART_TWO".equals(bean.getPart()) || "TWO".equals(bean.getPart())) {
            tvOrderSubject.setText("科目二练车-" + bean.getClassTypeName());
        } else if ("PART_THREE".equals(bean.getPart()) || "THREE".equals(bean.getPart())) {
            tvOrderSubject.setText("科目三练车-" + bean.getClassTypeName());
        } else {
            tvOrderSubject.setText(bean.getClassTypeName());
        }

        tvOrderDegree.setText(bean.getDrivingPermitted());
        tvOrderPlace.setText("训练场地 :" + bean.getTrainningSiteName() + "-" + bean.getSchoolName());
        orderCoachName.setText(bean.getCoachName());
        orderAppointDate.setText(DateUtil.timestampStr(bean.getCourseDate()) + " " + bean.getCourseTime());
        orderCarId.setText(bean.getLicenceNum() + " (编号:" + bean.getSerialNum() + ")");
        // The same money string fills both the price line and the total line, while the final
        // payable amount comes from the actual-money field.
        tvOrderPrice.setText("¥ " + bean.getOrderMoneyStr());
        tvOrderMoney.setText("¥ " + bean.getOrderMoneyStr());

        // A zero discount value hides the coupon tag and amount; otherwise the amount is shown
        // with a leading minus sign.
        if (bean.getOrderMagicValue().doubleValue() == 0) {
            tvCouponTag.setVisibility(View.GONE);
            tvCouponPrice.setVisibility(View.GONE);
        } else {
            tvCouponTag.setVisibility(View.VISIBLE);
            tvCouponPrice.setVisibility(View.VISIBLE);
            tvCouponPrice.setText("-" + "¥ " + bean.getOrderMagicValueStr());
        }
        tvOrderFinalPay.setText("¥ " + bean.getOrderActMoneyStr());
    }

    /**
     * Result of the last friend check. clickConTactCoach reads the chat target from here, and
     * isCoachFriend assigns it just before that call.
     */
    private IsFriendBean friendData = new IsFriendBean();

    /**
     * Asks whether the coach with this id is already a friend, sending role COACH, then continues
     * in clickConTactCoach with the answer.
     */
    private void isCoachFriend(Long friendId) {
        if (NetworkUtil.isNetworkAvaliable(FuseApplication.mContext)) {
        } else {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            return;
        }

        //参数
        Map<String, Object> map = new HashMap<>();
        map.put("friendId", friendId);
        map.put("role", "COACH");

        EcarCallBack callBack = new EcarCallBack<BaseBean, IsFriendBean>() {
            @Override
            protected void onSucess(IsFriendBean bean) {

                hideLoading();
                friendData = bean;
                clickConTactCoach(bean);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int statusCode, String msg) {
                hideLoading();
            }
        };
        HttpUtils.getInstance().getCall("/crm/friend/isFriend", GsonUtil.Map2Json(map), callBack);
    }

    /**
     * 根据好友关系联系教练
     */
    private void clickConTactCoach(IsFriendBean bean) {
        //NO表示还不是教练的好友
        if ("NO".equals(bean.getFriendFlag())) {
            // Not yet a friend: opens the add-friend screen for the coach with request code 10016.
            // onActivityResult reloads the order when that screen returns, whatever its result.
            ARouter.getInstance()
                    .build("/activity/add_friend_msg")
                    .withLong("userId", mOrderDetailBean.getCoachId())
                    .navigation(AppointCarOrderDetailActivity.this, 10016);
        } else {
            // Already a friend: opens the chat using the friend name and id from the friend check.
            SearchFriendBean searchFriendBean = new SearchFriendBean();
            searchFriendBean.setNickName(friendData.getFriendName());
            searchFriendBean.setId(friendData.getFriendUid());
            ARouter.getInstance().build("/activity/chat").withSerializable("myfriendinnerbean", searchFriendBean).navigation();
        }
    }

    @OnClick(R.id.btn_order_cancle)
    protected void cancleOrder() {
        // Handles the left button, which is visible only when there are two buttons, so it reads
        // the first entry of the list; an empty list returns early.
        if (mOrderDetailBean.getButtons().size() == 0) {
            return;
        }

        if ("CANCEL_ORDER".equals(mOrderDetailBean.getButtons().get(0).name()) || "CANCEL_BOOK".equals(mOrderDetailBean.getButtons().get(0).name())) {
            toCancleOrder();
        } else if ("APPLY_REFUND".equals(mOrderDetailBean.getButtons().get(0).name())) {
            ARouter.getInstance()
                    .build("/activity/refund")
                    .withLong("orderId", orderId)
                    .navigation(this, REQUEST_REFUND);
        } else if ("STUDENT_CONFIRM".equals(mOrderDetailBean.getButtons().get(0).name())) {

            // The dialog's right button sends the student confirmation, and the left button only
            // hides loading.
            DialogManager.getInstance().showAlertDialog(AppointCarOrderDetailActivity.this, "学完这节课，拿证再进一步！进击吧，筒子们！", false, new DialogOnClickListener() {

                @Override
                public void clickLeftButton(View view, BaseDialog dialog) {
                    hideLoading();
                }

                @Override
                public void clickRightButton(View view, BaseDialog dialog) {
                    hideLoading();
                    confirmGetOn();
                }
            });

        } else if ("GO_PAY".equals(mOrderDetailBean.getButtons().get(0).name()) || "NOW_PAY".equals(mOrderDetailBean.getButtons().get(0).name())) {

            // Opens the pay-type dialog for this course order; the chosen type comes back later
            // through onDialogCommitClick.
            PayTypeService.newInstance.showPayTypeDialogAndGetPayTypeList(this, OrderAndCouponType.COURSE, mOrderNum, this);
        } else if ("CANTACT_COACH".equals(mOrderDetailBean.getButtons().get(0).name())) {
            // With no coach id, the click does nothing.
            if (mOrderDetailBean.getCoachId() != null) {
                isCoachFriend(mOrderDetailBean.getCoachId());
            }
        } else if ("NOW_COMMENT".equals(mOrderDetailBean.getButtons().get(0).name()) || "GO_COMMENT".equals(mOrderDetailBean.getButtons().get(0).name())) {

            ARouter.getInstance()
                    .build("/activity/comment")
                    .withLong("orderId", mOrderDetailBean.getOrderId())
                    .navigation(AppointCarOrderDetailActivity.this, REQUEST_CODE_COMMENT);
        }

    }

    @Override
    public void onBackPressed() {

        if (fromWhere != null && "MyOrderFragment".equals(fromWhere)) {
            finish();
        } else {
            AppManager.getAppManager().returnToActivity(HomeActivity.class);
        }
    }

    @OnClick(R.id.btn_order_pay)
    protected void payOrder() {
        String payStr = "";
        // The right button maps to the only button when there is one, or to the second when there
        // are two. Any other size leaves the name empty, so no branch runs.
        if (mOrderDetailBean.getButtons().size() == 1) {
            payStr = mOrderDetailBean.getButtons().get(0).name();
        } else if (mOrderDetailBean.getButtons().size() == 2) {
            payStr = mOrderDetailBean.getButtons().get(1).name();
        }

        if ("GO_PAY".equals(payStr) || "NOW_PAY".equals(payStr)) {

            PayTypeService.newInstance.showPayTypeDialogAndGetPayTypeList(this, OrderAndCouponType.COURSE, mOrderNum, this);

        } else if ("CANTACT_COACH".equals(payStr)) {

            if (mOrderDetailBean.getCoachId() != null) {
                isCoachFriend(mOrderDetailBean.getCoachId());
            }

        } else if ("NOW_COMMENT".equals(payStr) || "GO_COMMENT".equals(payStr)) {

            ARouter.getInstance()
                    .build("/activity/comment")
                    .withLong("orderId", mOrderDetailBean.getOrderId())
                    .navigation(AppointCarOrderDetailActivity.this, REQUEST_CODE_COMMENT);

        } else if ("CANCEL_ORDER".equals(payStr) || "CANCEL_BOOK".equals(payStr)) {

            toCancleOrder();
        } else if ("APPLY_REFUND".equals(payStr)) {
            ARouter.getInstance()
                    .build("/activity/refund")
                    .withLong("orderId", orderId)
                    .navigation(this, REQUEST_REFUND);
        } else if ("STUDENT_CONFIRM".equals(payStr)) {

            DialogManager.getInstance().showAlertDialog(AppointCarOrderDetailActivity.this, "学完这节课，拿证再进一步！进击吧，筒子们！", false, new DialogOnClickListener() {

                @Override
                public void clickLeftButton(View view, BaseDialog dialog) {
                    hideLoading();
                }

                @Override
                public void clickRightButton(View view, BaseDialog dialog) {
                    hideLoading();
                    confirmGetOn();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from the add-friend screen reloads whatever the result code is, while the
        // comment and refund screens reload only on RESULT_OK.
        if (requestCode == 10016) {
            getOrderDetailData();
        }

        if ((REQUEST_CODE_COMMENT == requestCode || REQUEST_REFUND == requestCode) && Activity.RESULT_OK == resultCode) {
            initData();
        }
    }

    /**
     * 取消预约
     */
    private void toCancleOrder() {
        if (NetworkUtil.isNetworkAvaliable(FuseApplication.mContext)) {
        } else {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }

        //参数
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        EcarCallBack mEcarCallBack = new EcarCallBack<BaseBean, Object>() {
            @Override
            protected void onSucess(Object result) {
                hideLoading();
                // After a successful cancel, the reload waits one second, going through handler
                // message 101 instead of running at once.
                handler.sendEmptyMessageDelayed(101, 1000);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int statusCode, String msg) {
                hideLoading();
            }
        };
        HttpUtils.getInstance().getCall("/oa/course/cancel", GsonUtil.Map2Json(map), mEcarCallBack);
    }

    /**
     * Handles only message 101, which reloads the order detail. The handler is bound to the looper
     * of the thread that creates the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 101) {
                getOrderDetailData();
            }
        }
    };

    /**
     * 确认乘车
     */
    private void confirmGetOn() {
        // Unlike the other requests, this one shows the loading view itself and has no network
        // check; both outcomes hide the loading view again.
        showLoading();

        //参数
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);

        EcarCallBack mEcarCallBack = new EcarCallBack() {

            @Override
            protected void onSucess(Object result) {
                hideLoading();
                // Posts a sticky order-updated event for other screens before reloading this one.
                EventBus.getDefault().postSticky(new BaseOrderDetail());
                getOrderDetailData();
            }

            @Override
            protected void onEcarFailure(Call call, Throwable t, int statusCode, String msg) {
                hideLoading();
                // A failure shows the server's message to the user.
                ToastUtil.showToast(mActivity, msg);
            }
        };
        HttpUtils.getInstance().getCall("/oa/course/studentConfirm", GsonUtil.Map2Json(map), mEcarCallBack);
    }

    @Override
    public void onFailed(Call call, Throwable t, int statusCode, String msg) {
        hideLoading();
    }

    @Override
    public void onDialogCommitClick(ListDialog dialog) {
        // PayFactory fetches parameters for the selected pay type and answers through
        // onOrderPayParamsSucess or onOrderPayFaile, which end the loading state.
        showLoading();
        PayTypeBean payTypeBean = PayTypeService.newInstance.getCurrentSelcletPayType();
        if (payTypeBean != null) {
            PayFactory payFactory = new PayFactory();
            payFactory.getPayParams(payTypeBean.getPayType(), orderId, this);
        }
    }

    @Override
    public void onOrderCancelSucess() {
        // 订单取消后，发送一个粘性事件通知订单已更新
        EventBus.getDefault().postSticky(new BaseOrderDetail());
    }

    @Override
    public void onOrderCancelFaile(String message) {
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the pay-type service and the payment listener when the screen is destroyed.
        PayTypeService.newInstance.destory();
        if (pay != null) {
            pay.unregisterPayResponseListener();
        }
    }

    @Override
    public void onPayStart() {
    }

    @Override
    public void onPaySucess() {
        // When opened from the order list, the order reloads in place. Otherwise the success
        // screen opens with the detail as last loaded here.
        hideLoading();
        ToastUtil.showToast(this, "支付成功");
        // 支付成功后，发送一个粘性事件通知订单已更新
        EventBus.getDefault().postSticky(new BaseOrderDetail());

        if (fromWhere != null && "MyOrderFragment".equals(fromWhere)) {
            getOrderDetailData();
        } else {
            ARouter.getInstance()
                    .build("/activity/success_appoint")
                    .withObject("mOrderDetailBean", mOrderDetailBean)
                    .navigation();
        }
    }

    @Override
    public void onPayCancle() {
        hideLoading();
        ToastUtil.showToast(this, "支付取消");
    }

    @Override
    public void onPayFaile(String error) {
        hideLoading();
        ToastUtil.showToast(this, error);
    }

    @Override
    public void onOrderPayParamsSucess(PayType payType, String result) {
        // The previous request is unregistered first so its listener does not also receive this
        // payment's results.
        if (pay != null) {
            pay.unregisterPayResponseListener();
        }
        // The calls must run in this order: create, register the listener, set the parameter
        // string returned by the server, then send, so that results reach onPaySucess, onPayCancle
        // or onPayFaile.
        pay = PayFactory.createPay(this, payType, this);
        // 注册支付回调
        pay.registerPayResponseListener();
        // 设置请求参数
        pay.setRquestParams(result);
        // 开始请求支付
        pay.sendRequest();
    }

    @Override
    public void onOrderPaySucess(PayType payType, String message) {
        hideLoading();
        // Same follow-up as onPaySucess: the sticky event, then either a reload or the success
        // screen, depending on fromWhere.
        ToastUtil.showToast(this, "支付成功");
        // 支付成功后，发送一个粘性事件通知订单已更新
        EventBus.getDefault().postSticky(new BaseOrderDetail());

        if (fromWhere != null && "MyOrderFragment".equals(fromWhere)) {
            getOrderDetailData();
        } else {
            ARouter.getInstance()
                    .build("/activity/success_appoint")
                    .withObject("mOrderDetailBean", mOrderDetailBean)
                    .navigation();
        }
    }

    @Override
    public void onOrderPayFaile() {
        hideLoading();
    }
}
