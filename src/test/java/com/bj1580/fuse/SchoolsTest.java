/*
 * Walks the school-list screens with text-driven helpers: find searches a view tree depth-first
 * for a TextView containing a string, shows and tap wait for such text while advancing the main
 * looper a frame at a time, and texts dumps the tree into failure messages. Tests start a screen
 * through ARouter and then launch the started intent with open, so each step follows the
 * navigation the app really makes. Each test starts logged in, and the rating test checks the row
 * the server stored.
 */
package com.bj1580.fuse;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bj1580.fuse.bean.register.DistrictBean;
import com.bj1580.fuse.view.activity.ChooseSchoolActivity;
import com.bj1580.fuse.view.activity.CoachDetailActivity;
import com.bj1580.fuse.view.activity.CommentSchoolActivity;
import com.bj1580.fuse.view.activity.DistrictActivity;
import com.bj1580.fuse.view.activity.MapActitivy;
import com.bj1580.fuse.view.activity.SchoolAllCoachActivity;
import com.bj1580.fuse.view.activity.SchoolAllEvaluationActivity;
import com.bj1580.fuse.view.activity.SchoolAllTrainingActivity;
import com.bj1580.fuse.view.activity.SchoolDetailsActivity;
import com.bj1580.fuse.view.activity.SearchDrivingSchoolActivity;
import com.aspsine.irecyclerview.IRecyclerView;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylatia.utils.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs of the school list (home tab): city, search, school details with coaches, evaluations and sites, coach. */
public class SchoolsTest extends AppTest {

    /**
     * Runs before each test, so screens that need a session find one.
     */
    @Before
    public void loggedIn() {
        logIn("13900139000");
    }

    /** The first view under root whose text contains s (null if none). */
    static TextView find(View root, String s) {
        // Matching uses contains, so a longer label holding s also matches; children are searched
        // in order, so the first match in pre-order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), s);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Flattens the tree into pipe-separated texts for assertion messages; for a RecyclerView it
     * also records adapter count (-1 with no adapter), child count, height and visibility, which
     * tells rows never loaded apart from rows loaded but not laid out.
     */
    static String texts(View root) {
        if (root instanceof TextView) {
            return ((TextView) root).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (root instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) root;
            b.append("[rv " + (rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()) + " c=" + rv.getChildCount() + " h=" + rv.getHeight() + " vis=" + rv.isShown() + "]");
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                b.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return b.toString();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Lets the clock run a frame, so that views lay out the rows that arrived. */
    static boolean frame() {
        // Advances the paused main looper 20 ms and runs what falls due; returning true lets it be
        // chained with && inside await conditions.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        return true;
    }

    /** Waits until the screen shows s. */
    static TextView shows(Activity a, String s) {
        // A one-element array lets the lambda hand the found view back out, since locals captured
        // by a lambda must be effectively final.
        TextView[] t = new TextView[1];
        try {
            // A frame runs before each search, so rows that arrived from the server are laid out
            // before they are looked for.
            await(() -> frame() && (t[0] = find(root(a), s)) != null);
        } catch (AssertionError e) {
            // On timeout the await's error is replaced by one listing every text on screen,
            // showing what was there instead.
            throw new AssertionError(s + " not in " + texts(root(a)));
        }
        return t[0];
    }

    /** Taps the view showing s, or the nearest parent that listens (a list row). */
    static void tap(View root, String s) {
        try {
            await(() -> frame() && find(root, s) != null);
        } catch (AssertionError e) {
            throw new AssertionError(s + " not in " + texts(root));
        }
        View v = find(root, s);
        // Climbs from the label to the first ancestor with a click listener, so tapping a label
        // inside a list row clicks the row that holds the listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // A frame after the click lets the work the click posted run before the caller goes on.
        await(SchoolsTest::frame);
    }

    static <T extends Activity> T open(Class<T> cls) {
        // Launches the activity from the most recently started intent, which the preceding ARouter
        // navigation recorded.
        return launch(cls, nextStarted());
    }

    @Test
    public void pickCityThenSeeItsSchools() {
        // navigation() only records the start; open then builds the activity from that intent.
        ARouter.getInstance().build("/activity/selectCity").navigation();
        DistrictActivity city = open(DistrictActivity.class);
        shows(city, "北京市");
        RecyclerView cities = city.findViewById(R.id.recycler_select_city);
        // Scrolling to the last row binds the target city, further down the list, into a view
        // before tap searches for it.
        cities.scrollToPosition(cities.getAdapter().getItemCount() - 1);
        tap(cities, "上海市");
        // The picked city comes back as a sticky EventBus event, so it can still be read after the
        // screen has finished.
        DistrictBean picked = EventBus.getDefault().getStickyEvent(DistrictBean.class);
        assertEquals("310000", picked.getCode());
        assertTrue(city.isFinishing());

        // home saves the picked code; the school list reads it
        EventBus.getDefault().removeStickyEvent(picked);
        // The sticky event is removed above so it can't reach later subscribers; the code is
        // parsed to an int because the preference stores it as one.
        PreferenceManager.putInt(RuntimeEnvironment.getApplication(), "districtCode", Integer.parseInt(picked.getCode()));
        ARouter.getInstance().build("/activity/chooseSchool").navigation();
        ChooseSchoolActivity list = open(ChooseSchoolActivity.class);
        shows(list, "上海川沙驾校");
        assertNotNull(find(root(list), "上海龙华驾校"));
        // A school of the first city must be absent, showing the list filters by the stored code.
        assertEquals(null, find(root(list), "北京顺达驾校"));
    }

    @Test
    public void searchSchoolsByName() {
        ARouter.getInstance().build("/activity/searchDriving").navigation();
        SearchDrivingSchoolActivity search = open(SearchDrivingSchoolActivity.class);
        EditText field = search.findViewById(R.id.etSearch);
        field.setText("西山");
        // Fires the search as the keyboard's search key would, without any button.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = search.findViewById(R.id.rvSearchResult);
        await(() -> frame() && find(results, "北京西山驾校") != null);
        assertEquals(null, find(results, "北京顺达驾校"));

        field.setText("没有这所驾校");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A name with no match brings a toast and hides the whole result group.
        await(() -> "未找到相关驾校".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, search.findViewById(R.id.groupSearchResult).getVisibility());
    }

    /**
     * Waits on the class-type text, which appears only once the school's details have loaded.
     */
    private SchoolDetailsActivity details(long schoolId) {
        ARouter.getInstance().build("/activity/school_details").withLong("schoolId", schoolId).navigation();
        SchoolDetailsActivity details = open(SchoolDetailsActivity.class);
        shows(details, "C1普通班");
        return details;
    }

    /**
     * The tab's title view sits inside the clickable tab container, so the click goes to its
     * parent.
     */
    private static void tab(Activity a, int i) {
        ((View) ((CommonTabLayout) a.findViewById(R.id.tab_layout)).getTitleView(i).getParent()).performClick();
        await(() -> true);
    }

    @Test
    public void schoolDetailsWithBlacklistCoachesEvaluationsAndSites() throws InterruptedException {
        SchoolDetailsActivity details = details(1);
        assertNotNull(find(root(details), "北京顺达驾校"));
        shows(details, "共5条评价");
        tab(details, 3); // the blacklist
        shows(details, "未按规定公示收费标准");
        tap(root(details), "查看更多"); // the blacklist has no page of its own: nothing opens
        assertFalse(details.isFinishing());
        tab(details, 2);
        shows(details, "刘教练非常耐心");
        Thread.sleep(510); // past the app's double-tap guard (500 ms of the wall clock)
        tap(root(details), "查看更多");
        // The tap in the evaluations tab opens the full list, which shows the same count header
        // and further evaluations.
        SchoolAllEvaluationActivity evaluations = open(SchoolAllEvaluationActivity.class);
        shows(evaluations, "共5条评价");
        shows(evaluations, "教练有点凶");

        tab(details, 1);
        Thread.sleep(510); // past the app's double-tap guard (500 ms of the wall clock)
        tap(root(details), "查看更多");
        SchoolAllCoachActivity coaches = open(SchoolAllCoachActivity.class);
        shows(coaches, "刘建国");

        ARouter.getInstance().build("/activity/schoolAllTraining").withLong("schoolId", 1).withString("schoolName", "北京顺达驾校").navigation();
        SchoolAllTrainingActivity sites = open(SchoolAllTrainingActivity.class);
        IRecyclerView list = sites.findViewById(R.id.state_layout);
        // Waits on the adapter count rather than text, reading the IRecyclerView's inner adapter.
        await(() -> frame() && list.getIAdapter().getItemCount() > 0);
        ((GuaguaToolBar) sites.findViewById(R.id.tool_bar_school_all_training)).getRightImageButton1().performClick();
        // The toolbar's first right image button started the map screen; its intent carries the
        // sites as trainingContent.
        Intent map = nextStarted();
        assertTrue(map.getStringExtra("trainingContent").contains("顺达黄村训练场"));
        MapActitivy onMap = launch(MapActitivy.class, map);
        assertFalse(onMap.isFinishing());
        // The map opens with no site picked, so the site name label is not shown.
        assertFalse("no site is picked yet", onMap.findViewById(R.id.tv_map_training_name).isShown());
    }

    @Test
    public void coachDetails() {
        ARouter.getInstance().build("/activity/schoolAllCoach").withLong("schoolId", 1).withString("schoolName", "北京顺达驾校").navigation();
        SchoolAllCoachActivity coaches = open(SchoolAllCoachActivity.class);
        // Tapping a coach's name in the list opens that coach's page, which shows the coach and an
        // evaluation about them.
        tap(root(coaches), "刘建国");
        CoachDetailActivity coach = open(CoachDetailActivity.class);
        shows(coach, "刘建国");
        shows(coach, "刘教练非常耐心");
    }

    @Test
    public void rateASchoolWithStarsAndATag() {
        ARouter.getInstance().build("/activity/Comment_school").withLong("schoolId", 1).navigation();
        CommentSchoolActivity comment = open(CommentSchoolActivity.class);
        View stars = comment.findViewById(R.id.ratingbar_score);
        long t = SystemClock.uptimeMillis();
        // A down and an up at the bar's right edge, sharing one event time, select the highest
        // star.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // x is width minus one so the touch lands inside the bar on its last star; y of 5
            // stays inside the bar's top.
            stars.dispatchTouchEvent(MotionEvent.obtain(t, t, action, stars.getWidth() - 1, 5, 0));
        }
        tap(root(comment), "收费合理");
        comment.findViewById(R.id.bt_comment_submit).performClick();
        await(comment::isFinishing);
        // The newest stored evaluation is the last row, so it is the one this submit created.
        JsonArray rows = SERVER.rows("evaluations");
        JsonObject stored = rows.get(rows.size() - 1).getAsJsonObject();
        // The rightmost touch gave five stars, and the tapped tag's full text becomes the stored
        // remark.
        assertEquals(5, stored.get("starLevel").getAsInt());
        assertEquals("收费合理，没有乱收费的现象", stored.get("remark").getAsString());
    }
}
