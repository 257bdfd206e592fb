/*
 * Shows the user's account balance above a tabbed pager of records, and routes to withdrawal,
 * recharge or real-name verification. initData shows a loading view and asks the presenter for the
 * balance. The presenter answers through onBindView, which hides the loading view and writes the
 * formatted amount. While the screen is resumed it listens on EventBus for sticky String events;
 * each one refetches the balance, and the charge and cash codes also switch the pager tab. Whether
 * withdrawal is allowed depends on the verification flag, which initView reads once from the
 * locally stored user info.
 */
package com.bj1580.fuse.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.R;
import com.bj1580.fuse.bean.UserBasicInfoBean;
import com.bj1580.fuse.bean.YNEnum;
import com.bj1580.fuse.dao.DaoManager;
import com.bj1580.fuse.presenter.BalancePresenter;
import com.bj1580.fuse.view.adapter.BalancePagerAdapter;
import com.bj1580.fuse.view.inter.ICurrencyView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.StatusBarUtil;
import com.sylatia.utils.dialog.BaseDialog;
import com.sylatia.utils.dialog.DialogManager;
import com.sylatia.utils.dialog.DialogOnClickListener;
import com.sylatia.utils.dialog.NormalAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

@Route(path = "/activity/balance", extras = 1)
public class BalanceActivity extends BaseActivity<BalancePresenter, ICurrencyView> implements ICurrencyView<Double> {

    /**
     * Values compared in onEventChargeSucceed: an event equal to "charge" selects tab 0, and one
     * equal to "cash" selects tab 1.
     */
    public static String CHARGE_REQUEST_CODE = "charge";
    public static String CASH_REQUEST_CODE = "cash";

    private BalancePagerAdapter mViewPagerAdapter;

    @BindView(R.id.tool_bar_balance)
    GuaguaToolBar mToolBar;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.btn_balance_cash)
    Button btnBalanceCash;
    @BindView(R.id.tab_layout_balance)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_balance)
    ViewPager mViewPager;

    /**
     * Stays false when no user info is stored, so the toolbar button then opens the verification
     * dialog instead of the withdrawal application page.
     */
    boolean isAuthentication = false;
    /**
     * Passed as the "name" extra when opening the withdrawal application page; null if no user
     * info is stored.
     */
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.balance_red), 0);
        mobclickAgentCode = "ST55"; //余额
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolBar.finish(this);

        // The adapter is set before setupWithViewPager because TabLayout builds its tabs from the
        // pager's adapter at that call.
        mViewPagerAdapter = new BalancePagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);

        UserBasicInfoBean userBasicInfoBean = DaoManager.getInstance().getUserBasicInfoBean();
        if (userBasicInfoBean != null) {
            // Only an exact match with the YES enum name counts as verified; a null or any other
            // value leaves the flag false.
            isAuthentication = TextUtils.equals(YNEnum.YES.name(), userBasicInfoBean.getAuthentication());  //是否实名认证
            name = userBasicInfoBean.getName(); //姓名
        }
    }

    @Override
    protected void initData() {
        // The loading view shown here is hidden in onBindView once the presenter delivers the
        // balance.
        showLoading();
        presenter.getBalance();
    }

    @Override
    public void setListener() {
        mToolBar.setRightBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the flag read in initView, so a verification finished elsewhere
                // is not seen until this screen is created again.
                if (isAuthentication) {   //已实名认证，跳转到提现申请页面
                    ARouter.getInstance().build("/activity/apply_postal").withString("name", name).navigation();
                } else {  //未实名认证，显示弹窗
                    showAuthDialog();
                }
            }
        });

        btnBalanceCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button bound as btnBalanceCash opens the recharge page.
                ARouter.getInstance().build("/activity/recharge").navigation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause. Because the subscriber is sticky, the
        // last posted String is still delivered as soon as this screen resumes and registers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFailed(Call call, Throwable t, int code, String msg) {

    }

    @Override
    public void onBindView(Double balance) {
        hideLoading();
        // Prefixes the yuan sign to the text from getStringBalance.
        tvBalanceMoney.setText("¥" + getStringBalance(balance));  //显示余额
    }

    /**
     * Whole amounts drop the decimal part. For example, 25.0 has remainder 0 and formats with %.0f
     * as "25", while 25.5 falls through to String.valueOf and shows "25.5".
     */
    public String getStringBalance(Double balance) {
        if (balance % 1 == 0) {  //整数不显示小数点
            return String.format("%.0f", balance);
        } else {
            return String.valueOf(balance);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventChargeSucceed(String requestCode) {
        // Every String event refreshes the balance first, including values that match neither
        // branch below.
        initData(); //充值或选择提现的时候，重新获取余额的值
        if (TextUtils.equals(CHARGE_REQUEST_CODE, requestCode)) { //充值时，显示最近充值记录
            // Removing the sticky event stops it from being redelivered on the next resume, which
            // would switch tabs and refetch again.
            EventBus.getDefault().removeStickyEvent(requestCode);  //移除粘性事件
            mViewPager.setCurrentItem(0);  //显示充值
            //发送标志，便于charge页面自动刷新
            EventBus.getDefault().postSticky("/fragment/balanceRecord");
        } else if (TextUtils.equals(CASH_REQUEST_CODE, requestCode)) { //提现时，显示最近提现记录
            EventBus.getDefault().removeStickyEvent(requestCode);  //移除粘性事件
            // Page 1 is the withdrawal record; the route string posted next is sticky, so that
            // page receives it even if it subscribes later.
            mViewPager.setCurrentItem(1);  //显示提现
            //发送标志，便于cash页面自动刷新
            EventBus.getDefault().postSticky("/fragment/balanceCash");
        }
    }

    /**
     * The left button only closes the dialog. The right button closes it and then opens the
     * verification route.
     */
    private void showAuthDialog() {
        NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(this);
        builder.setContentText("您还未进行实名认证，不可提现。");
        builder.setRightButtonText("去认证");
        DialogManager.getInstance().showAlertDialog(builder, true, new DialogOnClickListener() {
            @Override
            public void clickLeftButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();   //关闭弹窗
            }

            @Override
            public void clickRightButton(View view, BaseDialog dialog) {
                DialogManager.getInstance().dismissDialog();
                ARouter.getInstance().build("/activity/authentication_unfinish").navigation();
            }
        });
    }

}
