/*
 * Drives the app's video screens end to end under Robolectric against the test server (SERVER).
 * Each test logs in, launches an activity with the intent its caller would build, and taps through
 * views and dialogs with click. It then waits with awaitUi or awaitText, which advance the main
 * looper's clock until a condition holds. Server state is read back through request and through
 * the app's own models (call, buy). The shared MediaDataStore, the camera picture and the default
 * EventBus are reset before every test, so sign-in flags and subscribers from an earlier test
 * never leak in.
 */
package com.bj1580.fuse;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bj1580.fuse.bean.BaseBean;
import com.bj1580.fuse.bean.SafeVideo;
import com.bj1580.fuse.bean.VideoOrderDetailBean;
import com.bj1580.fuse.model.BaseModel;
import com.bj1580.fuse.model.MediaDataStore;
import com.bj1580.fuse.model.OrderPayModel;
import com.bj1580.fuse.model.VideoOrderModel;
import com.bj1580.fuse.model.inter.GetDatasResponseCallBack;
import com.bj1580.fuse.network.EcarCallBack;
import com.bj1580.fuse.network.FaceDetectHttpUtils;
import com.bj1580.fuse.network.HttpUtils;
import com.bj1580.fuse.view.activity.FaceDetectActivity;
import com.bj1580.fuse.view.activity.HomeActivity;
import com.bj1580.fuse.view.activity.WebActivity;
import com.bj1580.fuse.view.activity.FaceDetectModel;
import com.bj1580.fuse.view.activity.MediaPlayActivity;
import com.bj1580.fuse.view.activity.SafeVideoActivity;
import com.bj1580.fuse.view.activity.VideoActivity;
import com.bj1580.fuse.view.activity.VideoChapterActivity;
import com.bj1580.fuse.view.activity.VideoOrderActivity;
import com.bj1580.fuse.view.activity.VideoOrderDetailActivity;
import com.bj1580.fuse.view.widget.GuaguaPlayer;
import com.alipay.sdk.app.PayTask;
import com.google.android.cameraview.CameraView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synedex.paymodule.PayType;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video jobs: course chapters and the JC player, buying a course, the CC player with face
 * sign-in and sign-out, face matching, and safety videos. The camera pictures are decoded and
 * re-encoded by the app, so this runs on real graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTest extends AppTest {

    /**
     * Login phone used by most tests; unlike the number in
     * ccPlayerWantsASchoolAndAFaceWithFeatures it passes the school check, and face() matches its
     * registered photo.
     */
    private static final String STUDENT = "13800138000";

    /**
     * Runs before every test, so each one starts with a new bus, an empty media store, no camera
     * picture and the permissions granted.
     */
    @Before
    public void freshMedia() throws Exception {
        // the video screens of the tests before stay resumed, their section lists subscribed to the
        // default bus, and would mark this test's sections as played: each test gets a bus of its own
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // The field is private static, so it is opened by reflection; nulling it makes the next
        // EventBus.getDefault() build a new instance.
        bus.setAccessible(true);
        bus.set(null, null);
        // Clears sign-in, sign-out, the class record id and the watched-section map that an
        // earlier face check or player left in this singleton.
        MediaDataStore.getInstance().reset();
        // With no picture set, the camera hands back a picture without a face, which
        // ccPlayerWantsASchoolAndAFaceWithFeatures relies on.
        CameraView.setPicture(null);
        // Granted up front so the face check and the players never stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void browseSubjectTwoChaptersAndPlayAFreeVideo() {
        logIn(STUDENT);
        // the learn-car tab's "more videos" of subject two
        VideoChapterActivity chapters = launch(VideoChapterActivity.class, new Intent(app(), VideoChapterActivity.class)
                .putExtra("subjectType", 1).putExtra("title", "科目二视频"));
        // The chapter list loads from the server, so this waits until a subject-two chapter title
        // is shown.
        awaitText(chapters, "科目二五项全解");
        // The list was asked for subject type 1 only, so a subject-three chapter must be absent.
        assertNull("only subject two", find(root(chapters), "科目三路考技巧"));
        // The title is a TextView inside the row; row climbs to the parent that carries the click
        // listener.
        click(row(root(chapters), "科目二倒车入库"));

        // nextStarted takes the intent the list just started, and launch builds the screen from
        // that exact intent.
        VideoActivity video = launch(VideoActivity.class, nextStarted());
        awaitText(video, "免费");
        assertEquals("科目二倒车入库", text(video, R.id.tv_video_title));
        click(video.findViewById(R.id.btn_video_start));
        // A dialog may ask before playing; it is answered only if shown.
        confirmIfAsked();
        GuaguaPlayer player = video.findViewById(R.id.gg_player);
        // The player gets the server base URL plus the section's file path.
        assertEquals(SERVER.baseUrl() + "/files/video-5031.mp4", player.url);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.rl_video_layer).getVisibility());
        assertFalse("the start button goes with the cover", video.findViewById(R.id.btn_video_start).isShown());
        // the section list reports the section watched
        awaitUi(() -> ((JsonObject) request("/oa/video/getChapterDetail", "{\"chapterId\":503}"))
                .getAsJsonArray("sections").get(0).getAsJsonObject().get("isStudy").getAsBoolean());
    }

    @Test
    public void buyACourseCancelTheOrderThenOrderAgainAndPayByAlipay() {
        logIn(STUDENT);
        VideoActivity video = launch(VideoActivity.class, chapterIntent(504));
        awaitText(video, "¥39/套");
        // orderFrom goes through buy, confirm and submit, and returns the detail screen of a new
        // unpaid order.
        VideoOrderDetailActivity order = orderFrom(video);
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_video_order_detail_bottom).getVisibility());

        click(order.findViewById(R.id.btn_video_detail_cancel));
        // The right-hand dialog button confirms the cancel.
        click(inDialog(R.id.btn_dialog_right));
        awaitText(order, "已取消");
        assertEquals(View.GONE, order.findViewById(R.id.rl_video_order_detail_bottom).getVisibility());

        // A second order is placed from the same video screen after the first was cancelled.
        order = orderFrom(video);
        // the billing stand-in answers unpaid: the order and the course stay unbought
        payByAlipay(order);
        awaitUi(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未支付", text(order, R.id.tv_video_enrollment_status));
        assertEquals(View.VISIBLE, order.findViewById(R.id.rl_video_order_detail_bottom).getVisibility());
        // A freshly launched video screen checks that the course still shows the buy button after
        // an unpaid attempt.
        VideoActivity unpaid = launch(VideoActivity.class, chapterIntent(504));
        awaitText(unpaid, "¥39/套");
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.btn_video_buy).getVisibility());

        // Paid answers are switched on only inside this try, and the finally switches them back
        // off, so later tests see unpaid even if the wait fails.
        PayTask.setAnswerPaid(true);
        try {
            payByAlipay(order);
            awaitText(order, "已支付");
        } finally {
            PayTask.setAnswerPaid(false);
        }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, order.findViewById(R.id.rl_video_order_detail_bottom).getVisibility());
        assertFalse("a paid order shows no pay button", order.findViewById(R.id.btn_video_detail_pay).isShown());

        // A new video screen reloads the chapter from the server and now shows it as bought.
        VideoActivity again = launch(VideoActivity.class, chapterIntent(504));
        awaitText(again, "已购买");
        assertEquals(View.GONE, again.findViewById(R.id.btn_video_buy).getVisibility());
    }

    @Test
    public void watchABoughtCcCourseBetweenFaceSignInAndSignOut() {
        logIn(STUDENT);
        // The course is bought by balance through the models, skipping the order screens that the
        // previous test covers.
        buy(502);
        MediaPlayActivity media = launch(MediaPlayActivity.class, mediaIntent(502));
        // Robolectric never creates the surface on its own, so its callbacks are fired by hand
        // before the player is used.
        createSurface(media);
        awaitText(media, "已购买");

        click(media.findViewById(R.id.btn_video_start));
        // The first start on a bought CC course asks for a face sign-in through this dialog
        // button.
        click(inDialog(R.id.ibSingin));
        Intent signIn = nextStarted();
        // singType 1 marks a sign-in; the sign-out below carries 2.
        assertEquals(1, signIn.getIntExtra("singType", 0));
        finishFaceCheck(signIn, face(), R.id.btnSure);
        // Hands the face check's result back to the player as the system would after that screen
        // finishes.
        shadowOf(media).receiveResult(signIn, Activity.RESULT_OK, null);
        assertTrue(MediaDataStore.getInstance().isSingin());
        assertTrue(MediaDataStore.getInstance().getClassRecordId() > 0);

        // The second start, now signed in, plays instead of asking.
        click(media.findViewById(R.id.btn_video_start));
        // The buffer bar hides once playback is ready.
        awaitUi(() -> media.findViewById(R.id.bufferProgressBar).getVisibility() == View.GONE);
        assertEquals(View.GONE, media.findViewById(R.id.btn_video_start).getVisibility());
        // The player shows the title of the chapter's first section, read back from the server.
        assertEquals(sectionTitle(502, 0), text(media, R.id.videoIdText));
        assertFalse("the top bar shows in landscape only", media.findViewById(R.id.backPlayList).isShown());
        // the stand-in video lasts 30 s; its last 10 s while signed in count the section learned
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(View.VISIBLE, media.findViewById(R.id.cl_pre_watch_over).getVisibility());
        // The watched-section map is keyed by chapter id and holds the ids of learned sections,
        // here section 5021 of chapter 502.
        assertTrue(MediaDataStore.getInstance().getVideoMap().get(502L).contains(5021L));

        // Back is consumed while signed in: the screen stays open and asks to sign out first.
        assertTrue(media.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(media.isFinishing());
        click(inDialog(R.id.btn_dialog_right));
        Intent signOut = nextStarted();
        assertEquals(2, signOut.getIntExtra("singType", 0));
        // Button 0: the sign-out check has no dialog to tap; it finishes on its own with a toast.
        FaceDetectActivity check = finishFaceCheck(signOut, face(), 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("签退成功"));
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        // Only after the sign-out result comes back does the player mark sign-out and finish.
        shadowOf(media).receiveResult(signOut, Activity.RESULT_OK, null);
        assertTrue(MediaDataStore.getInstance().isSingOut());
        assertTrue(media.isFinishing());
    }

    @Test
    public void faceSignInRefusesAnotherFaceAndPassesTheRegisteredOne() {
        logIn(STUDENT);
        // as the CC player opens it for signing in to subject one
        Intent intent = new Intent(app(), FaceDetectActivity.class).putExtra("singType", 1).putExtra("subject", 1);
        FaceDetectActivity check = launch(FaceDetectActivity.class, intent);
        // The picture cannot be compared until the face service's access token has arrived.
        awaitUi(() -> FaceDetectHttpUtils.getInstance().getAccessToken() != null);

        // The colour negative of the registered photo stands for another person's face and must be
        // refused without closing the screen.
        CameraView.setPicture(negative(face()));
        click(check.findViewById(R.id.btnTake));
        awaitUi(() -> "人脸比对未通过，请重新拍照".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());

        CameraView.setPicture(face());
        click(check.findViewById(R.id.btnTake));
        awaitUi(() -> inDialog(R.id.btnSure) != null);
        click(inDialog(R.id.btnSure));
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        // A successful sign-in opens a class record whose positive id is kept in the media store.
        long record = MediaDataStore.getInstance().getClassRecordId();
        assertTrue(record > 0);

        // the record is open on the server: a second sign-in is refused until signing out
        Object[] again = new Object[2], out = new Object[2];
        // into sets index 1 to true on success or to the failure message, so waiting on index 1
        // covers both outcomes.
        new FaceDetectModel().studentLogin("x", 1, into(again));
        awaitUi(() -> again[1] != null);
        assertEquals("您已签到，请先签退", again[1]);
        new FaceDetectModel().studentLogout("x", into(out));
        awaitUi(() -> out[1] != null);
        assertEquals(Boolean.TRUE, out[1]);
    }

    @Test
    public void watchASafetyVideoFromTheSafeTab() {
        logIn(STUDENT);
        // an item of the safe tab's "安全视频" list, handed over as the list does
        JsonObject page = (JsonObject) request("/act/article/getByName", "{\"name\":\"安全视频\",\"pageNumber\":0,\"pageSize\":10}");
        SafeVideo item = null;
        for (JsonElement e : page.getAsJsonArray("content")) {
            SafeVideo v = new Gson().fromJson(e, SafeVideo.class);
            // Keeps the first item of this category only; later matches are ignored.
            if (item == null && "1580000072".equals(v.getCategory())) item = v;
        }
        assertNotNull(item);
        SafeVideoActivity screen = launch(SafeVideoActivity.class,
                new Intent(app(), SafeVideoActivity.class).putExtra("safeVideo", item));
        assertEquals(item.getAuthor(), text(screen, R.id.tv_video_teacher_name));

        click(screen.findViewById(R.id.btn_video_start));
        confirmIfAsked();
        GuaguaPlayer player = screen.findViewById(R.id.gg_player);
        assertEquals(item.getVideo(), player.url);
        // Safety videos come from the server's own files.
        assertTrue(player.url.startsWith(SERVER.baseUrl() + "/files/video-60"));
        assertEquals(View.GONE, screen.findViewById(R.id.rl_video_layer).getVisibility());
        assertFalse("the start button goes with the cover", screen.findViewById(R.id.btn_video_start).isShown());
    }

    @Test
    public void openASafetyArticleFromTheSafeTab() {
        HomeActivity home = launch(HomeActivity.class, new Intent(app(), HomeActivity.class));
        ((ViewGroup) home.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        LessonsTest.shown(home, "高速公路紧急停车");
        ((ViewGroup) home.findViewById(R.id.tab_layout_safe)).getChildAt(2).performClick();
        View row = LessonsTest.shown(home, "安全带的正确使用");
        while (row.getId() != R.id.itemSafeChild2) row = (View) row.getParent();
        // the permission request of home's start is not the page
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row.performClick();
        WebActivity web = launch(WebActivity.class, nextStarted());
        assertEquals(SERVER.baseUrl() + "/pages/ARTICLE_603", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void paidCourseNotBoughtAsksToBuyInBothPlayers() {
        logIn(STUDENT);
        VideoActivity video = launch(VideoActivity.class, chapterIntent(506));
        awaitText(video, "¥49/套");
        click(video.findViewById(R.id.btn_video_start));
        // Starting an unbought paid course shows the buy prompt instead of playing.
        assertEquals("据说，看过这个视频的考试都过了，快来购买观看吧！", dialogText());

        MediaPlayActivity media = launch(MediaPlayActivity.class, mediaIntent(508));
        createSurface(media);
        awaitText(media, "¥29.9/套");
        click(media.findViewById(R.id.btn_video_start));
        assertEquals("据说，看过这个视频的考试都过了，快来购买观看吧！", dialogText());
        // The prompt's right-hand button leads to the order screen, not to the sign-in dialog.
        click(inDialog(R.id.btn_dialog_right));
        Intent order = nextStarted();
        assertEquals(VideoOrderActivity.class.getName(), order.getComponent().getClassName());
        assertNull("nothing plays", inDialog(R.id.ibSingin));
    }

    @Test
    public void ccPlayerWantsASchoolAndAFaceWithFeatures() {
        // This number's account has no driving school, so the CC player refuses to play.
        logIn("13900139000");
        MediaPlayActivity media = launch(MediaPlayActivity.class, mediaIntent(501));
        createSurface(media);
        awaitText(media, "科目一交通法规精讲");
        click(media.findViewById(R.id.btn_video_start));
        assertEquals("由于您没有绑定驾校，无法观看视频。去绑定驾校吧", dialogText());
        // With no school, the face sign-in dialog never appears.
        assertNull(inDialog(R.id.ibSingin));

        logIn(STUDENT);
        FaceDetectActivity check = launch(FaceDetectActivity.class,
                new Intent(app(), FaceDetectActivity.class).putExtra("singType", 1).putExtra("subject", 1));
        awaitUi(() -> FaceDetectHttpUtils.getInstance().getAccessToken() != null);
        // the stand-in camera's plain grey picture shows no face
        click(check.findViewById(R.id.btnTake));
        awaitUi(() -> "未找到人脸，请重拍".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Fills a two-slot answer: slot 0 holds data on success, and slot 1 is true on success or
     * holds the failure message; an empty slot 1 means still waiting.
     */
    private static GetDatasResponseCallBack into(Object[] answer) {
        return new GetDatasResponseCallBack<Object>() {
            @Override
            public void successed(Object data) {
                answer[0] = data;
                answer[1] = true;
            }

            @Override
            public void failed(Call call, Throwable t, int code, String msg) {
                // 401 only makes the app register the device and repeat the call
                if (code != 401) answer[1] = msg;
            }
        };
    }

    /**
     * Installs into on the model, runs the request, waits for an answer and fails the test unless
     * it was a success; returns the response data.
     */
    private Object call(BaseModel model, Runnable request) {
        Object[] answer = new Object[2];
        model.setResponseCallBack(into(answer));
        request.run();
        awaitUi(() -> answer[1] != null);
        assertEquals(Boolean.TRUE, answer[1]);
        return answer[0];
    }

    /**
     * Posts JSON to a server path through the app's HttpUtils and reuses into; unlike call it does
     * not assert success and returns null on a failure.
     */
    private Object request(String path, String json) {
        Object[] answer = new Object[2];
        HttpUtils.getInstance().getCall(path, json, new EcarCallBack<BaseBean, JsonObject>() {
            @Override
            protected void onSucess(JsonObject data) {
                into(answer).successed(data);
            }

            @Override
            protected void onEcarFailure(Call<BaseBean> call, Throwable t, int code, String msg) {
                into(answer).failed(call, t, code, msg);
            }
        });
        awaitUi(() -> answer[1] != null);
        return answer[0];
    }

    /** Buys the course with the balance, through the app's order and pay models. */
    private void buy(long chapterId) {
        VideoOrderModel orderModel = new VideoOrderModel();
        VideoOrderDetailBean order = (VideoOrderDetailBean) call(orderModel, () -> orderModel.putVideoOrder(chapterId, null));
        boolean[] paid = new boolean[1];
        OrderPayModel pay = new OrderPayModel();
        pay.setOrderPayInfoListener(new OrderPayModel.OrderPayInfoListener() {
            @Override
            public void onOrderPayParamsSucess(PayType type, String params) {
            }

            @Override
            public void onOrderPaySucess(PayType type, String result) {
                paid[0] = true;
            }

            @Override
            public void onOrderPayFaile() {
            }
        });
        pay.getOrderPayInfo(PayType.YE, order.getOrderId());
        awaitUi(() -> paid[0]);
    }

    /** Pay button, Alipay in the pay-type dialog, sure. */
    private void payByAlipay(VideoOrderDetailActivity order) {
        // Lets the detail screen finish its pending work before the pay button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(order.findViewById(R.id.btn_video_detail_pay));
        payWithAlipayInDialog();
    }

    /** Buy button, order screen, submit: the order detail screen it opens. */
    private VideoOrderDetailActivity orderFrom(VideoActivity video) {
        click(video.findViewById(R.id.btn_video_buy));
        VideoOrderActivity confirm = launch(VideoOrderActivity.class, nextStarted());
        assertEquals(text(video, R.id.tv_video_title), text(confirm, R.id.tv_video_chapter_title));
        click(confirm.findViewById(R.id.btn_video_order_commit));
        VideoOrderDetailActivity order = launch(VideoOrderDetailActivity.class, nextStarted());
        awaitText(order, "未支付");
        return order;
    }

    /** The intents VideoChapterActivity starts for a chapter of subject two or three, and of one or four. */
    private static Intent chapterIntent(long chapterId) {
        // subjectType 1 is the value the chapter list passes for the subjects that open
        // VideoActivity.
        return new Intent(app(), VideoActivity.class).putExtra("videoChapterId", chapterId).putExtra("subjectType", 1);
    }

    private static Intent mediaIntent(long chapterId) {
        // The CC player reads "subject" where VideoActivity reads "subjectType".
        return new Intent(app(), MediaPlayActivity.class).putExtra("videoChapterId", chapterId).putExtra("subject", 1);
    }

    /** The device makes the player's surface. */
    private static void createSurface(MediaPlayActivity media) {
        SurfaceView view = media.findViewById(R.id.playerSurfaceView);
        SurfaceHolder holder = view.getHolder();
        // Every registered callback gets surfaceCreated with the view's own holder.
        for (SurfaceHolder.Callback cb : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) cb.surfaceCreated(holder);
    }

    /** Takes the picture in the face check the intent opens; taps the success dialog's button if given. */
    private FaceDetectActivity finishFaceCheck(Intent intent, byte[] picture, int button) {
        FaceDetectActivity check = launch(FaceDetectActivity.class, intent);
        awaitUi(() -> FaceDetectHttpUtils.getInstance().getAccessToken() != null);
        CameraView.setPicture(picture);
        click(check.findViewById(R.id.btnTake));
        if (button != 0) {
            awaitUi(() -> inDialog(button) != null);
            click(inDialog(button));
        }
        awaitUi(check::isFinishing);
        return check;
    }

    private String sectionTitle(long chapterId, int index) {
        JsonObject detail = (JsonObject) request("/oa/video/getChapterDetail", "{\"chapterId\":" + chapterId + "}");
        return detail.getAsJsonArray("sections").get(index).getAsJsonObject().get("title").getAsString();
    }

    /** The student's registered photo (the server's students[0].photourl). */
    private static byte[] face() {
        // Reads the PNG resource in 4096-byte chunks; an IOException becomes an AssertionError so
        // the test fails.
        try (InputStream in = VideoTest.class.getResourceAsStream("/files/face-1.png")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Another face: the photo's negative. */
    private static byte[] negative(byte[] png) {
        // Decoded bitmaps may be immutable, so a mutable ARGB_8888 copy is made for setPixel.
        Bitmap b = BitmapFactory.decodeByteArray(png, 0, png.length).copy(Bitmap.Config.ARGB_8888, true);
        for (int x = 0; x < b.getWidth(); x++) {
            // XOR with 0x00ffffff inverts red, green and blue and keeps alpha, e.g. 0xFF102030
            // becomes 0xFFEFDFCF.
            for (int y = 0; y < b.getHeight(); y++) b.setPixel(x, y, b.getPixel(x, y) ^ 0x00ffffff);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the inverted pixels reach the app unchanged.
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Waits while the clock runs (players, dialogs and lists need frames). */
    private static void awaitUi(BooleanSupplier condition) {
        // Each poll advances the main looper's clock by 50 ms and then checks; await decides how
        // long polling goes on.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * Waits until a shown TextView contains the text; on failure, the rethrown error lists every
     * shown text to ease diagnosis.
     */
    private static void awaitText(Activity activity, String text) {
        try {
            awaitUi(() -> find(root(activity), text) != null);
        } catch (AssertionError e) {
            throw new AssertionError("\"" + text + "\" not among " + texts(root(activity)), e);
        }
    }

    private static String texts(View view) {
        // A TextView contributes its text in brackets only while shown; hidden ones add nothing.
        if (view instanceof TextView) return view.isShown() ? "[" + ((TextView) view).getText() + "]" : "";
        StringBuilder all = new StringBuilder();
        // The instanceof check in the condition makes any view that is neither a TextView nor a
        // group yield an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /**
     * Wall-clock time of the last click, static so the gap holds across tests too.
     */
    private static long lastClick;

    /** Taps the view, past the app's double-tap guard (500 ms of the wall clock). */
    private static void click(View view) {
        assertNotNull(view);
        try {
            // Sleeps until 510 ms after the previous click, e.g. last click at 1000 and now 1200
            // gives a 310 ms sleep; there is no sleep once 510 ms have passed.
            Thread.sleep(Math.max(0, lastClick + 510 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        lastClick = System.currentTimeMillis();
        view.performClick();
        // Runs whatever the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View root(Activity activity) {
        // The decor view holds the whole window, so searches from it also reach the toolbar.
        return activity.getWindow().getDecorView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A shown view whose text contains the given text. */
    private static View find(View view, String text) {
        // Matches on contains, not equals, and skips hidden views; the search is depth-first and
        // returns the first match in child order.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (the clickable parent) that shows the text. */
    private static View row(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    private static Dialog dialogWith(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog back, skipping dismissed ones, so the most recently
        // shown dialog with that view wins.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) return dialogs.get(i);
        }
        return null;
    }

    private static <T extends View> T inDialog(int id) {
        Dialog dialog = dialogWith(id);
        // The unchecked cast to T comes from findViewById; null when no showing dialog has the id.
        return dialog == null ? null : dialog.findViewById(id);
    }

    private static String dialogText() {
        TextView content = inDialog(R.id.tv_dialog_content);
        return content == null ? null : content.getText().toString();
    }

    /** The mobile-data question before playing, answered "继续" when asked. */
    private static void confirmIfAsked() {
        // Any showing dialog with a right-hand button counts, so this also answers any other
        // dialog that happens to be open.
        View go = inDialog(R.id.btn_dialog_right);
        if (go != null) click(go);
    }
}
