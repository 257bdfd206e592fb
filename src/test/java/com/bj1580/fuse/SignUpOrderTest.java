/*
 * Covers signing up for a class from the form to payment, coupons, cancellation, refund, sharing
 * and the signed agreement. Set-up and checks go around the screens: server posts JSON with the
 * saved login token and returns the data of answers whose code is 0, order creates an order the
 * way the form would, and alipayNotice marks an order paid. Most tests start with
 * loginWithoutOpenOrder, which cancels orders left open by earlier tests. Screens are opened
 * through ARouter and launched from the started intent, and dialogs are read from the latest one
 * shown.
 */
package com.bj1580.fuse;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.bj1580.fuse.bean.Coupon;
import com.bj1580.fuse.view.activity.ElectronAgreementActivity;
import com.bj1580.fuse.view.activity.RefundActivity;
import com.bj1580.fuse.view.activity.RegisterConfirmPayActivity;
import com.bj1580.fuse.view.activity.RegisterOrderActivity;
import com.bj1580.fuse.view.activity.RegisterOrderDetailActivity;
import com.bj1580.fuse.view.activity.RegisterSignNatureActivity;
import com.bj1580.fuse.view.activity.RegisterSucessActivity;
import com.bj1580.fuse.view.activity.SchoolDetailsActivity;
import com.bj1580.fuse.view.activity.SelectCouponActivity;
import com.bj1580.fuse.view.activity.WebActivity;
import com.bj1580.fuse.view.widget.RegisterSucessShareDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylatia.utils.PreferenceManager;
import com.sylatia.utils.SDCardUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static com.bj1580.fuse.SchoolsTest.find;
import static com.bj1580.fuse.SchoolsTest.frame;
import static com.bj1580.fuse.SchoolsTest.open;
import static com.bj1580.fuse.SchoolsTest.root;
import static com.bj1580.fuse.SchoolsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of signing up: the form and its order, paying, coupons, order detail, refund, share, agreement. */
public class SignUpOrderTest extends AppTest {

    /**
     * The form accepts this number; the same number with a different last digit is refused in
     * fillFormAndCreateOrder.
     */
    private static final String ID_CARD = "110105199505051238";

    /** A call to the server stand-in as the logged-in device (test set-up and checks); answers data. */
    private static JsonElement server(String path, String json) {
        try {
            // Each call posts to the server's base URL plus path.
            HttpURLConnection c = (HttpURLConnection) new URL(SERVER.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // Sends the token saved at login, so calls act as the logged-in user; with none saved
            // an empty token is sent.
            c.setRequestProperty("token", PreferenceManager.getString(RuntimeEnvironment.getApplication(), "token", ""));
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                // The \A delimiter makes Scanner return the whole body as one token.
                JsonObject answer = JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
                // Any answer code other than 0 fails the test, with the whole answer as the
                // message.
                assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
                return answer.get("data");
            }
        } catch (java.io.IOException e) {
            // I/O errors, including an HTTP error status that getInputStream throws on, become
            // test failures.
            throw new AssertionError(e);
        }
    }

    /** An enrollment order of the logged-in user, made as the form would make it. */
    private static JsonObject order() {
        // Posts the same fields the form sends, so the saved order looks like one made on screen.
        return (JsonObject) server("/oa/enrollment/saveOrder", "{\"name\":\"王小娜\",\"cardCode\":\"" + ID_CARD + "\",\"phone\":\"13900139000\","
                + "\"cardType\":\"ID\",\"schoolId\":1,\"classTypeId\":1001,\"protocolUrl\":\"iVBORw0KGgo=\"}");
    }

    /** Logs in and cancels the user's open enrollment (one open enrollment per user). */
    private static void loginWithoutOpenOrder() {
        logIn("13900139000");
        // Every order still in DOING status is cancelled by its id; with none, the loop does
        // nothing.
        for (JsonElement o : server("/oa/enrollment/orderList", "{\"status\":\"DOING\"}").getAsJsonArray()) {
            server("/oa/enrollment/cancel", "{\"orderId\":" + o.getAsJsonObject().get("orderId") + "}");
        }
    }

    private static RegisterOrderDetailActivity detail(JsonObject order) {
        // The order detail route takes the order's id as a long extra.
        ARouter.getInstance().build("/activity/registerOrderDetail").withLong("id", order.get("orderId").getAsLong()).navigation();
        return open(RegisterOrderDetailActivity.class);
    }

    private static View dialog() {
        // Fails if no dialog has shown; otherwise its decor view is returned so its texts can be
        // searched.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d.getWindow().getDecorView();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // A frame after the click lets posted UI work finish.
        await(SchoolsTest::frame);
    }

    /** From a school's details: 立即报名 opens the form for the shown class type. */
    private static RegisterOrderActivity form() {
        ARouter.getInstance().build("/activity/school_details").withLong("schoolId", 1).navigation();
        SchoolDetailsActivity details = open(SchoolDetailsActivity.class);
        shows(details, "C1普通班");
        // btn_immediately_register on the details screen starts the sign-up form.
        click(details, R.id.btn_immediately_register);
        RegisterOrderActivity form = open(RegisterOrderActivity.class);
        // The form's title joins school and class name, confirming it opened for the class shown.
        shows(form, "北京顺达驾校-C1普通班");
        return form;
    }

    /** Reads the agreement (WebActivity) and signs it (RegisterSignNatureActivity). */
    private static void sign(RegisterOrderActivity form) {
        click(form, R.id.sign_protocol);
        WebActivity web = open(WebActivity.class);
        // Confirming the agreement has been read opens the signature pad.
        click(web, R.id.btn_is_read_en);
        RegisterSignNatureActivity pad = open(RegisterSignNatureActivity.class);
        View path = pad.findViewById(R.id.link_path_view);
        long t = SystemClock.uptimeMillis();
        // A down, a move and an up with rising event times draw one stroke, so the pad has a
        // signature to confirm.
        path.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        path.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        path.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        click(pad, R.id.btn_register_confirm_sign);
        assertTrue(pad.isFinishing());
        // The commit button turns on once the signature is back on the form, with the fields as
        // filled at this point.
        await(() -> frame() && form.findViewById(R.id.btn_commit_order).isEnabled());
    }

    /**
     * Fills name, card number and a fixed phone; an empty name is how the tests turn the commit
     * button off again.
     */
    private static void fill(Activity form, String name, String card) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_card_no)).setText(card);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13900139000");
    }

    @Test
    public void fillFormAndCreateOrder() {
        loginWithoutOpenOrder();
        RegisterOrderActivity form = form();
        // the form is neither filled nor signed yet
        assertFalse(form.findViewById(R.id.btn_commit_order).isEnabled());
        fill(form, "王小娜", ID_CARD);
        sign(form);

        // An empty name disables the commit button even after signing.
        fill(form, "", ID_CARD);
        assertFalse(form.findViewById(R.id.btn_commit_order).isEnabled());
        // A card number changed in its last digit keeps the button on but is refused in a dialog.
        fill(form, "王小娜", "110105199505051239");
        click(form, R.id.btn_commit_order);
        assertNotNull(find(dialog(), "身份证无效，不是合法的身份证号码"));

        fill(form, "王小娜", ID_CARD);
        click(form, R.id.btn_commit_order);
        // A valid form creates the order and opens the pay screen.
        RegisterConfirmPayActivity pay = open(RegisterConfirmPayActivity.class);
        shows(pay, "北京顺达驾校-C1普通班");
        shows(pay, ID_CARD);
        assertFalse("no coupon, no coupon row", pay.findViewById(R.id.tv_coupon).isShown());
        // The first DOING order is the one just made, since loginWithoutOpenOrder cancelled any
        // others.
        JsonObject stored = server("/oa/enrollment/orderList", "{\"status\":\"DOING\"}").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(ID_CARD, stored.get("cardCode").getAsString());
        assertEquals("UNPAID", stored.get("orderOrderStatus").getAsString());
    }

    @Test
    public void formPrefilledForAStudentSubmits() {
        // No fields are filled for this user, yet the pay screen shows the card number, so the
        // form came prefilled.
        logIn("13800138000");
        RegisterOrderActivity form = form();
        sign(form);
        click(form, R.id.btn_commit_order);
        shows(open(RegisterConfirmPayActivity.class), "110105199505051238");
    }

    /** The view under root whose text is exactly s. */
    private static View exact(View root, String s) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().equals(s)) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = exact(((android.view.ViewGroup) root).getChildAt(i), s);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static void confirm() {
        // Clicks the dialog's button by its exact text, then lets a frame run.
        exact(dialog(), "确定").performClick();
        await(SchoolsTest::frame);
    }

    private static String status(JsonObject order) {
        // Reads an order's current status from the server's detail endpoint.
        return ((JsonObject) server("/oa/enrollment/detail", "{\"orderId\":" + order.get("orderId") + "}")).get("orderOrderStatus").getAsString();
    }

    /** The order paid with Alipay: asked for, then Alipay's (stand-in) server tells ours it was paid. */
    private static void alipayNotice(JsonObject order) {
        // Asks to pay with payType ZFB, then posts the payment notice keyed by the order number,
        // after which the server counts the order paid.
        server("/oa/order/pay", "{\"orderId\":" + order.get("orderId") + ",\"payType\":\"ZFB\"}");
        server("/pay/notify", "{\"out_trade_no\":\"" + order.get("orderNum").getAsString() + "\"}");
    }

    private static void payWithAlipay(RegisterConfirmPayActivity pay) {
        click(pay, R.id.btn_confirm_pay);
        payWithAlipayInDialog();
    }

    @Test
    public void payOrderWithAlipay() {
        loginWithoutOpenOrder();
        JsonObject order = order();
        ARouter.getInstance().build("/activity/confirm_pay").withString("registerOrderDetail", order.toString()).navigation();
        RegisterConfirmPayActivity pay = open(RegisterConfirmPayActivity.class);
        shows(pay, order.get("orderNum").getAsString());

        payWithAlipay(pay);
        // Before PayTask is told to answer paid, paying ends in the cancel toast, the order stays
        // unpaid and the pay screen stays open.
        await(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("UNPAID", status(order));
        assertFalse(pay.isFinishing());

        // The finally block restores the default answer, so later tests see a cancelled payment
        // again.
        PayTask.setAnswerPaid(true);
        try {
            payWithAlipay(pay);
            Intent next = nextStarted();
            // A paid answer starts the success screen with the order's id.
            assertEquals(RegisterSucessActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(order.get("orderId").getAsLong(), next.getLongExtra("id", 0));
        } finally {
            PayTask.setAnswerPaid(false);
        }
    }

    @Test
    public void pickCouponForOrder() {
        loginWithoutOpenOrder();
        RegisterOrderActivity form = form();
        // Starting the coupon screen for the form's request code lets its result go back to the
        // form.
        ARouter.getInstance().build("/activity/select_coupon").withLong("classTypeId", 1001).navigation(form, RegisterOrderActivity.REQUEST_SELECT_COUPON);
        Intent asked = nextStarted();
        SelectCouponActivity coupons = launch(SelectCouponActivity.class, asked);
        ((EditText) coupons.findViewById(R.id.et_coupon)).setText("XINREN100");
        // Binding the code makes a use button appear, which is awaited next.
        click(coupons, R.id.btn_binding);
        await(() -> frame() && coupons.findViewById(R.id.btn_to_uses) != null);
        click(coupons, R.id.btn_to_uses);
        assertTrue(coupons.isFinishing());
        Coupon picked = (Coupon) shadowOf(coupons).getResultIntent().getSerializableExtra("selectCoupon");
        // The picked coupon is worth 100.
        assertEquals(100.0, picked.getValue(), 0);

        // The result is delivered by hand with the request intent; the form then shows the price
        // less the 100, ¥4880.0.
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        shows(form, "¥4880.0");
        fill(form, "王小娜", ID_CARD);
        sign(form);
        click(form, R.id.btn_commit_order);
        RegisterConfirmPayActivity pay = open(RegisterConfirmPayActivity.class);
        // The pay screen lists the 100 discount and the reduced total.
        shows(pay, "- ¥ 100");
        shows(pay, "4880");
    }

    @Test
    public void orderDetailCancelAndRefund() {
        loginWithoutOpenOrder();
        JsonObject order = order();
        RegisterOrderDetailActivity detail = detail(order);
        shows(detail, "未支付");
        // Cancelling asks for confirmation in a dialog, which confirm accepts.
        click(detail, R.id.btn_enrollment_cancel);
        confirm();
        shows(detail, "已取消");
        // A cancelled order no longer offers to pay.
        assertFalse(detail.findViewById(R.id.btn_enrollment_pay).isShown());
        assertEquals("CANCEL", status(order));

        JsonObject paid = order();
        // A second order, paid through the notice, is the one refunded; the first was cancelled.
        alipayNotice(paid);
        ARouter.getInstance().build("/activity/refund").withLong("orderId", paid.get("orderId").getAsLong()).navigation();
        RefundActivity refund = open(RefundActivity.class);
        click(refund, R.id.btn_refund);
        // Refunding without a reason brings a dialog asking for one.
        assertNotNull(find(dialog(), "请输入退款原因"));
        ((EditText) refund.findViewById(R.id.et_refund_reason)).setText("时间排不开");
        // With a reason typed, the refund asks for confirmation, then the screen finishes with the
        // success toast and the status REFUND.
        click(refund, R.id.btn_refund);
        confirm();
        await(refund::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("REFUND", status(paid));
    }

    @Test
    public void shareAfterSigningUp() {
        loginWithoutOpenOrder();
        JsonObject order = order();
        // Paid without the screens, so the success screen can open directly with the order's id.
        alipayNotice(order);
        ARouter.getInstance().build("/activity/register_sucess").withLong("id", order.get("orderId").getAsLong()).navigation();
        RegisterSucessActivity done = open(RegisterSucessActivity.class);
        click(done, R.id.btn_see_order);
        RegisterOrderDetailActivity detail = open(RegisterOrderDetailActivity.class);
        shows(detail, "已支付");
        click(detail, R.id.ibtn_order_detail_share);
        // Frames run until the share dialog is the latest dialog shown.
        await(() -> frame() && ShadowDialog.getLatestDialog() instanceof RegisterSucessShareDialog);
        // image_share_bottom is tapped first, then tv_share_wx, after which the share success
        // toast must appear.
        dialog().findViewById(R.id.image_share_bottom).performClick();
        await(SchoolsTest::frame);
        dialog().findViewById(R.id.tv_share_wx).performClick();
        await(() -> frame() && "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void readSignedAgreement() {
        loginWithoutOpenOrder();
        RegisterOrderDetailActivity detail = detail(order());
        shows(detail, "未支付");
        // Storage permissions let the agreement be written into the app's file directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(detail, R.id.ll_show_agreement);
        ElectronAgreementActivity agreement = open(ElectronAgreementActivity.class);
        // Polling this file's length waits until the downloaded agreement has data.
        File pdf = new File(SDCardUtil.getAppFileDir(), "enrollment-protocol.pdf");
        await(() -> frame() && pdf.length() > 0);
        assertNotNull(agreement.findViewById(R.id.pdf_view));
        try (InputStream in = new java.io.FileInputStream(pdf)) {
            // The first four bytes must be the PDF header.
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            assertEquals("%PDF", new String(head, StandardCharsets.US_ASCII));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }

        // an agreement that can't be fetched says so
        ARouter.getInstance().build("/activity/electron/agreement").withString("protocolUrl", SERVER.baseUrl() + "/files/gone.pdf").navigation();
        open(ElectronAgreementActivity.class);
        // A file missing on the server ends in the download failure toast.
        await(() -> frame() && "下载失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}
