package com.bj1580.fuse;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.bj1580.fuse.view.activity.HomeActivity;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.bj1580.fuse.view.activity.MainActivity;
import com.bj1580.fuse.view.activity.NoticeCenterHomeActivity;
import com.bj1580.fuse.view.activity.OnlineComplainActivity;
import com.bj1580.fuse.view.activity.WellCardOrderDetailActivity;

import org.json.JSONObject;
import com.google.gson.JsonObject;
import com.bj1580.fuse.view.activity.MyWebViewActivity;
import com.bj1580.fuse.view.activity.SchameFilterActivity;
import com.bj1580.fuse.view.activity.SplashActivity;
import com.bj1580.fuse.view.activity.VersionActivity;
import com.bj1580.fuse.view.activity.WellCardActivity;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.sylatia.utils.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages with the JavaScript bridge, driving:// links, and the first-run splash. */
public class WebAndLinksTest extends AppTest {

    /**
     * Looks up the object the page registered under the name "stub" and calls one of its
     * no-argument methods by reflection, as the page's script would.
     */
    private static Object callBridge(WebView web, String method) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("stub");
        Method m = bridge.getClass().getMethod(method);
        // The bridge's class need not be public, and invoking its method through reflection then
        // needs access switched on.
        m.setAccessible(true);
        return m.invoke(bridge);
    }

    @Test
    public void webPageLoadsAndCallsTheAppThroughTheBridge() throws Exception {
        String url = SERVER.baseUrl() + "/pages/WELL_CARD_DISCLAIMER";
        MyWebViewActivity page = launch(MyWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity.class).putExtra("webviewurl", url));
        WebView web = page.findViewById(R.id.my_webView);
        // The web screen loads exactly the URL passed in the "webviewurl" extra.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // logged out: the page gets no user
        assertNull(callBridge(web, "getUserInfo"));
        // the page asks for the share button
        callBridge(web, "_show_gg_share");
        // The share button is shown only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        GuaguaToolBar bar = page.findViewById(R.id.tool_car_my_webview);
        assertEquals(View.VISIBLE, bar.getRightImageButton1().getVisibility());

        // Logging in after the page is open shows that getUserInfo reads the login at each call.
        logIn("13900139000");
        String user = (String) callBridge(web, "getUserInfo");
        // The JSON is passed as the message, so a failure prints what the bridge returned.
        assertTrue(user, user.contains(PreferenceManager.getString(page, "token", "none")));
    }

    @Test
    public void drivingLinkFromOutsideOpensTheScreenItNames() {
        // Sets the login flag alone, without a server login, so the link is not diverted to login.
        PreferenceManager.putBoolean(RuntimeEnvironment.getApplication(), "isLoginFlag", true);
        // setup runs create, start and resume, during which the link is dispatched.
        SchameFilterActivity filter = Robolectric.buildActivity(SchameFilterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("driving://policyCard"))).setup().get();
        assertEquals(WellCardActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The filter screen only routes: it finishes after starting the target.
        assertTrue(filter.isFinishing());
    }

    @Test
    public void complaintLinkSendsAComplaintWithoutALesson() {
        logIn("13800138000");
        Robolectric.buildActivity(SchameFilterActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("driving://online_complain"))).setup();
        OnlineComplainActivity online = launch(OnlineComplainActivity.class, nextStarted());
        LessonsTest.tap(online, "投诉驾校");
        // The first entry of the school complaint labels is the one the list shows first.
        String type = online.getResources().getStringArray(R.array.complaint_school)[0];
        LessonsTest.shown(online, type);
        ListView types = online.findViewById(R.id.lvCustom);
        // Selects the first row of the label list.
        types.performItemClick(types.getChildAt(0), 0, 0);
        ((EditText) online.findViewById(R.id.etOnlineComplain)).setText("场地收费不透明");
        online.findViewById(R.id.btSubmit).performClick();
        await(online::isFinishing);
        // The first stored complaint is this one.
        JsonObject stored = SERVER.rows("complaints").get(0).getAsJsonObject();
        // type 2 is the value the school complaint tab sends; lables holds the chosen label text.
        assertEquals(2, stored.get("type").getAsInt());
        assertEquals(type, stored.get("lables").getAsString());
    }

    @Test
    public void webLinkFromPushOpensTheWebScreen() {
        // A push hands the address as a "url" extra rather than as the intent's data.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SchameFilterActivity.class)
                .putExtra("url", "https://example.org/a");
        Robolectric.buildActivity(SchameFilterActivity.class, push).setup();
        Intent web = nextStarted();
        assertEquals(MyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/a", web.getStringExtra("webviewurl"));
    }

    /** A push message opened by the user, handed over as the push service does. */
    private static Intent openPush(String msg) {
        // Sent as the push SDK's opened-notification broadcast to this package; JSONObject.quote
        // escapes msg into a JSON string, so {"type":1} travels as "{\"type\":1}" inside the extra
        // map.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(MessageReceiver.EXTRA_TITLE, "t").putExtra(MessageReceiver.EXTRA_SUMMARY, "s")
                .putExtra(MessageReceiver.EXTRA_EXTRA_MAP, "{\"msg\":" + JSONObject.quote(msg) + "}"));
        return nextStarted();
    }

    @Test
    public void pushMessagesOpenTheScreenOfTheirKind() {
        PreferenceManager.putBoolean(RuntimeEnvironment.getApplication(), "isLoginFlag", true);
        // type 1 opens the notice centre.
        assertEquals(NoticeCenterHomeActivity.class.getName(), openPush("{\"type\":1}").getComponent().getClassName());
        // type 3 with an INSURANCE order opens its detail, with orderId passed as a long "id"
        // extra.
        Intent order = openPush("{\"type\":3,\"orderId\":5,\"orderType\":\"INSURANCE\"}");
        assertEquals(WellCardOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(5L, order.getLongExtra("id", 0));
        Intent web = openPush("{\"type\":6,\"url\":\"https://example.org/n\",\"title\":\"公告\"}");
        assertEquals("https://example.org/n", web.getStringExtra("webviewurl"));
        Intent link = openPush("{\"type\":7,\"url\":\"driving://policyCard\"}");
        assertEquals(SchameFilterActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("driving://policyCard", link.getStringExtra("url"));
    }

    private static Intent afterVersionScreen() {
        // MainActivity starts the version screen; after 3 s of looper time, that screen starts
        // whatever comes next.
        Robolectric.buildActivity(MainActivity.class).setup();
        VersionActivity version = launch(VersionActivity.class, nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return nextStarted();
    }

    @Test
    public void firstRunShowsSplashPagesAndALaterStartSkipsThem() {
        Intent first = afterVersionScreen();
        assertEquals(SplashActivity.class.getName(), first.getComponent().getClassName());
        SplashActivity splash = launch(SplashActivity.class, first);
        android.support.v4.view.ViewPager pages = splash.findViewById(R.id.view_pager_splash);
        assertEquals(5, pages.getAdapter().getCount());

        // a tap on a page records this version; the next start goes straight on to home
        // the last page's button enters the app
        pages.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        View enter = null;
        // Only pages the pager has built are children, and the enter button is visible only on the
        // last page.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(R.id.image_splash_in);
            if (button.getVisibility() == View.VISIBLE) enter = button;
        }
        enter.performClick();
        // The splash records version code 1 so the next start skips it.
        assertEquals(1, PreferenceManager.getInt(splash, "versionCode", 0));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A second start now goes from the version screen straight to home.
        assertEquals(HomeActivity.class.getName(), afterVersionScreen().getComponent().getClassName());
    }
}
