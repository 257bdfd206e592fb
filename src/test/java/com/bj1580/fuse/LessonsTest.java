/*
 * Walks the lesson features as a student does: booking a practice slot from schedule to site,
 * coach, date and order, paying and cancelling orders, confirming and rating a past lesson,
 * booking points, training hours, the lesson log, evaluations and complaints. Screens are reached
 * by turning ARouter postcards into intents with route and launching them; later screens come from
 * the intent each click started. Views are found by the text they show: texts walks the view tree
 * for TextViews containing a part, shown waits until one exists, and tap clicks the nearest view
 * with a click listener at or above it. Some tests read the server's stored orders afterwards
 * through SERVER.
 */
package com.bj1580.fuse;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RatingBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.bj1580.fuse.view.activity.AppointCarOrderDetailActivity;
import com.bj1580.fuse.view.activity.AppointDetailActivity;
import com.bj1580.fuse.view.activity.CarPointActivity;
import com.bj1580.fuse.view.activity.CommentActivity;
import com.bj1580.fuse.view.activity.SuccessAppointActivity;
import com.bj1580.fuse.view.activity.EvaluateAndComplaintActivity;
import com.bj1580.fuse.view.activity.OnlineComplainActivity;
import com.bj1580.fuse.view.activity.PeriodCountActivity;
import com.bj1580.fuse.view.activity.PeriodLogActivity;
import com.bj1580.fuse.view.activity.SCComplaintActivity;
import com.bj1580.fuse.view.activity.SCEvaluateActivity;
import com.bj1580.fuse.view.activity.AppointmentDateActivity;
import com.bj1580.fuse.view.activity.ChooseCoachActivity;
import com.bj1580.fuse.view.activity.SchoolAllTrainingActivity;
import com.bj1580.fuse.view.activity.LearnCarScheduleActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lessons: booking practice, training hours, evaluations and complaints. */
public class LessonsTest extends AppTest {

    /** Navigates as the app does and returns the intent of the screen it started. */
    static Intent route(Postcard postcard) {
        // The postcard navigates from the application context, and the intent that started is
        // taken back so the test can launch the screen.
        postcard.navigation(RuntimeEnvironment.getApplication());
        return nextStarted();
    }

    /**
     * Depth-first collection of every TextView whose text contains part, hidden ones included; an
     * empty part matches all. Matches are added to out, which is also returned.
     */
    static List<TextView> texts(View v, String part, List<TextView> out) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), part, out);
            }
        }
        return out;
    }

    /** Waits until a view showing the text is on screen and returns it. */
    static TextView shown(Activity a, String part) {
        // found is filled by the check inside the wait, so once the wait ends it holds the
        // matches; the first in tree order is returned.
        List<TextView> found = new ArrayList<>();
        try {
            await(() -> !texts(a.getWindow().getDecorView(), part, found).isEmpty());
        } catch (AssertionError e) {
            StringBuilder all = new StringBuilder(part + " not in:");
            for (TextView tv : texts(a.getWindow().getDecorView(), "", new ArrayList<>())) all.append(" |").append(tv.getText());
            throw new AssertionError(all.toString());
        }
        return found.get(0);
    }

    /** Taps the row or button that holds the text, as a finger would. */
    static void tap(Activity a, String part) {
        // Waits for the text first, as the tap below does not wait.
        shown(a, part);
        tap(a.getWindow().getDecorView(), part);
    }

    static void tap(View root, String part) {
        // For each matching TextView, climbs parent by parent to the first view with a click
        // listener and clicks it; the climb stops at the root, whose parent is no View. Only the
        // first clickable view found is clicked.
        for (View v : texts(root, part, new ArrayList<>())) {
            for (; v instanceof View; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    v.performClick();
                    return;
                }
            }
        }
        // Reached when no match, or no clickable view above any match, exists.
        throw new AssertionError("nothing to tap: " + part);
    }

    static void awaitToast(String text) {
        // Only the latest toast counts; an earlier toast with the same text does not end the wait.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bookLessonTakesTheCoachsSlot() {
        logIn("13800138000");
        LearnCarScheduleActivity schedule = launch(LearnCarScheduleActivity.class,
                route(ARouter.getInstance().build("/activity/learn_car_schedule").withInt("part", 1)));
        schedule.findViewById(R.id.bt_schedule).performClick();
        // the schedule leads to the training sites of the course; a site leads to its coaches
        SchoolAllTrainingActivity sites = launch(SchoolAllTrainingActivity.class, nextStarted());
        tap(sites, "顺达黄村训练场");
        Intent coaches = nextStarted();
        // The site 顺达黄村训练场 hands course training id 201 on to the coach list.
        assertEquals(201, coaches.getLongExtra("courseTrainingId", 0));
        ChooseCoachActivity choose = launch(ChooseCoachActivity.class, coaches);
        tap(choose, "刘建国");
        AppointmentDateActivity date = launch(AppointmentDateActivity.class, nextStarted());
        shown(date, "08:00");
        date.findViewById(R.id.btn_confirm_appoint).performClick();
        // Confirming before a slot is picked only shows the pick-a-slot toast.
        awaitToast("请先选择时间段");

        tap(date, "08:00");
        date.findViewById(R.id.btn_confirm_appoint).performClick();
        Intent detailIntent = nextStarted();
        // The chosen 08:00 slot is passed on as the span 08:00-10:00.
        assertTrue(detailIntent.getStringExtra("specificTime").endsWith("08:00-10:00"));
        AppointDetailActivity detail = launch(AppointDetailActivity.class, detailIntent);
        detail.findViewById(R.id.btn_appoint_detail).performClick();
        // Booking finishes the detail screen and opens the new order, unpaid, with the coach's
        // name.
        await(detail::isFinishing);
        AppointCarOrderDetailActivity order = launch(AppointCarOrderDetailActivity.class, nextStarted());
        assertNotNull(shown(order, "未支付"));
        assertNotNull(shown(order, "刘建国"));
        // the taken slot is no longer offered to this student
        assertNotNull(shown(dates(), "(已约过)"));

        // cancelling the unpaid order gives the slot back
        tap(order, "取消订单");
        // the screen reloads the order a second after the server confirms
        awaitShown(order, "已取消");
        // A fresh date screen offers 08:00-10:00 again and marks no slot as taken.
        AppointmentDateActivity freed = dates();
        shown(freed, "08:00-10:00");
        assertEquals(0, texts(freed.getWindow().getDecorView(), "(已约过)", new ArrayList<>()).size());
    }

    /** Books the first date's 08:00 slot of the date screen and returns the order screen it opens. */
    static AppointCarOrderDetailActivity book() {
        // Uses the date screen of dates(): coach 101, site 201, subject two; each step launches
        // the screen the click before started.
        AppointmentDateActivity date = dates();
        tap(date, "08:00");
        date.findViewById(R.id.btn_confirm_appoint).performClick();
        AppointDetailActivity detail = launch(AppointDetailActivity.class, nextStarted());
        detail.findViewById(R.id.btn_appoint_detail).performClick();
        return launch(AppointCarOrderDetailActivity.class, nextStarted());
    }

    /** Waits, letting the screen's delayed reload run, until the text is on screen. */
    static void awaitShown(Activity a, String part) {
        await(() -> {
            // Each check first runs 200 ms of delayed main-looper work, so a reload posted one
            // second ahead comes due after about five checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return !texts(a.getWindow().getDecorView(), part, new ArrayList<>()).isEmpty();
        });
    }

    /** Pays the order on its screen by Alipay, picked in the pay-type dialog. */
    static void payByAlipay(AppointCarOrderDetailActivity order) {
        // Pending main-looper work runs before the pay button is tapped; payWithAlipayInDialog
        // then picks Alipay in the dialog that tap opens.
        shadowOf(Looper.getMainLooper()).idle();
        tap(order, "立即支付");
        payWithAlipayInDialog();
    }

    @Test
    public void payThenCancelALessonOrder() {
        logIn("13800138000");
        AppointCarOrderDetailActivity order = book();
        shown(order, "未支付");
        // the billing stand-in answers unpaid: the order stays on this screen, unpaid
        payByAlipay(order);
        // An unpaid answer toasts 支付取消 and starts no new screen.
        awaitToast("支付取消");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // PayTask answers paid from here on; the finally sets it back so later tests start unpaid.
        PayTask.setAnswerPaid(true);
        try {
            payByAlipay(order);
            SuccessAppointActivity success = launch(SuccessAppointActivity.class, nextStarted());
            // only the paying request hears the answer: the success screen opens once
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // The success screen's button opens the order again, now shown paid by Alipay.
            success.findViewById(R.id.btn_show_order).performClick();
        } finally {
            PayTask.setAnswerPaid(false);
        }
        AppointCarOrderDetailActivity paid = launch(AppointCarOrderDetailActivity.class, nextStarted());
        assertNotNull(shown(paid, "已支付"));
        assertNotNull(shown(paid, "支付宝"));
        // before the lesson a paid booking can be cancelled
        tap(paid, "取消预约");
        awaitShown(paid, "已取消");
        // After cancelling, the pay button is hidden.
        assertFalse(paid.findViewById(R.id.btn_order_pay).isShown());
    }

    @Test
    public void confirmAPastLessonDoneAndRateTheCoach() {
        // the seed's paid lesson of 张伟, two days ago
        logIn("13700137000");
        // Order 9001 is opened as from the order list, marked by the fromWhere extra.
        AppointCarOrderDetailActivity order = launch(AppointCarOrderDetailActivity.class, route(ARouter.getInstance()
                .build("/activity/appoint_car_order_detail").withLong("orderId", 9001).withString("fromWhere", "MyOrderFragment")));
        shown(order, "郑磊");
        // no comment yet: no stars shown
        assertFalse(order.findViewById(R.id.ratingbar_score).isShown());
        tap(order, "练车确认");
        // The right button of the confirm dialog accepts, and the screen reloads to show 已完成.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
        awaitShown(order, "已完成");

        // Pending main-looper work runs before the comment button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(order, "立即评论");
        // The comment screen is started for a result; its intent is kept to hand the result back
        // below.
        Intent rate = nextStarted();
        CommentActivity comment = launch(CommentActivity.class, rate);
        RatingBar stars = comment.findViewById(R.id.ratingbar_score);
        // A down and an up one pixel inside the bar's right edge, both at one time, set the
        // highest rating, read back as 5 on the order screen.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            stars.dispatchTouchEvent(MotionEvent.obtain(t, t, action, stars.getWidth() - 1, 5, 0));
        }
        ((EditText) comment.findViewById(R.id.et_comment_content)).setText("讲解细致，很有耐心");
        comment.findViewById(R.id.bt_comment_submit).performClick();
        await(comment::isFinishing);
        // The comment screen's result is handed to the order screen with receiveResult, which
        // makes it reload.
        shadowOf(order).receiveResult(rate, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        // the order screen reloads and shows the comment the server stored
        awaitShown(order, "讲解细致，很有耐心");
        assertEquals(5f, ((RatingBar) order.findViewById(R.id.ratingbar_score)).getRating(), 0f);
        assertNotNull(shown(order, "已完成"));
    }

    static AppointmentDateActivity dates() {
        // Subject two by default.
        return dates("PART_TWO");
    }

    static AppointmentDateActivity dates(String part) {
        // Opens the date screen directly for coach 101 at site 201 in the given part.
        return launch(AppointmentDateActivity.class, route(ARouter.getInstance().build("/activity/appointment_date")
                .withLong("coachId", 101).withString("part", part).withLong("siteId", 201)));
    }

    @Test
    public void subjectThreeLessonIsBookedAndListedAsSubjectThree() {
        logIn("13800138000");
        AppointmentDateActivity date = dates("PART_THREE");
        tap(date, "08:00");
        date.findViewById(R.id.btn_confirm_appoint).performClick();
        AppointDetailActivity detail = launch(AppointDetailActivity.class, nextStarted());
        detail.findViewById(R.id.btn_appoint_detail).performClick();
        assertNotNull(shown(launch(AppointCarOrderDetailActivity.class, nextStarted()), "科目三练车"));
        // The newest stored order records part THREE for a PART_THREE booking.
        JsonArray orders = SERVER.rows("orders");
        assertEquals("THREE", orders.get(orders.size() - 1).getAsJsonObject().get("part").getAsString());
    }

    @Test
    public void bookingPointsShowBalanceAndRecords() {
        logIn("13800138000");
        CarPointActivity points = launch(CarPointActivity.class,
                route(ARouter.getInstance().build("/activity/carPoint").withInt("carPoint", 20)));
        assertNotNull(shown(points, "20"));
        assertNotNull(shown(points, "赠送"));
    }

    @Test
    public void trainingHourTotalsAndLessonLog() {
        logIn("13800138000");
        PeriodCountActivity count = launch(PeriodCountActivity.class,
                route(ARouter.getInstance().build("/activity/period_count")));
        // subject two: 90 + 100 + 80 valid minutes, subject one 120
        assertNotNull(shown(count, "有效学时：04学时30分钟"));
        // 270 minutes shows as 04学时30分钟 and subject one's 120 as 02学时00分钟, hours padded to two
        // digits.
        assertNotNull(shown(count, "有效学时：02学时00分钟"));

        // The extra subject 1 opens the subject two log: lesson 4004 is listed and 4001 is not.
        PeriodLogActivity log = launch(PeriodLogActivity.class,
                route(ARouter.getInstance().build("/activity/period").withInt("subject", 1)));
        assertNotNull(shown(log, "4004"));
        assertNotNull(shown(log, "陈静"));
        assertEquals(0, texts(log.getWindow().getDecorView(), "4001", new ArrayList<>()).size());
        // the rows show their kind: practice, not classroom teaching
        assertNotNull(shown(log, "实操"));
        assertEquals(0, texts(log.getWindow().getDecorView(), "课堂教学", new ArrayList<>()).size());
    }

    /** Opens the log of subject two and taps the button of its newest lesson (4004). */
    static EvaluateAndComplaintActivity openEc(String button) {
        PeriodLogActivity log = launch(PeriodLogActivity.class,
                route(ARouter.getInstance().build("/activity/period").withInt("subject", 1)));
        shown(log, "4004");
        tap(log, button);
        EvaluateAndComplaintActivity ec = launch(EvaluateAndComplaintActivity.class, nextStarted());
        // The coach name shows once the screen's data is in, before any button is pressed.
        shown(ec, "陈静");
        return ec;
    }

    @Test
    public void evaluateCoachAndComplainAboutSchoolOfAPeriod() {
        logIn("13800138000");
        EvaluateAndComplaintActivity ec = openEc("评价");
        ec.findViewById(R.id.btnCoachEvent).performClick();
        SCEvaluateActivity evaluate = launch(SCEvaluateActivity.class, nextStarted());
        // Submitting with nothing chosen stops at the tag check first, then, with a tag, at the
        // star check, so the toasts come in that order.
        evaluate.findViewById(R.id.btnCommit).performClick();
        awaitToast("至少选择一个驾校标签");
        // The first coach tag string from resources is tapped by its text.
        String tag = evaluate.getResources().getStringArray(R.array.evaluate_coach)[0];
        tap(evaluate, tag);
        evaluate.findViewById(R.id.btnCommit).performClick();
        awaitToast("请选择评价星级");
        View bar = evaluate.findViewById(R.id.rateBar);
        // The same right-edge touch as on the comment screen sets the stars.
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, bar.getWidth() - 1, 5, 0));
        }
        evaluate.findViewById(R.id.btnCommit).performClick();
        await(evaluate::isFinishing);
        // A complete evaluation finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(evaluate).getResultCode());

        // A second openEc on the same lesson leads to the complaint side.
        ec = openEc("投诉");
        ec.findViewById(R.id.btnSchoolEvent).performClick();
        SCComplaintActivity complaint = launch(SCComplaintActivity.class, nextStarted());
        tap(complaint, complaint.getResources().getStringArray(R.array.complaint_school)[0]);
        complaint.findViewById(R.id.btnCommit).performClick();
        // A chosen category with empty text stops at the content check.
        awaitToast("投诉内容不能为空");
        ((EditText) complaint.findViewById(R.id.etContent)).setText("场地收费不透明");
        complaint.findViewById(R.id.btnCommit).performClick();
        await(complaint::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(complaint).getResultCode());

        // the log now shows both done for that lesson
        PeriodLogActivity log = launch(PeriodLogActivity.class,
                route(ARouter.getInstance().build("/activity/period").withInt("subject", 1)));
        // A fresh log shows the lesson both evaluated and complained about.
        assertNotNull(shown(log, "已评价"));
        assertNotNull(shown(log, "已投诉"));
    }

    @Test
    public void onlineComplaintAboutTheCoach() {
        logIn("13800138000");
        OnlineComplainActivity online = launch(OnlineComplainActivity.class, route(ARouter.getInstance()
                .build("/activity/online_complain").withString("pid", "4003")));
        online.findViewById(R.id.btSubmit).performClick();
        // Submitting before any category is chosen is refused.
        awaitToast("请选择投诉类别");
        shown(online, online.getResources().getStringArray(R.array.complaint_coach)[2]);
        android.widget.ListView types = online.findViewById(R.id.lvCustom);
        // The third category row is clicked through the ListView, with position and id 2.
        types.performItemClick(types.getChildAt(2), 2, 2);
        online.findViewById(R.id.btSubmit).performClick();
        awaitToast("投诉内容不能为空");
        ((EditText) online.findViewById(R.id.etOnlineComplain)).setText("教练迟到半小时");
        online.findViewById(R.id.btSubmit).performClick();
        await(online::isFinishing);
        // A full submission both finishes the screen and shows the confirmation toast.
        awaitToast("投诉已提交，我们会尽快处理");
    }
}
