/*
 * Shows the user's coupons in tabs backed by a ViewPager and lets the user redeem a code. The
 * toolbar's right button reports event code "ST5731" through mobclickAgentEvent and opens a fresh
 * EditDialog. A non-empty code goes to presenter.addCoupon, and the presenter answers through
 * onBindView on success or onFailed on error. On success the dialog closes and YNEnum.YES is
 * posted on EventBus; on failure the dialog stays open and the message is toasted.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.YNEnum;
import com.bj1580.fuse.presenter.CouponPresenter;
import com.bj1580.fuse.view.adapter.CouponViewPagerAdapter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.EditDialog;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * Description: 优惠券列表V
 */
@Route(path = "/activity/magicTicketList",extras = 1)
public class CouponActivity extends BaseActivity<CouponPresenter, ICurrencyView> implements ICurrencyView<Object>{

    @BindView(R.id.tool_bar_coupon)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tab_layout_coupon)
    TabLayout mTabLayout;
    @BindView(R.id.vp_coupon)
    ViewPager mViewPager;
    private CouponViewPagerAdapter couponViewPagerAdapter;
    private EditDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mobclickAgentCode = "ST57";
        mToolBar.finish(this);
        couponViewPagerAdapter = new CouponViewPagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(couponViewPagerAdapter);
        // setupWithViewPager creates one tab per adapter page, taking tab titles from the
        // adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void setListener() {
        mToolBar.setRightImageBtn1OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobclickAgentEvent("ST5731");
                initEditDialog();
            }
        });
    }

    private void initEditDialog() {
        // A new dialog is built on every tap and stored in dialog, so onBindView dismisses the
        // most recently opened one.
        dialog = new EditDialog(this);
        dialog.setBindingBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editText = dialog.getEditText();
                // An empty code is rejected with a toast and never reaches the presenter; the
                // dialog stays open.
                if (!TextUtils.isEmpty(editText)) {
                    presenter.addCoupon(editText);
                } else {
                    showToast("兑换码不能为空");
                }
            }
        });
        dialog.show();
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onBindView(Object response) {
        dialog.dismiss();
        ToastUtil.showToast(this,"添加成功");
        // Posted as a plain, non-sticky event, so only subscribers registered at this moment
        // receive it.
        EventBus.getDefault().post(YNEnum.YES);
    }

    @Override
    public void onFailed(Call call, Throwable t, int code, String msg) {
        // The dialog is left open so the code can be corrected and submitted again.
        showToast(msg);
    }

}
