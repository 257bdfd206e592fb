package com.bj1580.fuse;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.view.activity.ApplyPostalActivity;
import com.bj1580.fuse.view.activity.BalanceActivity;
import com.bj1580.fuse.view.activity.BankCardActivity;
import com.bj1580.fuse.view.activity.ConfideActivity;
import com.bj1580.fuse.view.activity.CouponActivity;
import com.bj1580.fuse.view.activity.GoldRecordActivity;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.bean.Coupon;
import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area 10, money: balance, withdraw, bank card, gold, coupons, feedback (opened as the account tab opens them). */
public class AccountMoneyTest extends AppTest {

    /** Navigates by route as the opening screen does and starts what the router started. */
    static <T extends Activity> T open(Class<T> cls, Postcard card) {
        card.navigation();
        return launch(cls, nextStarted());
    }

    static <T extends Activity> T open(Class<T> cls, String path) {
        return open(cls, ARouter.getInstance().build(path));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int rows(View root, int id) {
        View v = root.findViewById(id);
        RecyclerView.Adapter ad = v instanceof IRecyclerView ? ((IRecyclerView) v).getIAdapter() : ((RecyclerView) v).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    /** A click, then the main looper runs (ButterKnife's @OnClick ignores clicks until it does). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickDialogRight() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_dialog_right).performClick();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void balanceShowsMoneyAndRecords() {
        logIn("13800138000");
        BalanceActivity a = open(BalanceActivity.class, "/activity/balance");
        await(() -> text(a, R.id.tv_balance_money).startsWith("¥"));
        await(() -> rows(a.getWindow().getDecorView(), R.id.state_layout) > 0);
    }

    @Test
    public void withdrawChecksAmountThenStoresTheApplication() {
        logIn("13800138000");
        ApplyPostalActivity a = open(ApplyPostalActivity.class, ARouter.getInstance().build("/activity/apply_postal").withString("name", "王小明"));
        await(() -> text(a, R.id.tv_postal_total_money).length() > 0);
        ((EditText) a.findViewById(R.id.et_postal_accout)).setText("wang@example.com");
        ((EditText) a.findViewById(R.id.et_postal_value)).setText("999999");
        click(a, R.id.btn_apply_postal);
        assertTrue(ShadowToast.showedToast("提现金额不能大于可提现余额"));
        ((EditText) a.findViewById(R.id.et_postal_value)).setText("0");
        click(a, R.id.btn_apply_postal);
        assertTrue(ShadowToast.showedToast("提现金额需大于0元"));

        assertFalse("Alipay, the default, asks for no bank", a.findViewById(R.id.et_postal_bank_name).isShown());
        ((RadioButton) a.findViewById(R.id.rb_bank_pay)).setChecked(true);
        ((EditText) a.findViewById(R.id.et_postal_value)).setText("1");
        click(a, R.id.btn_apply_postal);
        assertTrue(ShadowToast.showedToast("请输入开户银行"));
        ((EditText) a.findViewById(R.id.et_postal_bank_name)).setText("中国工商银行");
        ((EditText) a.findViewById(R.id.et_postal_accout)).setText("6222020200112345678");
        click(a, R.id.btn_apply_postal);
        clickDialogRight();
        await(() -> "申请提现成功".equals(toast()));
    }

    @Test
    public void goldRecordsShowCountAndRows() {
        logIn("13800138000");
        GoldRecordActivity a = open(GoldRecordActivity.class, "/activity/goldDetailList");
        await(() -> rows(a.getWindow().getDecorView(), R.id.recycler_gold_order) > 0);
        await(() -> text(a, R.id.tv_gold_count).length() > 0);
    }

    @Test
    public void couponsListRedeemAndUse() {
        logIn("13900139000");
        CouponActivity a = open(CouponActivity.class, "/activity/magicTicketList");
        View page = a.getSupportFragmentManager().getFragments().get(0).getView();
        int before = rows(page, R.id.state_layout);
        ((GuaguaToolBar) a.findViewById(R.id.tool_bar_coupon)).getRightImageButton1().performClick();
        ViewGroup form = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("NOSUCHCODE");
        form.getChildAt(2).performClick();
        await(() -> ShadowToast.showedToast("兑换码无效"));
        ((EditText) form.getChildAt(1)).setText("xinren100");
        form.getChildAt(2).performClick();
        await(() -> rows(page, R.id.state_layout) == before + 1);
        assertTrue(ShadowToast.showedToast("添加成功"));
        // 使用：点可用的报名券，券交给订单页（粘性事件），本页关闭
        ((RecyclerView) page.findViewById(R.id.state_layout)).findViewHolderForAdapterPosition(before).itemView.findViewById(R.id.btn_to_uses).performClick();
        assertTrue(a.isFinishing());
        Coupon used = EventBus.getDefault().removeStickyEvent(Coupon.class);
        assertEquals("ENROLLMENT", used.getMagicTicketType().name());
    }

    @Test
    public void feedbackIsSent() {
        logIn("13800138000");
        ConfideActivity a = open(ConfideActivity.class, "/activity/confide");
        a.findViewById(R.id.bt_submit_confide).performClick();
        assertEquals("反馈内容不能为空", toast());
        ((EditText) a.findViewById(R.id.clearet_confide)).setText("练车场的灯坏了");
        a.findViewById(R.id.bt_submit_confide).performClick();
        await(() -> "吐槽成功".equals(toast()));
    }

    @Test
    public void bankCardListsAndDeletes() {
        logIn("13800138000");
        BankCardActivity a = open(BankCardActivity.class, "/activity/bankcard");
        await(() -> a.findViewById(R.id.bank_card_container_ll).getVisibility() == View.VISIBLE);
        assertEquals("中国工商银行", text(a, R.id.bank_card_name_tv));
        a.findViewById(R.id.bank_card_delete_iv).performClick();
        a.onConfirmClicked();
        await(() -> a.findViewById(R.id.bank_card_none_container_ll).getVisibility() == View.VISIBLE);
    }

}
