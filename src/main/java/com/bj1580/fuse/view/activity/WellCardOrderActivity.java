/*
 * Runs the order screen for a well card product. initView injects the product passed by the router
 * and shows its image, name, validity and starting pay price. initData pre-fills the form from the
 * stored user profile. Text and checkbox listeners keep the apply button enabled only while every
 * field is filled and the checkbox is ticked. Clicks open the school chooser (answered in
 * onActivityResult), the coupon dialog (filled by the presenter through onCouponList) and the
 * driving-type picker. Submitting validates the form into params, sends it through the presenter,
 * and on success moves on to a confirm or success screen.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.ApplyWellCardParams;
import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.WellCardInfoBean;
import com.bj1580.fuse.bean.WellCardOrderDetail;
import com.bj1580.fuse.bean.YNEnum;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.presenter.WellCardOrderPresenter;
import com.bj1580.fuse.view.adapter.CouponDialogAdapter;
import com.bj1580.fuse.view.inter.IWellCardOrderView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.ListDialog;
import com.sylatia.utils.GlideImgManager;
import com.sylatia.utils.IdcardUtils;
import com.sylatia.utils.StringUtils;
import com.sylatia.utils.dialog.DialogManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

@Route(path = "/activity/wellCardOrder", extras = 1)
public class WellCardOrderActivity extends BaseActivity<WellCardOrderPresenter, IWellCardOrderView> implements IWellCardOrderView, CompoundButton.OnCheckedChangeListener, ListDialog.OnCommitClickListener, View.OnClickListener, TextWatcher {


    @BindView(R.id.tool_bar_well_card_order)
    GuaguaToolBar mToolBar;
    @BindView(R.id.image_well_card_order)
    ImageView imageWellCardOrder;
    @BindView(R.id.tv_well_card_order_name)
    TextView tvWellCardOrderName;
    @BindView(R.id.tv_well_card_order_expiry_date)
    TextView tvWellCardOrderExpiryDate;
    @BindView(R.id.tv_well_card_order_price)
    TextView tvWellCardOrderPrice;
    @BindView(R.id.tv_well_card_order_des)
    TextView tvWellCardOrderDes;
    @BindView(R.id.et_well_card_order_username)
    EditText etWellCardOrderUsername;
    @BindView(R.id.et_well_card_order_phone)
    EditText etWellCardOrderPhone;
    @BindView(R.id.et_well_card_order_card)
    EditText etWellCardOrderCard;
    @BindView(R.id.tv_well_card_order_school_name)
    TextView tvWellCardOrderSchoolName;
    @BindView(R.id.rl_well_card_select_coupon)
    RelativeLayout rlWellCardSelectCoupon;
    @BindView(R.id.tv_well_card_order_coupon)
    TextView tvWellCardOrderCoupon;
    @BindView(R.id.tv_well_card_order_act_price)
    TextView tvWellCardOrderActPrice;
    @BindView(R.id.btn_well_card_order_apply)
    Button btnWellCardOrderApply;
    @BindView(R.id.cb_well_card_order)
    CheckBox cbWellCardOrder;
    @BindView(R.id.tv_well_card_order_driving_type)
    TextView tvDrivingType;

    private String schoolName;
    /**
     * Links the school chooser opened in onViewClicked to the result handled in onActivityResult.
     */
    private static int REQUEST_CODE_CHOOSE_SCHOOL = 100;
    /**
     * Filled by ARouter.inject in initView from the "wellCardInfoBean" intent extra; every later
     * method reads it.
     */
    @Autowired
    WellCardInfoBean wellCardInfoBean;

    /**
     * Set from the user profile in initData and replaced by the school chooser's result; copied
     * into params on submit.
     */
    private Long schoolId;
    private ListDialog mListDialog;
    /**
     * Stays null until the presenter delivers the coupon list; null is what makes showCouponDialog
     * ask the presenter for it.
     */
    private List<Coupon> couponDialogBeanList;
    /**
     * The coupon chosen in the dialog, or null; its id goes into params as tickets, and its value
     * lowers the shown pay price.
     */
    private Coupon currentCoupon;
    private CouponDialogAdapter mCouponAdapter;
    private OptionsPickerView pvCustomOptions;
    private UserBasicInfoBean userBasicInfoBean;
    /**
     * Created once in initData and filled by vertifyEditInfo just before each submit.
     */
    private ApplyWellCardParams params;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before the lines below, which all read wellCardInfoBean.
        ARouter.getInstance().inject(this);
        mobclickAgentCode = "ST337121";
        mToolBar.finish(this);

        GlideImgManager.getInstance().loadImageView(this,wellCardInfoBean.getImages(),imageWellCardOrder);
        tvWellCardOrderName.setText(wellCardInfoBean.getName());
        tvWellCardOrderExpiryDate.setText(String.format(getString(R.string.well_card_validTime),wellCardInfoBean.getValidTime()));
        tvWellCardOrderPrice.setText(StringUtils.changeKeyWordColor(0,new float[]{1.5f},"¥"+wellCardInfoBean.getPriceStr(),wellCardInfoBean.getPriceStr()));
        int color = ContextCompat.getColor(this,R.color.text_price);
        // Formats the full price with two decimals, e.g. 99.5 gives "¥99.50", then colours and
        // scales that part inside the pay-price text.
        String actPrice = String.format("¥%.2f", wellCardInfoBean.getPrice());
        String price = String.format(getString(R.string.enrollment_pay_price), actPrice);
        tvWellCardOrderActPrice.setText(StringUtils.changeKeyWordColor(color, new float[]{1.5f}, price, actPrice));
    }

    @Override
    protected void initData() {
        // Created here so that vertifyEditInfo always has an object to fill.
        params=new ApplyWellCardParams();

        userBasicInfoBean = DaoManager.getInstance().getUserBasicInfoBean();
        if (userBasicInfoBean !=null){
            String idCardNO= userBasicInfoBean.getCardCode();
            String name=userBasicInfoBean.getName();
            String mobile=userBasicInfoBean.getPhone();
            etWellCardOrderCard.setText(idCardNO);
            etWellCardOrderUsername.setText(name);
            etWellCardOrderPhone.setText(mobile);
            tvWellCardOrderSchoolName.setText(userBasicInfoBean.getSchoolName());
            schoolId = userBasicInfoBean.getSchoolId();
            String drivingPermitted= userBasicInfoBean.getDrivingPermitted();
            // Only C1 or C2 from the profile is shown; any other stored value leaves the driving
            // type empty, and the user has to pick one.
            if ("C1".equals(drivingPermitted) || "C2".equals(drivingPermitted)){
                tvDrivingType.setText(drivingPermitted);
            }
        }
    }

    @Override
    public void setListener() {
        // All five fields and the checkbox feed setApplyBtnIsEnable, so the button state follows
        // every edit.
        cbWellCardOrder.setOnCheckedChangeListener(this);
        etWellCardOrderUsername.addTextChangedListener(this);
        etWellCardOrderPhone.addTextChangedListener(this);
        etWellCardOrderCard.addTextChangedListener(this);
        tvWellCardOrderSchoolName.addTextChangedListener(this);
        tvDrivingType.addTextChangedListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_well_card_order;
    }

    @OnClick({R.id.tv_well_card_order_des,R.id.tv_well_card_order_school_name, R.id.rl_well_card_select_coupon, R.id.btn_well_card_order_apply,R.id.tv_well_card_order_driving_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_well_card_order_school_name:
                ARouter.getInstance().build("/activity/chooseSchool").navigation(this, REQUEST_CODE_CHOOSE_SCHOOL);
                break;
            case R.id.rl_well_card_select_coupon:
                // With no list loaded yet, showCouponDialog fetches it. An empty list that has
                // already loaded is only shown again, because showCouponDialog fetches only when
                // the list is null.
                if (couponDialogBeanList == null || couponDialogBeanList.isEmpty()) {
                    showCouponDialog();
                } else {
                    mListDialog.show();
                }

                break;
            case R.id.btn_well_card_order_apply:
                // Loading is shown only after validation passes, and it is hidden again by
                // onSaveWellCardOrderSucess or onFaile.
                if (vertifyEditInfo()){
                    showLoading();
                    presenter.commitWellCardOrder(params);
                }
                break;
            case R.id.tv_well_card_order_des:
                // Opens the product's exceptions URL in the web view screen.
                ARouter.getInstance().build("/activity/mywebview").withString("viewTitle","免责声明").withString("webviewurl",wellCardInfoBean.getExceptions()).navigation();
                break;
            case R.id.tv_well_card_order_driving_type:
                selectDrivingType();
                break;
            default:
                break;
        }
    }

    private void selectDrivingType() {
        final List<String> drivingTypeList = new ArrayList<>();
        drivingTypeList.add("C1");
        drivingTypeList.add("C2");
        // The picker is built anew on each click. The selection callback maps the first-level
        // index back into drivingTypeList, so index 1 gives "C2".
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String type= drivingTypeList.get(options1);
                tvDrivingType.setText(type);

            }
        })
                .setLayoutRes(R.layout.dialog_select_driving_type, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_confirm);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current selection to onOptionsSelect, so
                                // the text updates before the picker closes.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .build();
        pvCustomOptions.setPicker(drivingTypeList);
        pvCustomOptions.show();
    }

    /**
     * Checks the fields in screen order and stops at the first failure, showing its message in a
     * one-button dialog. Only when every check passes are the values copied into params. The
     * result is true in that case and also when a ParseException is caught.
     */
    private boolean vertifyEditInfo() {
        try {
            String name=etWellCardOrderUsername.getText().toString().trim();
            if (TextUtils.isEmpty(name)){
                DialogManager.getInstance().showOneBtnDialog(this,"姓名不能为空","确定",true,this);
                return false;
            }
            String mobile=etWellCardOrderPhone.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)){
                DialogManager.getInstance().showOneBtnDialog(this,"电话不能为空","确定",true,this);
                return false;
            }
            if (StringUtils.isMobile(mobile) == false) {
                DialogManager.getInstance().showOneBtnDialog(this,"请输入正确的电话","确定",true,this);
                return false;
            }
            String idCardNO=etWellCardOrderCard.getText().toString().trim();
            if (TextUtils.isEmpty(idCardNO)){
                DialogManager.getInstance().showOneBtnDialog(this,"身份证号不能为空","确定",true,this);
                return false;
            }
            // The validator returns "ok" for an accepted number; any other return value is itself
            // the message shown to the user.
            String info = IdcardUtils.iDCardValidate(idCardNO);
            if (!"ok".equals(info)){
                DialogManager.getInstance().showOneBtnDialog(this, info ,"确定",true,this);
                return false;
            }
            String schoolNameSel= tvWellCardOrderSchoolName.getText().toString().trim();
            if (TextUtils.isEmpty(schoolNameSel)){
                DialogManager.getInstance().showOneBtnDialog(this, "请选择驾校" ,"确定",true,this);
                return false;
            }
            String driverType = tvDrivingType.getText().toString().trim();
            if (TextUtils.isEmpty(driverType)){
                DialogManager.getInstance().showOneBtnDialog(this, "请选择车型" ,"确定",true,this);
                return false;
            }

            String userCardNo = userBasicInfoBean==null?null:userBasicInfoBean.getCardCode();


            // Refuses the order when the entered ID number matches the profile's and the profile's
            // stored driving type is neither C1 nor C2. A different ID number, or no profile at
            // all, skips this check.
            if (userCardNo!=null && !"C1".equals(userBasicInfoBean.getDrivingPermitted()) && !"C2".equals(userBasicInfoBean.getDrivingPermitted()) && userCardNo.equals(idCardNO)){
                DialogManager.getInstance().showOneBtnDialog(this, "非常抱歉，呱呱无忧卡暂不支持您所报考车型" ,"确定",true,this);
                return false;
            }
            if (cbWellCardOrder.isChecked() == false){
                DialogManager.getInstance().showOneBtnDialog(this, "请阅读免责声明" ,"确定",true,this);
                return false;
            }
            // The params are filled only here, after every check has passed, so a failed attempt
            // leaves the previous values in place.
            params.setProductId(wellCardInfoBean.getId());
            params.setName(name);
            params.setCardCode(idCardNO);
            params.setPhone(mobile);
            params.setTickets(currentCoupon!=null?currentCoupon.getId():null);
            params.setSchoolId(schoolId);
            params.setDrivingPermitted(driverType);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return true;
    }


    /**
     * 选择优惠券
     */
    private void showCouponDialog() {
        // The adapter and dialog are created once and reused, and the activity receives the
        // dialog's commit clicks.
        if (mCouponAdapter == null) {
            mCouponAdapter = new CouponDialogAdapter(R.layout.item_coupon_dialog);
            mListDialog = new ListDialog(this);
            mListDialog.setAdapter(mCouponAdapter);
            mListDialog.setOnCommitClickListener(this);
        }
        if (couponDialogBeanList == null) {
            // The request runs asynchronously; the dialog is shown later, from onCouponList.
            presenter.getWellCarCouponList(wellCardInfoBean.getId(), OrderAndCouponType.WELL_CARD);
        } else {
            mListDialog.show();
        }
    }


    @Override
    public void onCouponList(List<Coupon> couponDialogBeanList) {
        this.couponDialogBeanList = couponDialogBeanList;
        // Hides the dialog's progress view and reveals its content before the list is bound and
        // the dialog shown.
        mListDialog.setProgressVisiable(false);
        mListDialog.setConentCotainerVisiable(true);
        mListDialog.setData(this.couponDialogBeanList);
        mListDialog.show();
    }

    @Override
    public void onDialogCommitClick(ListDialog dialog) {
        dialog.dismiss();
        // The adapter may return null when nothing is selected. That clears the coupon text and
        // restores the full price.
        Coupon coupon = mCouponAdapter.getCurrentSelectedItem();
        currentCoupon = coupon;
        if (coupon != null) {
            tvWellCardOrderCoupon.setText("-" + coupon.getValueStr());
            // Pay price is the product price minus the coupon value, floored at zero. With a price
            // of 99 and a coupon of 20 it shows "¥79.00"; with a coupon of 120 the difference of
            // -21 is raised to 0 and it shows "¥0.00".
            double payPrice = wellCardInfoBean.getPrice() - coupon.getValue();
            payPrice = payPrice < 0 ? 0 : payPrice;
            String actPrice = String.format("¥%.2f", payPrice);
            String price = String.format(getString(R.string.enrollment_pay_price), actPrice);
            tvWellCardOrderActPrice.setText(StringUtils.changeKeyWordColor(ContextCompat.getColor(this, R.color.text_price), new float[]{1.5f}, price, actPrice));
        } else {
            tvWellCardOrderCoupon.setText("");
            String actPrice = String.format("¥%.2f", wellCardInfoBean.getPrice());
            String price = String.format(getString(R.string.enrollment_pay_price), actPrice);
            tvWellCardOrderActPrice.setText(StringUtils.changeKeyWordColor(ContextCompat.getColor(this, R.color.text_price), new float[]{1.5f}, price, actPrice));
        }
    }

    @Override
    public void onSaveWellCardOrderSucess(WellCardOrderDetail wellCardOrder) {
        hideLoading();
        // When the order's fee flag is YES, the order detail is sent to the confirm screen.
        // Otherwise the user goes straight to the success screen. The form closes in both cases.
        if (YNEnum.YES == wellCardOrder.getOrderFeeFlag()){
            ARouter.getInstance().build("/activity/wellCardConfirm").withObject("wellCardOrderDetail",wellCardOrder).navigation();
        }else{
            ARouter.getInstance().build("/activity/wellCardSucess").navigation();
        }
        finish();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recomputes the button state with the checkbox's current value after any watched field
        // changes.
        setApplyBtnIsEnable(cbWellCardOrder.isChecked());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        setApplyBtnIsEnable(isChecked);
    }

    /**
     * Hides the loading view on a failed request; the form stays as it was.
     */
    @Override
    public void onFaile(Call call, Throwable t, int errorCode, String msg) {
        hideLoading();
    }

    /**
     * The activity is passed as the listener to the one-button validation dialogs; its only action
     * is to hide the loading view.
     */
    @Override
    public void onClick(View view) {
        hideLoading();
    }


    /**
     * Enables the button only when the ID number, phone, name, school and driving type are all
     * non-blank after trimming and the checkbox is ticked. Format checks are left to
     * vertifyEditInfo.
     */
    public void setApplyBtnIsEnable(boolean cbChecked) {
        String idCardNO=etWellCardOrderCard.getText().toString().trim();
        String mobile=etWellCardOrderPhone.getText().toString().trim();
        String name=etWellCardOrderUsername.getText().toString().trim();
        String schoolName= tvWellCardOrderSchoolName.getText().toString().trim();
        String driverType = tvDrivingType.getText().toString().trim();
        if (TextUtils.isEmpty(idCardNO) ||
                TextUtils.isEmpty(mobile)||
                TextUtils.isEmpty(name) ||
                TextUtils.isEmpty(schoolName) ||
                TextUtils.isEmpty(driverType) ||
                !cbChecked){
            btnWellCardOrderApply.setEnabled(false);
        }else{
            btnWellCardOrderApply.setEnabled(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a null result intent leave the school untouched.
        if (requestCode == REQUEST_CODE_CHOOSE_SCHOOL) {
            if (data != null) {
                schoolName = data.getStringExtra("schoolName");
                // If the chooser sends no "schoolId", the value falls back to Const.NON_LONG.
                schoolId = data.getLongExtra("schoolId", Const.NON_LONG);
                tvWellCardOrderSchoolName.setText(schoolName);
            }
        }
    }

    /**
     * Left empty; only afterTextChanged is needed from TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


}
