/*
 * Collects a bank name and a card number, requires both to be non-blank after trimming, and posts
 * them as JSON to the add-bank-card endpoint. The save button's click runs saveBankCardInfo. On
 * success the screen closes. On failure the callback's message is shown as a toast and the form
 * stays filled, so the user can press save again.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BankCardBean;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.network.NetConst;
import com.bj1580.fuse.view.widget.ContentWithSpaceEditText;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 添加银行卡：开户银行和卡号，保存后回到我的银行卡（其 onResume 重新查询）。
 */
@Route(path = "/activity/add_bankcard", extras = 1)
public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.tool_car_add_bank)
  GuaguaToolBar toolCarAddBank;
  @BindView(R.id.et_bank_name)
  EditText etBankName;
  @BindView(R.id.cwet_bank_code)
  ContentWithSpaceEditText cwetBankCode;
  @BindView(R.id.btn_save_bank)
  Button btnSaveBank;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_add_bank_card;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    toolCarAddBank.finish(this);
  }

  @Override
  protected void initData() {

  }

  /**
   * The checks run name first, then number, so with both fields blank only the bank-name toast
   * appears and no request is made.
   */
  private void saveBankCardInfo() {
    String bankName = etBankName.getText().toString().trim();
    String bankCode = cwetBankCode.getText().toString().trim();
    if (TextUtils.isEmpty(bankName)) {
      showToast("请输入开户银行");
      return;
    }
    if (TextUtils.isEmpty(bankCode)) {
      showToast("请输入银行卡号");
      return;
    }
    // The loading indicator goes up before the network check, so the no-network branch has to hide
    // it again before returning.
    showLoading();
    if (!NetworkUtil.isNetworkAvaliable(this)) {
      showToast(Const.NET_WORK_TIPS);
      hideLoading();
      return;
    }
    final Map<String, Object> map = new HashMap<>();
    map.put("bankName", bankName);  //开户银行
    map.put("bankCode", bankCode);  //银行卡号
    // Both branches hide the loading indicator, but only success finishes the activity. The
    // returned BankCardBean is not read.
    EcarCallBack<BaseBean, BankCardBean> saveCallBack = new EcarCallBack<BaseBean, BankCardBean>() {
      @Override
      protected void onSucess(BankCardBean bankCardBean) {
        hideLoading();
        finish();
      }

      @Override
      protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
        hideLoading();
        showToast(msg);
      }
    };
    // The map becomes a JSON string sent under the endpoint key, and saveCallBack handles the
    // reply.
    HttpUtils.getInstance().getCall(NetConst.ADD_BANKCARD_INFO, GsonUtil.Map2Json(map), saveCallBack);
  }

  @Override
  public void setListener() {
    btnSaveBank.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_save_bank:  //保存银行卡信息
        saveBankCardInfo();
        break;
    }
  }
}
