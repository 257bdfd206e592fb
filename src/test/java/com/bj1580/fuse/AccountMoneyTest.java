/*
 * Tests the account tab's money screens (balance, withdrawal, bank card, gold, coupons and
 * feedback) against the test server, and holds helpers that other area tests import statically.
 * open() follows a route the way the app does: ARouter starts an activity, nextStarted() picks up
 * its intent, and launch() builds it with Robolectric. Results are read from toasts, dialogs, list
 * adapters and view text, usually through await, so network threads can post back to the main
 * looper first. Several tests store data on the server (a withdrawal, a card, a coupon) and rely
 * on the base class resetting the server before each test.
 */
package com.bj1580.fuse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.view.activity.AddBankCardActivity;
import com.bj1580.fuse.view.activity.ApplyPostalActivity;
import com.bj1580.fuse.view.activity.BalanceActivity;
import com.bj1580.fuse.view.activity.BankCardActivity;
import com.bj1580.fuse.view.activity.ConfideActivity;
import com.bj1580.fuse.view.activity.CouponActivity;
import com.bj1580.fuse.view.activity.GoldRecordActivity;
import com.bj1580.fuse.view.activity.HomeActivity;
import com.bj1580.fuse.view.fragment.AccountFragment;
import com.bj1580.fuse.view.fragment.BalanceCashRecordFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.bj1580.fuse.bean.Coupon;
import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area 10, money: balance, withdraw, bank card, gold, coupons, feedback (opened as the account tab opens them). */
public class AccountMoneyTest extends AppTest {

    /** Navigates by route as the opening screen does and starts what the router started. */
    static <T extends Activity> T open(Class<T> cls, Postcard card) {
        // Under Robolectric, navigation() only records the start; nextStarted then waits for that
        // intent, and launch checks that it names cls before building the activity.
        card.navigation();
        return launch(cls, nextStarted());
    }

    /**
     * Shorthand for a route with no extras.
     */
    static <T extends Activity> T open(Class<T> cls, String path) {
        return open(cls, ARouter.getInstance().build(path));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the item count of the list with this id, or 0 while it has no adapter. For an
     * IRecyclerView the adapter is read through getIAdapter() instead of getAdapter(); any other
     * view must be a RecyclerView, or the cast throws.
     */
    static int rows(View root, int id) {
        View v = root.findViewById(id);
        RecyclerView.Adapter ad = v instanceof IRecyclerView ? ((IRecyclerView) v).getIAdapter() : ((RecyclerView) v).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    /** A click, then the main looper runs (ButterKnife's @OnClick ignores clicks until it does). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the looper afterwards also runs anything the click posted, so callers can check
        // the result at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses the right button of the most recently shown dialog, the confirm button in the
     * withdrawal flow.
     */
    static void clickDialogRight() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_dialog_right).performClick();
    }

    /**
     * Text of the latest toast, or null when none has been shown.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void balanceShowsMoneyAndRecords() {
        logIn("13800138000");
        BalanceActivity a = open(BalanceActivity.class, "/activity/balance");
        // The balance text starts with the yuan sign once the server's figure has arrived.
        await(() -> text(a, R.id.tv_balance_money).startsWith("¥"));
        // The records list sits somewhere under the window, so rows searches from the decor view.
        await(() -> rows(a.getWindow().getDecorView(), R.id.state_layout) > 0);
    }

    @Test
    public void withdrawChecksAmountThenStoresTheApplication() {
        logIn("13800138000");
        BalanceActivity balance = open(BalanceActivity.class, "/activity/balance");
        // no withdrawal yet: the withdraw tab shows its empty view
        await(() -> cashList(balance) != null && cashList(balance).getVisibility() == View.INVISIBLE);
        ((GuaguaToolBar) balance.findViewById(R.id.tool_bar_balance)).getRightBtn().performClick();
        // The toolbar's right button starts the apply screen, which is launched from the intent
        // captured here.
        ApplyPostalActivity a = launch(ApplyPostalActivity.class, nextStarted());
        // The available total must load first, because the amount checks below compare against it.
        await(() -> text(a, R.id.tv_postal_total_money).length() > 0);
        ((EditText) a.findViewById(R.id.et_postal_accout)).setText("wang@example.com");
        ((EditText) a.findViewById(R.id.et_postal_value)).setText("999999");
        // 999999 is above the available balance, so the upper-limit check rejects it.
        click(a, R.id.btn_apply_postal);
        assertTrue(ShadowToast.showedToast("提现金额不能大于可提现余额"));
        ((EditText) a.findViewById(R.id.et_postal_value)).setText("0");
        // Zero passes the upper-limit check and fails the must-be-positive check.
        click(a, R.id.btn_apply_postal);
        assertTrue(ShadowToast.showedToast("提现金额需大于0元"));

        assertFalse("Alipay, the default, asks for no bank", a.findViewById(R.id.et_postal_bank_name).isShown());
        ((RadioButton) a.findViewById(R.id.rb_bank_pay)).setChecked(true);
        ((EditText) a.findViewById(R.id.et_postal_value)).setText("1");
        // With bank transfer chosen, an amount of 1 passes both amount checks, so the missing bank
        // name is reported next.
        click(a, R.id.btn_apply_postal);
        assertTrue(ShadowToast.showedToast("请输入开户银行"));
        ((EditText) a.findViewById(R.id.et_postal_bank_name)).setText("中国工商银行");
        ((EditText) a.findViewById(R.id.et_postal_accout)).setText("6222020200112345678");
        click(a, R.id.btn_apply_postal);
        // The form is now valid, so a confirm dialog appears and its right button submits the
        // application.
        clickDialogRight();
        await(() -> "申请提现成功".equals(toast()));
        // the withdraw tab shows the new record
        await(() -> cashList(balance).getVisibility() == View.VISIBLE && rows(cashList(balance), R.id.state_layout) == 1);
    }

    /**
     * Returns the records list of the first BalanceCashRecordFragment whose view exists, or null
     * until that view has been created; callers check for null again inside await.
     */
    private static View cashList(BalanceActivity balance) {
        for (Fragment f : balance.getSupportFragmentManager().getFragments()) {
            if (f instanceof BalanceCashRecordFragment && f.getView() != null) return f.getView().findViewById(R.id.state_layout);
        }
        return null;
    }

    /** The shown count tiles of the account tab: coupons, then gold. */
    static List<TextView> counts(View v, List<TextView> out) {
        // Depth-first walk that collects every shown view with id tv_count in tree order, which
        // the test expects to put coupons before gold.
        if (v.getId() == R.id.tv_count && v.isShown()) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) counts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Toolbar of the home screen's AccountFragment; fails if no such fragment is attached.
     */
    static GuaguaToolBar accountBar(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AccountFragment) return f.getView().findViewById(R.id.guagua_tool_bar);
        }
        throw new AssertionError("no account tab");
    }

    @Test
    public void theAccountTabShowsCouponAndGoldCountsThatOpenTheirLists() {
        logIn("13800138000");
        // Built with a controller instead of open(), so the test can pause and stop the home
        // screen at the end.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        ((CommonTabLayout) home.get().findViewById(R.id.tabLayout)).getChildAt(3).performClick();
        View root = home.get().getWindow().getDecorView();
        await(() -> {
            List<TextView> c = counts(root, new ArrayList<>());
            // Waits until exactly two tiles are shown, the first reading 1 and the second 120.
            return c.size() == 2 && c.get(0).getText().toString().equals("1") && c.get(1).getText().toString().equals("120");
        });
        // The left icon is expected to switch to the unread-message drawable once the unread
        // counts load.
        await(() -> shadowOf(accountBar(home.get()).getLeftImageBtn().getDrawable()).getCreatedFromResId() == R.mipmap.icon_msg_unread_black);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the permission request
        ((View) counts(root, new ArrayList<>()).get(0).getParent()).performClick();
        // The click goes to the tile's parent view, and each tile must start its own list screen.
        assertEquals(CouponActivity.class.getName(), nextStarted().getComponent().getClassName());
        ((View) counts(root, new ArrayList<>()).get(1).getParent()).performClick();
        assertEquals(GoldRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.pause().stop(); // covered by the list, as the system leaves it
    }

    @Test
    public void goldRecordsShowCountAndRows() {
        logIn("13800138000");
        GoldRecordActivity a = open(GoldRecordActivity.class, "/activity/goldDetailList");
        // The gold list has its own id, recycler_gold_order, and its count text fills in
        // separately.
        await(() -> rows(a.getWindow().getDecorView(), R.id.recycler_gold_order) > 0);
        await(() -> text(a, R.id.tv_gold_count).length() > 0);
    }

    @Test
    public void couponsListRedeemAndUse() {
        logIn("13900139000");
        CouponActivity a = open(CouponActivity.class, "/activity/magicTicketList");
        View page = a.getSupportFragmentManager().getFragments().get(0).getView();
        // Rows shown before redeeming, so the later check can expect exactly one more.
        int before = rows(page, R.id.state_layout);
        ((GuaguaToolBar) a.findViewById(R.id.tool_bar_coupon)).getRightImageButton1().performClick();
        // The redeem dialog's form is reached by position: child 1 is the code field and child 2
        // the submit button.
        ViewGroup form = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText("NOSUCHCODE");
        form.getChildAt(2).performClick();
        // An unknown code shows the invalid-code toast and leaves the list unchanged.
        await(() -> ShadowToast.showedToast("兑换码无效"));
        ((EditText) form.getChildAt(1)).setText("xinren100");
        form.getChildAt(2).performClick();
        // A valid code appends one coupon, which then sits at adapter position before.
        await(() -> rows(page, R.id.state_layout) == before + 1);
        assertTrue(ShadowToast.showedToast("添加成功"));
        // 使用：点可用的报名券，券交给订单页（粘性事件），本页关闭
        ((RecyclerView) page.findViewById(R.id.state_layout)).findViewHolderForAdapterPosition(before).itemView.findViewById(R.id.btn_to_uses).performClick();
        assertTrue(a.isFinishing());
        // Removing the sticky event reads the coupon that was handed on and also leaves none
        // behind for a later test.
        Coupon used = EventBus.getDefault().removeStickyEvent(Coupon.class);
        assertEquals("ENROLLMENT", used.getMagicTicketType().name());
    }

    @Test
    public void feedbackIsSent() {
        logIn("13800138000");
        ConfideActivity a = open(ConfideActivity.class, "/activity/confide");
        a.findViewById(R.id.bt_submit_confide).performClick();
        // An empty submit is refused with no request, so its toast is checked without awaiting.
        assertEquals("反馈内容不能为空", toast());
        ((EditText) a.findViewById(R.id.clearet_confide)).setText("练车场的灯坏了");
        a.findViewById(R.id.bt_submit_confide).performClick();
        await(() -> "吐槽成功".equals(toast()));
    }

    @Test
    public void bankCardListsDeletesAndAdds() {
        logIn("13800138000");
        ARouter.getInstance().build("/activity/bankcard").navigation();
        // Built with a controller, so the screen can be paused while the add screen runs and
        // resumed afterwards, when the new card is expected to show.
        ActivityController<BankCardActivity> screen = Robolectric.buildActivity(BankCardActivity.class, nextStarted()).setup();
        BankCardActivity a = screen.get();
        await(() -> a.findViewById(R.id.bank_card_container_ll).getVisibility() == View.VISIBLE);
        assertEquals("中国工商银行", text(a, R.id.bank_card_name_tv));
        a.findViewById(R.id.bank_card_delete_iv).performClick();
        // The delete confirmation is a popup window; LessonsTest.tap presses the view that shows
        // the given text.
        LessonsTest.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定");
        await(() -> a.findViewById(R.id.bank_card_none_container_ll).getVisibility() == View.VISIBLE);
        // the deleted card is no longer on screen
        assertFalse(a.findViewById(R.id.bank_card_name_tv).isShown());

        // add a card: without the bank's name first
        a.findViewById(R.id.add_bank_iv).performClick();
        // Paused as the system pauses an activity that another one covers.
        screen.pause();
        AddBankCardActivity add = launch(AddBankCardActivity.class, nextStarted());
        ((EditText) add.findViewById(R.id.cwet_bank_code)).setText("6217000010001234567");
        add.findViewById(R.id.btn_save_bank).performClick();
        // A card number alone fails the bank-name check.
        await(() -> "请输入开户银行".equals(toast()));
        ((EditText) add.findViewById(R.id.et_bank_name)).setText("中国建设银行");
        add.findViewById(R.id.btn_save_bank).performClick();
        // Saving with both fields filled finishes the add screen.
        await(add::isFinishing);
        screen.resume();
        await(() -> a.findViewById(R.id.bank_card_container_ll).getVisibility() == View.VISIBLE);
        assertEquals("中国建设银行", text(a, R.id.bank_card_name_tv));
        assertEquals("6217000010001234567", text(a, R.id.bank_card_code_tv));
    }

}
