/*
 * Shows the screen that confirms a lesson booking. It fills in the date, school, site, subject,
 * coach and price from the route extras and the stored user info, lets the user apply a coupon,
 * and then submits the booking. initView injects the extras before reading them. Tapping the
 * coupon row builds the ListDialog lazily and asks the presenter for coupons, which come back
 * through onCouponList or onFailed. Confirming the dialog records the chosen coupon and recomputes
 * the final price. The book button posts courseId, plus ticketId when a coupon is chosen, and on
 * success opens the order detail screen and closes this one.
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
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.AppointDetailBean;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.register.RegisterOrderDetail;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.global.FuseApplication;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.presenter.RegisterOrderPresenter;
import com.bj1580.fuse.view.adapter.CouponDialogAdapter;
import com.bj1580.fuse.view.inter.IRegisterOrderView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ImageWithText;
import com.bj1580.fuse.view.widget.ListDialog;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.StorageActivityListUtil;
import com.sylatia.utils.baseapp.AppManager;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Other screens reach this activity through ARouter with this path, passing extras whose keys
 * match the Autowired fields below.
 */
@Route(path = "/activity/appoint_detail")
public class AppointDetailActivity
        extends BaseActivity<RegisterOrderPresenter, IRegisterOrderView>
        implements IRegisterOrderView, ListDialog.OnCommitClickListener, View.OnClickListener {

    @BindView(R.id.toolbar_appointment_date)
    GuaguaToolBar toolbarAppointmentDate;
    @BindView(R.id.appint_detail_date)
    ImageWithText appintDetailDate;
    @BindView(R.id.appint_detail_school)
    ImageWithText appintDetailSchool;
    @BindView(R.id.appint_detail_place)
    ImageWithText appintDetailPlace;
    @BindView(R.id.appint_detail_subject)
    ImageWithText appintDetailSubject;
    @BindView(R.id.appint_detail_coach)
    ImageWithText appintDetailCoach;
    @BindView(R.id.rl_appoint_price)
    RelativeLayout rlAppointPrice;
    @BindView(R.id.iv_to_right)
    ImageView ivToRight;
    @BindView(R.id.rl_preferential)
    RelativeLayout rlPreferential;
    @BindView(R.id.tv_final_pay)
    TextView tvFinalPay;
    @BindView(R.id.tv_total_pay)
    TextView tvTotalPay;
    @BindView(R.id.btn_appoint_detail)
    Button btnAppointDetail;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;

    /**
     * These fields are filled by ARouter's inject in initView; courseId and originalMoney stay at
     * 0 when their extras are absent.
     */
    @Autowired
    String specificTime;
    @Autowired
    long courseId;
    @Autowired
    double originalMoney;
    @Autowired
    String siteName;
    @Autowired
    String coachName;
    @Autowired
    String part;
    //优惠券dialog
    private ListDialog mListDialog;
    /**
     * Null until a coupon list arrives; clickPreferential reuses the existing dialog only when
     * this list is non-empty.
     */
    private List<Coupon> couponDialogBeanList;
    /**
     * The coupon confirmed in the dialog; null means no ticketId is sent and the original price is
     * charged.
     */
    private Coupon currentCoupon;
    private CouponDialogAdapter mCouponAdapter;

    /**
     * Gives two decimals, e.g. 70 becomes "70.00", but a value below one gets no leading digit,
     * e.g. 0.5 becomes ".50"; it is used only for a final price above zero.
     */
    DecimalFormat df = new DecimalFormat("#.00");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appoint_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must come before any read of part or the other extras, because those fields are filled
        // here.
        ARouter.getInstance().inject(this);
        // part is accepted in two spellings; any other value leaves mobclickAgentCode and the
        // subject text unchanged.
        if ("PART_TWO".equals(part) || "TWO".equals(part)) {
            mobclickAgentCode = "ST3412511";
        } else if ("PART_THREE".equals(part) || "THREE".equals(part)) {
            mobclickAgentCode = "ST3512511";

        }
        AppManager.getAppManager().addActivity(this);
        // Registered under this key so the booking success callback can close this screen with
        // destoryActivity using the same string.
        StorageActivityListUtil.addDestoryActivity(this, "AppointDetailActivity");

        toolbarAppointmentDate.finish(this);


        UserBasicInfoBean userBasicInfoBean = DaoManager.getInstance().getUserBasicInfoBean();

        // All text, including both prices, is set only when stored user info exists; otherwise the
        // layout's default texts stay.
        if (userBasicInfoBean != null) {
            appintDetailDate.setText(specificTime);
            appintDetailSchool.setText(userBasicInfoBean.getSchoolName());
            appintDetailPlace.setText(siteName);
            if ("PART_TWO".equals(part) || "TWO".equals(part)) {

                appintDetailSubject.setText	(userBasicInfoBean.getDrivingPermitted() + "-科目二");
            } else if ("PART_THREE".equals(part) || "THREE".equals(part)) {
                appintDetailSubject.setText	(userBasicInfoBean.getDrivingPermitted() + "-科目三");
            }
            appintDetailCoach.setText("教练员: " + coachName);

            // Total and final pay both start at the original price, e.g. 88 shows as "¥88.00",
            // until a coupon changes the final figure.
            tvTotalPay.setText("¥" + String.format("%.2f", originalMoney));
            tvFinalPay.setText("¥" + String.format("%.2f", originalMoney));
        }
    }


    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.btn_appoint_detail)
    protected void clickBtnAppoint() {
        commitOrder();
    }


    private void commitOrder() {
        // With no network the user sees a toast and the error view, and no request is sent.
        if (!NetworkUtil.isNetworkAvaliable(FuseApplication.mContext)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("courseId", courseId);
        // ticketId is added only when a coupon has been confirmed, so the server receives just
        // courseId otherwise.
        if (currentCoupon != null) {
            maps.put("ticketId", currentCoupon.getId());
        }

        EcarCallBack<BaseBean, AppointDetailBean> callBack = new EcarCallBack<BaseBean, AppointDetailBean>() {
            @Override
            protected void onSucess(AppointDetailBean data) {

                hideLoading();
                // Opens the order detail screen with the orderId from the response, forwards part,
                // and then destroys this screen so Back does not return to the confirmation form.
                ARouter.getInstance().build("/activity/appoint_car_order_detail").withLong("orderId", data.getOrderId()).withString("part", part).navigation();
                StorageActivityListUtil.destoryActivity("AppointDetailActivity");

            }


            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {

                // On failure the screen stays as it is, so the user can tap book again.
                hideLoading();
            }

        };
        HttpUtils.getInstance().getCall("/oa/course/save", GsonUtil.Map2Json(maps), callBack);

    }

    @OnClick(R.id.rl_preferential)
    protected void clickPreferential() {
        // An empty or missing list takes the else branch, so each tap after an empty result builds
        // a new dialog and adapter and requests the list again.
        if (couponDialogBeanList != null && !couponDialogBeanList.isEmpty()) {
            mListDialog.show();
        } else {
            initCouponDialog();
            // The dialog is created and shown first so the result can fill it in; the list arrives
            // in onCouponList and errors arrive in onFailed.
            presenter.getOrderCouponList(courseId, OrderAndCouponType.COURSE);
        }
    }

    private void initCouponDialog() {


        mCouponAdapter = new CouponDialogAdapter(R.layout.item_coupon_dialog);
        mListDialog = new ListDialog(this);
        mListDialog.setAdapter(mCouponAdapter);
        mListDialog.setOnCommitClickListener(this);

        mListDialog.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveOrder(RegisterOrderDetail order) {
    }

    @Override
    public void onCouponList(List<Coupon> list) {
        couponDialogBeanList = list;
        // Depends on mListDialog already existing, which holds because clickPreferential builds it
        // before requesting coupons.
        mListDialog.setProgressVisiable(false);
        mListDialog.setConentCotainerVisiable(true);
        mListDialog.setData(couponDialogBeanList);
    }

    @Override
    public void onFailed(Call call, Throwable t, int code, String msg) {
        hideLoading();
        // The null check covers failures that arrive before any coupon dialog has been built.
        if (mListDialog != null) {
            mListDialog.dismiss();
        }
    }

    @Override
    public void onDialogCommitClick(ListDialog dialog) {
        dialog.dismiss();
        // The selection comes from the adapter; null resets the coupon amount to zero and the
        // final price to the original.
        currentCoupon = mCouponAdapter.getCurrentSelectedItem();
        if (currentCoupon != null) {
            tvCouponMoney.setText("- ¥" + String.format("%.2f", currentCoupon.getValue() == null ? 0.0 : currentCoupon.getValue()));
            // A null coupon value counts as 0 and the result is clamped at zero: with an original
            // of 100, a 30 coupon shows "¥70.00" and a 120 coupon shows "¥0.00".
            double finalPrice = originalMoney - (currentCoupon.getValue() == null ? 0.0 : currentCoupon.getValue());
            if (finalPrice <= 0) {
                tvFinalPay.setText("¥0.00");
            } else {
                tvFinalPay.setText("¥" + df.format(finalPrice));
            }
        } else {
            tvCouponMoney.setText("- ¥" + String.format("%.2f", 0.0));
            tvFinalPay.setText("¥" + String.format("%.2f", originalMoney));
        }
    }
}
