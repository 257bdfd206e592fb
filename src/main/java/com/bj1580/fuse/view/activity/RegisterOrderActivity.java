/*
 * Shows the selected school class type with its price breakdown and collects name, ID number,
 * phone and an optional bank card before submitting an enrollment order. Routed fields arrive
 * through ARouter injection in initView, and the form is prefilled from the locally stored user
 * profile. initData creates the shared params object and fetches any saved bank card, which then
 * fills and locks the bank fields. A signature arrives as a sticky EventBus event and, together
 * with non-empty name, ID and phone, enables the commit button. Committing validates the form into
 * params and hands it to the presenter, and onSaveOrder routes to a success or payment screen.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.bean.RegisterSignNature;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.YNEnum;
import com.bj1580.fuse.bean.register.CommitEnrollmentParams;
import com.bj1580.fuse.bean.register.RegisterOrderDetail;
import com.bj1580.fuse.bean.register.SchoolClassType;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.presenter.RegisterOrderPresenter;
import com.bj1580.fuse.view.inter.IRegisterOrderView;
import com.bj1580.fuse.view.widget.ContentWithSpaceEditText;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.IdcardUtils;
import com.sylatia.utils.NetworkUtil;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;

import java.text.ParseException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@Route(path = "/activity/registerDetail", extras = 1)
public class RegisterOrderActivity extends BaseActivity<RegisterOrderPresenter, IRegisterOrderView> implements IRegisterOrderView, View.OnClickListener, TextWatcher {


    @BindView(R.id.tool_bar_register_detail)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_class_type)
    TextView tvClassType;
    @BindView(R.id.tv_register_order_class_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.sign_protocol)
    RelativeLayout signProtocol;
    @BindView(R.id.tv_resgister_total_price)
    TextView tvTotalPriceTitle;
    @BindView(R.id.tvResgisterTotalPrice)
    TextView tvTotalPrice;

    @BindView(R.id.tvTheoreticalFee)
    TextView tvTheoreticalFee;
    @BindView(R.id.tvOtherFee)
    TextView tvOtherFee;
    @BindView(R.id.tvOperatingFee)
    TextView tvOperatingFee;

    @BindView(R.id.tv_register_sign)
    TextView tvRegisterSign;
    @BindView(R.id.btn_commit_order)
    Button btnCommitOrder;

    public static int REQUEST_SELECT_COUPON = 1025;
    public static int REQUEST_SING_NATURE = 1024;
    /**
     * Coupon picked through onActivityResult; its id is sent as the order's tickets and its value
     * lowers the displayed total.
     */
    private Coupon currentCoupon;
    @Autowired
    SchoolClassType schoolClassType;

    @Autowired
    String schoolInfoEnrollment;
    @Autowired
    String schoolName;
    @Autowired
    long schoolId;

    /**
     * Order parameters written by vertifyEditInfo, the bank-card callback and commitOrder; it is
     * created in initData, so it must exist before any of those runs.
     */
    private CommitEnrollmentParams params;
    /**
     * Signature text from the RegisterSignNature event, sent as the protocol URL; it stays null
     * until that event arrives.
     */
    private String signNature;
    /**
     * Set only by the signature event; while it is false, setApplyBtnIsEnable keeps the commit
     * button disabled.
     */
    private boolean isSign;

    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.cwet_bank_code)
    ContentWithSpaceEditText cwetBankCode;
    private String bankName;
    private String bankCode;
    /**
     * Filled only when the bank-card query returns a card; bankId reaches params only on that
     * path.
     */
    private Integer bankId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume delivers a sticky signature posted while another screen was in
        // front; unregistering in onPause stops events reaching a paused screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(Bundle bundle) {
        // Injection must come first, because every line below reads schoolName or schoolClassType,
        // which are unset until it runs.
        ARouter.getInstance().inject(this);
        mToolBar.getLeftImageBtn().setVisibility(View.VISIBLE);
        tvClassName.setText(schoolName+"-"+schoolClassType.getName());
        tvClassType.setText(schoolClassType.getDrivingPermitted());
        tvPrice.setText("¥" + schoolClassType.getStringPrice());
        tvIntroduction.setText(schoolClassType.getIntroduction());

        String.format("%s%.2f", "¥", schoolClassType.getPrice());
        tvTotalPriceTitle.setText("应付金额");
        // The total starts at the full class price; onActivityResult replaces it once a coupon is
        // picked.
        tvTotalPrice.setText("¥" + schoolClassType.getPrice());

        tvTheoreticalFee.setText("¥" + schoolClassType.getTheoreticalFee());
        tvOperatingFee.setText("¥" + schoolClassType.getOperatingFee());
        tvOtherFee.setText("¥" + schoolClassType.getOtherFee());

        setUerInfo();
    }

    private void setUerInfo() {
        // The fields stay empty when no profile is stored locally.
        UserBasicInfoBean userBasicInfoBean = DaoManager.getInstance().getUserBasicInfoBean();
        if (userBasicInfoBean != null) {
            etName.setText(userBasicInfoBean.getName());
            etPhone.setText(userBasicInfoBean.getPhone());
            etCardNo.setText(userBasicInfoBean.getCardCode());
        }
    }


    @Override
    protected void initData() {
        params = new CommitEnrollmentParams();
        // Runs after params is created because the success callback writes bank details into it.
        queryBankCardInfo();
    }

    @Override
    public void setListener() {
        // The toolbar back button and the hardware back key both lead to the same confirm dialog.
        mToolBar.getLeftImageBtn().setOnClickListener(view -> showAlertDialog());
        etCardNo.addTextChangedListener(this);
        etName.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
    }

    /**
     * Checks, in order, a non-empty name, a non-empty ID number, the ID validator's verdict, a
     * non-empty phone and the phone format. The first failure is shown in a one-button dialog and
     * the method returns false. On success it copies the inputs into params; bank details are sent
     * only when both bank fields are non-empty.
     */
    private boolean vertifyEditInfo() {
        try {
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                DialogManager.getInstance().showOneBtnDialog(this,
                        "姓名不能为空",
                        "确定", true, this);
                return false;
            }
            String cardNo = etCardNo.getText().toString().trim();
            if (TextUtils.isEmpty(cardNo)) {
                DialogManager.getInstance().showOneBtnDialog(this,
                        "身份证号不能为空",
                        "确定", true, this);
                return false;
            }
            // The validator returns "ok" for an accepted number; any other result is shown to the
            // user unchanged as the error text.
            String result = IdcardUtils.iDCardValidate(cardNo);
            if (!"ok".equals(result)) {
                DialogManager.getInstance().showOneBtnDialog(this,
                        result,
                        "确定", true, this);
                return false;
            }
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                DialogManager.getInstance().showOneBtnDialog(this,
                        "电话不能为空",
                        "确定", true, this);
                return false;
            }
            if (!StringUtils.isMobile(phone)) {
                DialogManager.getInstance().showOneBtnDialog(this,
                        "请输入正确的电话",
                        "确定", true, this);
                return false;
            }


            String bankName = etBankName.getText().toString().trim();
            String bankCode = cwetBankCode.getText().toString().trim();

            // This overrides the flag set by the bank-card query, so whatever the fields hold at
            // commit time decides whether bank data is sent.
            if (bankName == null || "".equals(bankName) || bankCode == null || "".equals(bankCode)) {
                params.isCommitBankInfo = false;
            } else {
                params.isCommitBankInfo = true;
                params.setBankName(bankName);
                params.setBankCode(bankCode);
            }

            params.setName(name);
            params.setCardCode(cardNo);
            params.setPhone(phone);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 学车协议
     */
    @OnClick(R.id.sign_protocol)
    protected void signProtocol() {
        // Opens the web screen with the school's enrollment text, passed through unchanged from
        // this screen's own extras.
        ARouter.getInstance()
                .build("/activity/web")
                .withString("schoolInfoEnrollment", schoolInfoEnrollment)
                .navigation();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying a coupon changes the total; a cancelled pick keeps the
        // previous coupon and total.
        if (requestCode == REQUEST_SELECT_COUPON) {
            if (resultCode == RESULT_OK && data != null) {
                currentCoupon = (Coupon) data.getSerializableExtra("selectCoupon");
                if (currentCoupon != null) {
                    // Example: a price of 2000 with a 300 coupon shows ¥1700.0; a 2500 coupon
                    // would give -500, which is clamped to ¥0.0.
                    double d = schoolClassType.getPrice() - currentCoupon.getValue();
                    d = d < 0 ? 0 : d;
                    tvTotalPrice.setText("¥" + d);
                }
            }
        }
    }

    /**
     * 提交订单
     */
    @OnClick(R.id.btn_commit_order)
    protected void commitOrder() {
        // Loading starts only after validation passes; onSaveOrder or onFailed hides it again.
        if (vertifyEditInfo()) {
            showLoading();
            this.params.setCardType("ID");
            params.setProtocolUrl(signNature);
            params.setClassTypeId(schoolClassType.getId());
            params.setSchoolId(schoolId);
            // Without a coupon, tickets is sent as null.
            params.setTickets(currentCoupon == null ? null : currentCoupon.getId());
            presenter.commitOrder(params);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so it only closes the screen through the confirm dialog. Other
        // keys reach default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showAlertDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCouponList(List<Coupon> coupons) {

    }

    @Override
    public void onClick(View v) {
        // This is the activity's View.OnClickListener; hiding the loading indicator is its only
        // effect.
        hideLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRegisterSignNature(RegisterSignNature event) {
        // Removing the sticky event stops it from being delivered again on the next onResume
        // registration.
        EventBus.getDefault().removeStickyEvent(event);
        signNature = event.signNatureBase64;
        tvRegisterSign.setText(R.string.signed);
        tvRegisterSign.getPaint().setFakeBoldText(true);
        tvRegisterSign.setTextColor(ContextCompat.getColor(this, R.color.text_strong));
        isSign = true;
        // Rechecks the button now that the signature requirement is met.
        setApplyBtnIsEnable();
    }


    public void showAlertDialog() {
        DialogManager.getInstance().showAlertDialog(this, "确定放弃订单？", true, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view, BaseDialog dialog) {
                hideLoading();
            }

            @Override
            public void clickRightButton(View view, BaseDialog dialog) {
                hideLoading();
                // Closing waits 300 ms on a Handler bound to the current thread's looper; the left
                // button keeps the user on the form.
                new Handler().postDelayed(() -> RegisterOrderActivity.this.finish(), 300);
            }
        });
    }


    @Override
    public void onSaveOrder(RegisterOrderDetail order) {
        // The fee breakdown is copied from the class type so the next screen receives it inside
        // the order object.
        order.setTheoryPrice(schoolClassType.getTheoreticalFee());
        order.setCarPrice(schoolClassType.getOperatingFee());
        order.setOutherPrice(schoolClassType.getOtherFee());
        hideLoading();
        // An order whose fee flag is NO goes straight to the success screen by order id; any other
        // value, including null, goes to payment with the full order.
        if (YNEnum.NO == order.getOrderFeeFlag()) {
            ARouter.getInstance().build("/activity/register_sucess").withLong("id", order.getOrderId()).navigation();
        } else {
            ARouter.getInstance().build("/activity/confirm_pay").withObject("registerOrderDetail", order).withString("schoolIntroduction", schoolClassType.getIntroduction()).navigation();
        }
        // Finishing removes the form from the back stack, so pressing back on the next screen does
        // not return here.
        finish();
    }

    @Override
    public void onFailed(Call call, Throwable t, int code, String message) {
        hideLoading();
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit of name, ID or phone rechecks whether the commit button may be enabled.
        setApplyBtnIsEnable();
    }


    public void setApplyBtnIsEnable() {
        String cardNo = etCardNo.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // The bank fields are not part of this check; they only decide whether bank data is sent.
        if (!TextUtils.isEmpty(cardNo) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(name) && isSign) {

            btnCommitOrder.setEnabled(true);
        } else {
            btnCommitOrder.setEnabled(false);
        }
    }

    /**
     * 查询银行卡信息
     */
    private void queryBankCardInfo() {
        // With no network the loader is hidden, a toast and the error view are shown, and no
        // request is made.
        showLoading();
        if (!NetworkUtil.isNetworkAvaliable(this)) {
            showToast(Const.NET_WORK_TIPS);
            hideLoading();
            showErrorView();
            return;
        }
        EcarCallBack<BaseBean, List<BankCardBean>> callBack = new
                EcarCallBack<BaseBean, List<BankCardBean>>() {
                    @Override
                    protected void onSucess(List<BankCardBean> bankCardBean) {
                        hideLoading();

                        // No saved card: the user may type one, and bank data is sent only if both
                        // fields are filled at commit.
                        if (bankCardBean == null || bankCardBean.size() == 0) {
                            params.isCommitBankInfo = false;

                            etBankName.setEnabled(true);
                            cwetBankCode.setEnabled(true);
                        } else {
                            params.isCommitBankInfo = true;
                            // Only the first card is used; its values are shown and the fields
                            // locked so the submitted values match the stored card, and bankId
                            // goes into params.
                            BankCardBean cardBean = bankCardBean.get(0);
                            bankId = cardBean.getBankCardId();
                            bankName = cardBean.getBankName();
                            bankCode = cardBean.getBankCode();
                            etBankName.setText(bankName);
                            cwetBankCode.setText(bankCode);
                            etBankName.setEnabled(false);
                            cwetBankCode.setEnabled(false);
                            params.setBankId(bankId);
                            params.setBankName(bankName);
                            params.setBankCode(bankCode);

                        }
                    }

                    @Override
                    protected void onEcarFailure(Call<BaseBean> call, Throwable
                            t, int code, String msg) {
                        // On failure only the loader is hidden; the bank fields and params are
                        // left unchanged.
                        hideLoading();
                    }
                };
        HttpUtils.getInstance().getCall("/act/bankCard/getBankCard", "", callBack);
    }

}
