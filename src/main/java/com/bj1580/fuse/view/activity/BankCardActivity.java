/*
 * Shows the user's bank card, if one exists, with buttons to add a card or delete the shown one.
 * Every onResume reloads the card list from the server, so the screen picks up a card added on
 * another page when the user returns. Only the first card in the list is displayed, and its id is
 * kept for deletion. Deleting goes through a confirm popup whose buttons call back into this
 * activity as its PopClickedListener. Confirm sends the stored id to the delete endpoint and, on
 * success, swaps the card panel for the empty-state panel.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.BankCardBean;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.global.Const;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.interfaces.PopClickedListener;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.HintPopwindow;
import com.sylatia.utils.GsonUtil;
import com.sylatia.utils.NetworkUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

@Route(path = "/activity/bankcard", extras = 1)
public class BankCardActivity extends BaseActivity implements View.OnClickListener, PopClickedListener {
  @BindView(R.id.add_bank_iv)
  ImageView addBank_iv;
  @BindView(R.id.tool_car_about_us)
  GuaguaToolBar toolCarAboutUs;
  @BindView(R.id.bank_card_container_ll)
  LinearLayout bank_card_container_ll;
  @BindView(R.id.bank_card_none_container_ll)
  LinearLayout bank_card_none_container_ll;
  @BindView(R.id.bank_card_name_tv)
  TextView bank_card_name_tv;
  @BindView(R.id.bank_card_code_tv)
  TextView bank_card_code_tv;
  @BindView(R.id.bank_card_delete_iv)
  ImageView bank_card_delete_iv;
  /**
   * Null until a query returns at least one card; deleteBankInfo refuses to send a request while
   * it is null.
   */
  private Integer bankCardId;
  private HintPopwindow hintPopwindow;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_bank_card;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    ARouter.getInstance().inject(this);
    toolCarAboutUs.finish(this);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void onResume() {
    // Querying here rather than in initData means the card is fetched again every time the screen
    // comes back to the front.
    super.onResume();
    //获取银行卡信息
    queryBankCardInfo();
  }

  private void queryBankCardInfo() {
    showLoading();
    // The network check runs after showLoading, so this early exit must hide the loading view
    // again itself.
    if (!NetworkUtil.isNetworkAvaliable(this)) {
      showToast(Const.NET_WORK_TIPS);
      hideLoading();
      showErrorView();
      return;
    }
    final EcarCallBack<BaseBean, List<BankCardBean>> callBack = new EcarCallBack<BaseBean, List<BankCardBean>>() {
      @Override
      protected void onSucess(List<BankCardBean> o) {
        hideLoading();
        //没有银行卡信息时不做处理
        if (o != null && o.size() != 0) {
          bank_card_container_ll.setVisibility(View.VISIBLE);
          bank_card_none_container_ll.setVisibility(View.GONE);
          // Only the first card is shown, and its id becomes the one a later delete will target.
          BankCardBean bankCardBean = o.get(0);
          showBankCardInfo(bankCardBean);
        }
      }

      @Override
      protected void onEcarFailure(Call<BaseBean> baseBeanCall, Throwable t, int code, String msg) {
        hideLoading();
        showToast("当前网络状态不佳，暂时无法查询银行卡信息！");
        // A failed query closes the screen rather than showing an empty or stale card.
        finish();
      }
    };
    HttpUtils.getInstance().getCall("/act/bankCard/getBankCard", "", callBack);
  }

  private void showBankCardInfo(BankCardBean bankCardBean) {
    bankCardId = bankCardBean.getBankCardId();
    bank_card_name_tv.setText(bankCardBean.getBankName());
    bank_card_code_tv.setText(bankCardBean.getBankCode());
  }

  private void showDeletePop() {
    // The popup is built with a freshly inflated copy of this screen's layout as its view.
    View view = LayoutInflater.from(this).inflate(R.layout.activity_bank_card, null);
    hintPopwindow = new HintPopwindow(this, view, false);
    // Confirm and cancel in the popup call back to onConfirmClicked and onCancleClicked below.
    hintPopwindow.setPopClickListener(this);
    hintPopwindow.show();
  }

  private void deleteBankInfo() {
    // Without a stored id, the user only gets a toast and no loading view or request is started.
    if (bankCardId == null) {
      showToast("暂无银行卡信息！");
      return;
    }
    showLoading();
    if (!NetworkUtil.isNetworkAvaliable(this)) {
      showToast(Const.NET_WORK_TIPS);
      hideLoading();
      showErrorView();
      return;
    }
    final Map<String, Object> map = new HashMap<>();
    // The stored id is the only field in the request and is converted to JSON before sending.
    map.put("id", bankCardId);  //银行卡信息id
    EcarCallBack deleteCallBack = new EcarCallBack() {
      @Override
      protected void onSucess(Object o) {
        hideLoading();
        // On success the card panel is hidden and the empty-state panel shown, without another
        // query.
        bank_card_container_ll.setVisibility(View.GONE);
        bank_card_none_container_ll.setVisibility(View.VISIBLE);
      }

      @Override
      protected void onEcarFailure(Call call, Throwable t, int code, String msg) {
        hideLoading();
        showToast("网路错误！");
      }
    };
    HttpUtils.getInstance().getCall("/act/bankCard/deleteBankCard", GsonUtil.Map2Json(map), deleteCallBack);
  }

  @Override
  public void setListener() {
    addBank_iv.setOnClickListener(this);
    bank_card_delete_iv.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Dispatches by view id because this activity is the click listener for both the add and
    // delete icons.
    switch (v.getId()) {
      case R.id.add_bank_iv:  //跳转到添加银行卡页面
        ARouter.getInstance().build("/activity/add_bankcard").navigation();
        break;
      case R.id.bank_card_delete_iv:
        //弹出提示
        showDeletePop();
        break;
    }
  }

  @Override
  public void onConfirmClicked() {
    // The popup is dismissed first, so it is gone before deleteBankInfo shows a loading view,
    // toast or error view.
    if (hintPopwindow != null)
      hintPopwindow.disMiss();
    //删除银行卡信息
    deleteBankInfo();
  }

  @Override
  public void onCancleClicked() {
    if (hintPopwindow != null)
      hintPopwindow.disMiss();
  }
}
