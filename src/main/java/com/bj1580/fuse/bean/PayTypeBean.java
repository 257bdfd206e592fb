/*
 * Describes one payment option in a list: its icon resource, label, payment type, checked state,
 * and the balance or point amount that getHave turns into text.
 */
package com.bj1580.fuse.bean;

import com.synedex.paymodule.PayType;

public class PayTypeBean {
	private String payTypeDescription;
	private int drawableRes;
	private PayType payType;
	private Double balance;
	private Double carPoint;
	private YNEnum enable;// 是否可用 Y可用,N不可用
	private boolean isChecked;

	public PayTypeBean(int drawableRes, String payTypeDescription,
			PayType payType) {
		this.drawableRes = drawableRes;
		this.payTypeDescription = payTypeDescription;
		this.payType = payType;
	}

	public String getPayTypeDescription() {
		return payTypeDescription;
	}

	/**
	 * Builds the remaining-amount text. YCD shows carPoint as a Double, so 3.0 gives "剩余3.0". YE
	 * shows the balance to two decimals, so 12.5 gives "剩余 ¥12.50". Any other type gives "".
	 */
	public String getHave() {
		if (PayType.YCD == payType) {
			return "剩余" + getCarPoint();
		}
		if (PayType.YE == payType) {

			return "剩余 ¥" + String.format("%.2f", getBalance());
		}
		return "";
	}

	/**
	 * A null balance reads as 0.0, so getHave never formats null; getCarPoint treats carPoint the
	 * same way.
	 */
	public Double getBalance() {
		return balance == null ? 0 : balance;
	}

	public Double getCarPoint() {
		return carPoint == null ? 0 : carPoint;
	}

	public YNEnum getEnable() {
		return enable;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public int getDrawableRes() {
		return drawableRes;
	}

	public void setDrawableRes(int drawableRes) {
		this.drawableRes = drawableRes;
	}

	public PayType getPayType() {
		return payType;
	}

}
