/*
 * Lets the user enter a recharge amount, choose a payment type and pay. Confirm validates the
 * amount, asks for confirmation and calls `PayFactory.appRecharge` with this activity as order
 * listener. `onOrderPayParamsSucess` then builds a ThirdPayRequest, registers this activity for
 * its result and sends it. The pay callbacks hide the loading shown at confirm and report the
 * outcome; success also posts a sticky event and closes the screen. An input filter and a text
 * watcher keep the typed amount in the REGEX_MONETY form.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj1580.fuse.R;
import com.bj1580.fuse.model.OrderPayModel;
import com.bj1580.fuse.utils.PayFactory;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.synedex.paymodule.PayResponseListener;
import com.synedex.paymodule.PayType;
import com.synedex.paymodule.ThirdPayRequest;
import com.sylatia.utils.ToastUtil;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/recharge", extras = 1)
public class RechargeActivity extends BaseActivity implements OrderPayModel.OrderPayInfoListener, PayResponseListener {

	/**
	 * 充值金额正则表达式
	 */
	public static final String REGEX_MONETY = "^(\\d{0,8})(\\.\\d{0,2})?$";
	@BindView(R.id.tool_bar_recharge)
	GuaguaToolBar mToolBar;
	@BindView(R.id.et_recharge)
	EditText etRecharge;
	@BindView(R.id.rb_wx_pay)
	RadioButton rbWxPay;
	@BindView(R.id.rb_zf_pay)
	RadioButton rbZfPay;
	@BindView(R.id.btn_recharge_confirm)
	Button btnConfirm;
	@BindView(R.id.rg_pay_type)
	RadioGroup rgPayType;

	/**
	 * Starts as ZFB in `initView` and then follows the radio group.
	 */
	private PayType payType;
	/**
	 * Holds the latest request so that a new one and `onDestroy` can unregister its listener.
	 */
	private ThirdPayRequest pay;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_recharge;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mobclickAgentCode = "ST551";
		mToolBar.finish(this);
		payType = PayType.ZFB;
	}

	@Override
	protected void initData() {

	}

	@Override
	public void setListener() {
		rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
				// Any other checked id leaves `payType` unchanged.
				switch (checkedId) {
					case R.id.rb_zf_pay:
						payType = PayType.ZFB;
						break;
					case R.id.rb_wx_pay:
						payType = PayType.WX;
						break;
				}
			}
		});

		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final String money = etRecharge.getText().toString().trim();
				if (TextUtils.isEmpty(money)) {
					ToastUtil.showToast(RechargeActivity.this, "充值金额不能为空");
					return;
				}
				// Compares the parsed value, so "99.99" is rejected and "100" or "100.5" passes;
				// "0." left by the watcher parses as 0 and is rejected.
				if (100 > Double.valueOf(money)) {
					ToastUtil.showToast(RechargeActivity.this, "充值金额需大于等于100元");
					return;
				}
				if (payType == null) {
					ToastUtil.showToast(RechargeActivity.this, "请选择支付方式");
					return;
				}

				// Shows the amount with two decimals, e.g. input "100" gives "确认充值¥100.00吗？".
				DialogManager.getInstance().showAlertDialog(RechargeActivity.this,
						String.format("确认充值¥%.02f吗？", Float.valueOf(etRecharge.getText().toString())), true, new DialogOnClickListener() {
							@Override
							public void clickLeftButton(View clickedView, BaseDialog dialog) {
								hideLoading();
							}

							@Override
							public void clickRightButton(View clickedView, BaseDialog dialog) {
								// The loading stays until one of the pay callbacks hides it.
								showLoading();
								PayFactory payFactory = new PayFactory();
								payFactory.appRecharge(payType, Double.valueOf(money), RechargeActivity.this);
							}
						});
			}
		});

		etRecharge.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String text = s.toString().trim();
				// A lone "." becomes "0." with the cursor moved to the end; text such as ".5"
				// becomes "0.5".
				if (".".equals(text)) {
					etRecharge.setText("0.");
					etRecharge.setSelection(etRecharge.getText().toString().trim().length());
				} else {
					if (text.startsWith(".")) {
						etRecharge.setText("0" + s);

					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		etRecharge.setFilters(new InputFilter[]{new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// Rebuilds the text this edit would produce and tests it against REGEX_MONETY: up
				// to 8 integer digits and an optional point with at most 2 decimals.
				StringBuilder sb = new StringBuilder(dest);
				if (TextUtils.isEmpty(source)) {
					// An empty source is treated as deleting the single character at `dstart`.
					sb.deleteCharAt(dstart);
				} else {
					sb.insert(dstart, source);
				}
				String destStr = sb.toString();
				if (TextUtils.isEmpty(source) && !Pattern.matches(REGEX_MONETY, destStr)) { // 删除字符串
					// Returning the removed character undoes the deletion, e.g. deleting the point
					// in "12345678.5" would leave nine digits, so the point stays.
					return String.valueOf(dest.charAt(dstart));
				}
				// For an insertion, returning "" drops the typed text, e.g. "12.3" plus "45" would
				// give "12.345" and is refused.
				if (!Pattern.matches(REGEX_MONETY, destStr))
					return "";
				return source;
			}
		}});
	}

	@Override
	public void onOrderPayFaile() {

	}

	@Override
	public void onOrderPaySucess(PayType payType, String orderNo) {

	}

	@Override
	public void onOrderPayParamsSucess(PayType payType, String params) {
		// Unregisters the previous request before replacing it, so only the newest request reports
		// to this activity.
		if (pay != null) {
			pay.unregisterPayResponseListener();
		}
		pay = PayFactory.createPay(this, payType, this);
		pay.registerPayResponseListener();
		pay.setRquestParams(params);
		pay.sendRequest();
	}

	@Override
	public void onPayStart() {

	}

	@Override
	public void onPaySucess() {
		hideLoading();
		ToastUtil.showToast(this, "支付成功");
		// Sticky, so a subscriber that registers after this screen finishes still receives
		// BalanceActivity.CHARGE_REQUEST_CODE.
		EventBus.getDefault().postSticky(BalanceActivity.CHARGE_REQUEST_CODE);
		finish();
	}

	@Override
	public void onPayCancle() {
		hideLoading();
		ToastUtil.showToast(this, "支付取消");
	}

	@Override
	public void onPayFaile(String msg) {
		hideLoading();
		ToastUtil.showToast(this, msg);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pay != null) {
			pay.unregisterPayResponseListener();
		}
	}
}
