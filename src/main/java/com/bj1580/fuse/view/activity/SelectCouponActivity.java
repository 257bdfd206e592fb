/*
 * Lists the coupons available for an enrollment order of one class type and lets the user redeem a
 * code or pick a coupon. initData asks the presenter for the list. The presenter answers through
 * showCouponList, bindingCouponSucess or onFailed. Redeeming a code reloads the list, and tapping
 * a coupon returns it to the caller as the activity result.
 */
package com.bj1580.fuse.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.bean.OrderAndCouponType;
import com.bj1580.fuse.global.OnCustomItemClickListener;
import com.bj1580.fuse.presenter.SelectCouponPresenter;
import com.bj1580.fuse.view.adapter.CouponAdapter;
import com.bj1580.fuse.view.inter.ISelectCouponView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.view.widget.StateLayout;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylatia.utils.ui.ClearEditText;

import java.util.List;

import retrofit2.Call;

@Route(path = "/activity/select_coupon", extras = 1)
public class SelectCouponActivity extends BaseActivity<SelectCouponPresenter, ISelectCouponView> implements ISelectCouponView,
        OnCustomItemClickListener<Coupon> {
    @BindView(R.id.et_coupon)
    ClearEditText etCoupon;
    @BindView(R.id.btn_binding)
    Button btnBinding;
    @Autowired
    long classTypeId;
    @BindView(R.id.ll_no_coupon)
    LinearLayout llNoCoupon;
    /**
     * This RecyclerView is bound to R.id.state_layout, while the StateLayout below is bound to
     * R.id.state_coupon.
     */
    @BindView(R.id.state_layout)
    RecyclerView mRecycler;
    @BindView(R.id.tv_coupon_hint)
    TextView tvCouponHint;
    @BindView(R.id.tool_bar_select_coupon)
    GuaguaToolBar toolBar;
    @BindView(R.id.state_coupon)
    StateLayout stateLayout;
    private CouponAdapter mAdapter;

    @Override
    public void showErrorView() {
        // Loading is dismissed before the StateLayout switches to its error view. onFailed sends
        // every request failure here.
        hideLoading();
        stateLayout.showErrorView();
    }

    @OnClick(R.id.btn_binding)
    public void bindingCoupon() {
        // The input is trimmed, so a code made only of spaces counts as empty and gets the toast
        // instead of a request.
        String couponCode = etCoupon.getText().toString().trim();
        if(!TextUtils.isEmpty(couponCode)) {
            presenter.bindingCoupon(couponCode);
        } else {
            showToast("兑换码不能为空");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acticity_select_coupon;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads classTypeId from the Intent; initData later sends it in the list request.
        ARouter.getInstance().inject(this);
        toolBar.finish(this);
        tvCouponHint.setText(Html.fromHtml("<font color='#F42D33'>*</font><font color='#A3A3A3'>优惠券兑换码为12位英文和数字组合，一个兑换码只能使用一次</font>"));
        mAdapter = new CouponAdapter(R.layout.item_coupon);
        mRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        showLoading();
        presenter.getOrderCouponList(classTypeId, OrderAndCouponType.ENROLLMENT);
    }

    @Override
    public void setListener() {
        stateLayout.setOnReloadClickListener(new StateLayout.OnReloadBtnClickListener() {
            @Override
            public void onReloadBtnClick() {
                // The error view is replaced before reloading, and initData then shows loading and
                // repeats the request.
                stateLayout.showSuccessView();
                initData();
            }
        });
        // The adapter reports coupon taps to onItemClick.
        mAdapter.setCustomClickListener(this);
    }

    @Override
    public void bindingCouponSucess(Object object) {
        showToast("绑定成功");
        // Clearing the field and calling initData refreshes the list, so the newly bound coupon
        // can appear.
        etCoupon.setText("");
        initData();
    }

    @Override
    public void showCouponList(List<Coupon> couponList) {
        hideLoading();
        // A null or empty list hides the whole StateLayout and shows the no-coupon panel. A
        // non-empty list reverses this, so after a response only one of the two is visible.
        if(null == couponList || couponList.size() == 0 ) {
            //显示无优惠劵
            stateLayout.setVisibility(View.GONE);
            llNoCoupon.setVisibility(View.VISIBLE);
        } else {
            llNoCoupon.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            stateLayout.showSuccessView();
            mAdapter.setNewData(couponList);
        }
    }

    @Override
    public void onFailed(Call call, Throwable t, int errorNo, String strMsg) {
        showErrorView();
    }

    @Override
    public void onItemClick(BaseViewHolder baseViewHolder, Coupon data) {
        Intent intent = new Intent();
        // The tapped coupon goes back under "selectCoupon" with RESULT_OK, and the activity closes
        // at once.
        intent.putExtra("selectCoupon", data);
        SelectCouponActivity.this.setResult(RESULT_OK, intent);
        SelectCouponActivity.this.finish();
    }
}
