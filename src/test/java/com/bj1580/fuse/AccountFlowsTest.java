/*
 * Drives the balance screen's recharge flow, the real-name check and an allowance claim end to end
 * under Robolectric, using helpers from AppTest and AccountMoneyTest. Each test logs in, opens or
 * launches screens, clicks views, and waits with await for toasts, labels or server rows to
 * change. Camera and photo-picker steps are replaced by writing a small PNG to the cache directory
 * and passing its path to the screen's callback. PayTask.setAnswerPaid controls whether payment
 * reports success, and it is reset in a finally block.
 */
package com.bj1580.fuse;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.activity.AllowanceActivity;
import com.bj1580.fuse.view.fragment.RelearningAllowanceFragment;
import java.util.Map;
import retrofit2.Call;

import com.alipay.sdk.app.PayTask;
import com.bj1580.fuse.view.activity.AuthenticationFinishActivity;
import com.bj1580.fuse.view.activity.AuthenticationSureActivity;
import com.bj1580.fuse.view.activity.AuthenticationUnFinishActivity;
import com.bj1580.fuse.view.activity.BalanceActivity;
import com.bj1580.fuse.view.activity.RechargeActivity;
import com.bj1580.fuse.view.widget.GuaguaToolBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.bj1580.fuse.AccountMoneyTest.click;
import static com.bj1580.fuse.AccountMoneyTest.clickDialogRight;
import static com.bj1580.fuse.AccountMoneyTest.open;
import static com.bj1580.fuse.AccountMoneyTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area 10, flows from the balance screen: recharge (billing stand-in) and the real-name check. */
public class AccountFlowsTest extends AppTest {

    private static double money(String shown) {
        // Drops the leading currency sign, so a label of "¥120.50" gives 120.5; a label with no
        // number after the sign throws.
        return Double.parseDouble(shown.substring(1));
    }

    @Test
    public void rechargeIsCancelledUnpaidAndCompletesWhenPaid() {
        logIn("13800138000");
        BalanceActivity balance = open(BalanceActivity.class, "/activity/balance");
        // Waits until the balance label has loaded its amount before reading it.
        await(() -> text(balance, R.id.tv_balance_money).startsWith("¥"));
        double before = money(text(balance, R.id.tv_balance_money));
        click(balance, R.id.btn_balance_cash);
        RechargeActivity a = launch(RechargeActivity.class, nextStarted());
        EditText amount = a.findViewById(R.id.et_recharge);
        amount.setText("50");
        click(a, R.id.btn_recharge_confirm);
        // An amount of 50 is refused with the minimum-amount toast, and no dialog follows.
        assertTrue(ShadowToast.showedToast("充值金额需大于等于100元"));
        amount.setText("100");
        click(a, R.id.btn_recharge_confirm);
        // Confirms the payment dialog through its right-hand button.
        clickDialogRight();
        // While payment is not answered as paid, confirming ends in the cancel toast and the
        // screen stays open.
        await(() -> ShadowToast.showedToast("支付取消"));
        assertTrue(!a.isFinishing());

        PayTask.setAnswerPaid(true);
        try {
            click(a, R.id.btn_recharge_confirm);
            clickDialogRight();
            await(() -> ShadowToast.showedToast("支付成功"));
        } finally {
            // Reset in finally so a failed assertion cannot leave payment answering as paid for
            // other tests.
            PayTask.setAnswerPaid(false);
        }
        assertTrue(a.isFinishing());
        // The balance read before the recharge must grow by at least the 100 recharged.
        await(() -> money(text(balance, R.id.tv_balance_money)) >= before + 100);
    }

    @Test
    public void realNameCheckFromTheBalanceScreen() throws Exception {
        logIn("13900139000");
        BalanceActivity balance = open(BalanceActivity.class, "/activity/balance");
        // not yet checked: withdraw asks for the real-name check first
        ((GuaguaToolBar) balance.findViewById(R.id.tool_bar_balance)).getRightBtn().performClick();
        clickDialogRight();
        // The check begins on the unfinished screen; scanning an ID photo leads on to the confirm
        // screen showing the name that was read.
        AuthenticationSureActivity sure = scanIdCard(launch(AuthenticationUnFinishActivity.class, nextStarted()));
        assertEquals("真实姓名  李娜", text(sure, R.id.tv_authentication_name));
        click(sure, R.id.btn_authentication_sure);
        launch(AuthenticationFinishActivity.class, nextStarted());
        assertTrue(sure.isFinishing());
        // After confirming, both the local user record and the server's user row hold the verified
        // identity.
        assertEquals("YES", com.bj1580.fuse.dao.DaoManager.getInstance().getUserBasicInfoBean().getAuthentication());
        assertEquals("110101199003071233", SERVER.rows("users").get(1).getAsJsonObject().get("cardCode").getAsString());

        // a second student's card reads as their own identity, not the first one's
        logIn("13700137000");
        assertEquals("真实姓名  张伟", text(scanIdCard(launch(AuthenticationUnFinishActivity.class,
                LessonsTest.route(ARouter.getInstance().build("/activity/authentication_unfinish")))), R.id.tv_authentication_name));
    }

    /** The camera is a device stand-in: hands the screen a photo as the camera would. */
    private static AuthenticationSureActivity scanIdCard(AuthenticationUnFinishActivity scan) throws Exception {
        File photo = new File(scan.getCacheDir(), "id_card.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a blank 40x30 PNG for the screen to read from its path.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Passes the photo path as a successful capture, then launches the activity that this
        // starts.
        scan.onCapture(true, photo.getPath());
        return launch(AuthenticationSureActivity.class, nextStarted());
    }

    /**
     * Result of the last call made by call(); null means it is still pending.
     */
    private Object answer;

    private Object call(String path, String json) {
        answer = null;
        HttpUtils.getInstance().getCall(path, json, new EcarCallBack<BaseBean, Object>() {
            // A null success body is stored as an empty string, so the await in call() still ends.
            @Override protected void onSucess(Object o) { answer = o == null ? "" : o; }
            // Any network failure fails the test with the failure message.
            @Override protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) { throw new AssertionError(msg); }
        });
        await(() -> answer != null);
        return answer;
    }

    @Test
    public void allowanceClaimWithAPhoto() throws Exception {
        logIn("13800138000");
        // a paid well card, as the card screens leave it
        Map<?, ?> order = (Map<?, ?>) call("/oa/policy/saveOrder", "{\"productId\":951,\"schoolId\":1,\"name\":\"王小明\",\"phone\":\"13800138000\","
                + "\"cardCode\":\"110105199505051238\",\"drivingPermitted\":\"C1\"}");
        long orderId = ((Number) order.get("orderId")).longValue();
        // Pays the order, then sends the pay notice for the order number so the order counts as
        // paid.
        call("/oa/order/pay", "{\"orderId\":" + orderId + ",\"payType\":\"ZFB\"}");
        // the provider's notice that it was paid
        call("/pay/notify", "{\"out_trade_no\":\"" + order.get("orderNum") + "\"}");

        AllowanceActivity a = open(AllowanceActivity.class, ARouter.getInstance().build("/activity/allowance").withLong("orderId", orderId));
        // Fragment 0 is the claim form; fragment 1 is the second tab.
        RelearningAllowanceFragment form = (RelearningAllowanceFragment) a.getSupportFragmentManager().getFragments().get(0);
        View v = form.getView();
        // the second tab, relearning, asks for no subject
        assertFalse(a.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rg_allowance).isShown());
        ((RadioButton) v.findViewById(R.id.rb_allowance_subject_two)).setChecked(true);
        ((EditText) v.findViewById(R.id.et_relearning_account)).setText("110105199505051238");
        ((EditText) v.findViewById(R.id.et_relearning_password)).setText("123456");
        Button apply = v.findViewById(R.id.btn_allowance_apply);
        apply.performClick();
        // Applying with no photo is refused with a toast asking for at least one receipt image.
        assertTrue(ShadowToast.showedToast("至少上传一张凭证图片"));
        // Running pending main-looper tasks clears the refused attempt before the photo is handed
        // over.
        shadowOf(Looper.getMainLooper()).idle();
        // the photo picker is a device: hand the form a picked photo as the picker would
        File photo = new File(a.getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the form a picked photo's path in the same way the picker would.
        form.onPickSuccessed(photo.getPath());
        apply.performClick();
        // Success shows as the apply button's changed text, after which the button is disabled.
        await(() -> "信息已上传成功".equals(apply.getText().toString()));
        assertTrue(!apply.isEnabled());
    }
}
