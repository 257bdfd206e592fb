/*
 * Exercises the home screen from the app's start: the located city's school list, the four bottom
 * tabs, the sort tabs, update dialogs, the denied-location and no-location cases and the double
 * back to exit. The location answer is set per test with LocationClient.setNextLocation, and
 * permissions are granted per test through the application shadow, so a test that grants none runs
 * with location denied. Schools are read from the type 0 items of the list's
 * RegisterExpandableAdapter and screen text from a walk over shown TextViews. registeredDevice
 * clears sticky EventBus events, the next location and recorded dialogs before each test, so
 * nothing carries over from the one before.
 */
package com.bj1580.fuse;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.bean.ExpandableMultipleItem;
import com.bj1580.fuse.bean.register.SchoolDetailBean;
import com.bj1580.fuse.view.adapter.RegisterExpandableAdapter;
import com.bj1580.fuse.view.activity.HomeActivity;
import com.bj1580.fuse.view.activity.MainActivity;
import com.bj1580.fuse.view.activity.VersionActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.sylatia.utils.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen: located school list, its four tabs, the sort tabs, the update check and the exit. */
public class HomeTest extends AppTest {

    /**
     * Granted only in the tests that need a location; the rest run with location denied.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS"};
    /**
     * Expected school names in list order: Shanghai nearest first for the location given below,
     * Beijing cheapest first.
     */
    private static final List<String> SHANGHAI = Arrays.asList("上海川沙驾校", "上海龙华驾校");
    private static final List<String> BEIJING_BY_PRICE = Arrays.asList("北京南苑驾校", "北京西山驾校", "北京顺达驾校", "北京东坝驾校");

    private final Application app = RuntimeEnvironment.getApplication();

    /** A fresh install, registered with the server by the app's start (AppTest): no fix, no dialog left over. */
    @Before
    public void registeredDevice() {
        // A sticky event left from an earlier test would reach a new HomeActivity when it
        // registers, so all are removed.
        EventBus.getDefault().removeAllStickyEvents();
        LocationClient.setNextLocation(null);
        ShadowDialog.reset();
    }

    /**
     * A GPS-type location with city and coordinates; other fields keep the BDLocation defaults.
     */
    private static BDLocation fix(String city, double lat, double lng) {
        BDLocation l = new BDLocation();
        l.setLocType(BDLocation.TypeGpsLocation);
        l.setCity(city);
        l.setLatitude(lat);
        l.setLongitude(lng);
        return l;
    }

    private HomeActivity home() {
        // Starts HomeActivity directly, without the splash and version screens.
        return launch(HomeActivity.class, new Intent(app, HomeActivity.class));
    }

    /** Texts of the shown TextViews (with that id, or all for 0), in layout order. */
    private static List<String> texts(View v, int id) {
        List<String> out = new ArrayList<>();
        // A hidden view and all of its children are skipped, as isShown is false under any hidden
        // parent; id 0 matches every TextView.
        if (!v.isShown()) return out;
        if (v instanceof TextView && (id == 0 || v.getId() == id)) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
        }
        return out;
    }

    private static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView(), 0);
    }

    private static List<String> schools(Activity a) {
        List<String> out = new ArrayList<>();
        for (SchoolDetailBean b : rows(a)) out.add(b.getName());
        return out;
    }

    /** The school rows of the list (adapter items of type 0), when the list is shown. */
    private static List<SchoolDetailBean> rows(Activity a) {
        IRecyclerView list = a.findViewById(R.id.recycler_view_register);
        List<SchoolDetailBean> out = new ArrayList<>();
        // A hidden list, as under another bottom tab, gives no rows.
        if (!list.isShown()) return out;
        for (Object item : ((RegisterExpandableAdapter) list.getIAdapter()).getData()) {
            if (((ExpandableMultipleItem) item).getItemType() == 0) out.add((SchoolDetailBean) ((ExpandableMultipleItem) item).getT());
        }
        return out;
    }

    private static int star(SchoolDetailBean b) {
        // A missing star count is read as 0 so rows can be compared.
        return b.getStar() == null ? 0 : b.getStar();
    }

    private static void settle() {
        // An await that holds at once, then half a second of main-looper time, so delayed work
        // runs before a check that nothing changed.
        await(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static String dialogText(Dialog d) {
        // Reads the content text of a dialog built from the app's dialog layout.
        return ((TextView) d.findViewById(R.id.tv_dialog_content)).getText().toString();
    }

    @Test
    public void startLandsOnHomeWithTheSchoolsOfTheLocatedCityNearestFirstAndSoDoesTheNextStart() {
        shadowOf(app).grantPermissions(LOCATION);
        LocationClient.setNextLocation(fix("上海市", 31.19, 121.60));
        // a fresh install, past the splash pages of the first run (those: WebAndLinksTest)
        com.sylatia.utils.PreferenceManager.putInt(app, "versionCode", 1);
        // MainActivity starts the version screen, whose start after three seconds of looper time
        // is the home.
        Robolectric.buildActivity(MainActivity.class).setup();
        launch(VersionActivity.class, nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        HomeActivity home = launch(HomeActivity.class, nextStarted());
        awaitFirstFix();
        await(() -> schools(home).equals(SHANGHAI));
        assertTrue(home.isLocationSucess());
        assertTrue(texts(home).contains("上海市"));
        // The located city's district code, 310000 here, is saved, and a second start shows the
        // Shanghai list again.
        assertEquals(310000, PreferenceManager.getInt(app, "districtCode", 0));
        HomeActivity next = home();
        await(() -> schools(next).equals(SHANGHAI));
    }

    @Test
    public void theFourTabsEachShowTheirContent() {
        HomeActivity home = home();
        // With no location permission the default city's four schools load.
        await(() -> schools(home).size() == 4);
        CommonTabLayout tabs = home.findViewById(R.id.tabLayout);
        String[] shown = {"科目一交通法规精讲", "高速公路紧急停车", "登录/注册"};
        // Tabs 1 to 3 each show one of their texts and hide the school list; tab 3 shows the login
        // entry, as no one is logged in.
        for (int i = 1; i <= 3; i++) {
            tabs.getChildAt(i).performClick();
            String text = shown[i - 1];
            await(() -> texts(home).contains(text));
            assertTrue(schools(home).isEmpty());
        }
        // The first tab's text is gone while tab 3 is selected.
        assertFalse(texts(home).contains(shown[0]));
        tabs.getChildAt(0).performClick();
        // Back on tab 0, after delayed work runs, the four schools show again and tab 3's text is
        // hidden.
        settle();
        assertEquals(4, schools(home).size());
        assertFalse(texts(home).contains(shown[2]));
    }

    @Test
    public void theSortTabsReorderTheSchoolList() {
        HomeActivity home = home();
        await(() -> schools(home).size() == 4);
        CommonTabLayout sort = home.findViewById(R.id.class_type_tablayout);
        sort.getChildAt(1).performClick(); // 价格, cheapest class first
        await(() -> schools(home).equals(BEIJING_BY_PRICE));
        sort.getChildAt(2).performClick(); // 评分, best first
        // The wait ends once the price order is gone; then the stars must never rise down the
        // list, equal stars allowed.
        await(() -> !schools(home).equals(BEIJING_BY_PRICE));
        List<String> byScore = schools(home);
        List<SchoolDetailBean> rows = rows(home);
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(byScore.toString(), star(rows.get(i - 1)) >= star(rows.get(i)));
        }
        // 附近 without a fix: the tip shows instead of a new request, the order stays
        sort.getChildAt(0).performClick();
        settle();
        assertEquals(byScore, schools(home));
        // The tip shown instead of a location request is the latest dialog, still open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anOfferedUpdateIsShownAndItsApkDownloadsAndInstalls() {
        // Storage access is granted so the download can write the apk.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        HomeActivity home = home();
        // The update dialog appears on its own after the start, offering V1.1.0.
        await(() -> ShadowDialog.getLatestDialog() != null && dialogText(ShadowDialog.getLatestDialog()).contains("V1.1.0"));
        assertEquals("新版本 V1.1.0 已更新！", dialogText(ShadowDialog.getLatestDialog()));
        shadowOf(app).clearNextStartedActivities(); // the location permission request of the start
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
        Dialog mobile = ShadowDialog.getLatestDialog();
        // On a mobile network a second dialog asks first and is confirmed; otherwise the download
        // goes on at once.
        if (mobile.isShowing() && dialogText(mobile).contains("移动网络")) {
            mobile.findViewById(R.id.btn_dialog_right).performClick();
        }
        // The install intent opens the apk as a package archive; the file is non-empty and the
        // home stays open.
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(com.sylatia.utils.SDCardUtil.getAppFileDir(), "student-1.1.0.apk").length() > 0);
        assertFalse(home.isFinishing());
    }

    @Test
    public void aForcedUpdateClosesTheAppWhenRefusedAndNoNewerVersionShowsNothing() {
        // The force-update flag is stored before the start.
        PreferenceManager.putBoolean(app, "com.synedex.student.is_force_update", true);
        HomeActivity home = home();
        await(() -> ShadowDialog.getLatestDialog() != null);
        // Refusing a forced update with the left button finishes the home.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left).performClick();
        assertTrue(home.isFinishing());

        // Cleared so that getLatestDialog can return null if the next start shows no dialog.
        ShadowDialog.reset();
        // With the installed version name raised to 1.1.0 the check offers nothing; after the list
        // loads and delayed work runs, no dialog was recorded.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.1.0";
        HomeActivity current = home();
        await(() -> schools(current).size() == 4);
        settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void locationDeniedStillLoadsTheDefaultOrTheSavedCity() {
        HomeActivity home = home();
        await(() -> schools(home).size() == 4);
        assertTrue(texts(home).contains("定位中...")); // no saved city: the label waits, the default city loads
        assertFalse(home.isLocationSucess());

        // A saved city name and code are used instead: Shanghai's two schools load and its name
        // shows.
        PreferenceManager.putString(app, "districtName", "上海市");
        PreferenceManager.putInt(app, "districtCode", 310000);
        HomeActivity again = home();
        await(() -> schools(again).size() == 2);
        assertTrue(texts(again).contains("上海市"));
    }

    @Test
    public void aFailedFixKeepsTheListAndBackTwiceLeaves() {
        shadowOf(app).grantPermissions(LOCATION);
        HomeActivity home = home(); // no fix can be had
        awaitFirstFix();
        await(() -> schools(home).size() == 4);
        assertFalse(home.isLocationSucess());
        assertTrue(texts(home).contains("定位中..."));
        // The first back only shows the exit toast; an immediate second back finishes the home.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }
}
