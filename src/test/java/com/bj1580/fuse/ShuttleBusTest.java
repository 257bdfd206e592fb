/*
 * Exercises the shuttle-bus screens with location permissions granted and a fixed device location
 * queued before each test, and the queued fix cleared after. lineDetail is the shared path: open
 * the school's lines, tap the first data row, and wait until the detail screen has its first fix
 * and its station strip. Tests then check list and map overlays, collection toggling, the
 * timetable, the prompt to bind a school, and an error report whose type, map point and photo
 * reach the server's stored rows.
 */
package com.bj1580.fuse;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.bj1580.fuse.view.activity.NearShuttleBusStationActivity;
import com.bj1580.fuse.view.activity.ShuttleBusErrorActivity;
import com.bj1580.fuse.view.activity.ShuttleBusErrorMapActivity;
import com.bj1580.fuse.view.activity.ShuttleBusLineActivity;
import com.bj1580.fuse.view.activity.ShuttleBusLineDetailActivity;
import com.bj1580.fuse.view.activity.ShuttleBusTimeTableActivity;
import com.bj1580.fuse.view.widget.GuaguaToolBar;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shuttle buses and maps, started where a user starts them (the school's bus entry). */
public class ShuttleBusTest extends AppTest {

    @Before
    public void locatedAtTheFirstStation() {
        // Location permissions are granted up front so the location client starts without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        BDLocation fix = new BDLocation();
        fix.setLocType(BDLocation.TypeNetWorkLocation);
        fix.setLatitude(39.79);
        fix.setLongitude(116.33);
        // Queues the fix the location client delivers next, close to the line's first station.
        LocationClient.setNextLocation(fix);
    }

    @After
    public void noFix() {
        // Clears the queued fix so it can't reach the next test.
        LocationClient.setNextLocation(null);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent extras) {
        // Setting the component on the given intent launches the named class directly with the
        // intent's extras, without a router.
        return launch(cls, extras.setClass(RuntimeEnvironment.getApplication(), cls));
    }

    /** Lays the list out and taps its data row (the list's two header rows come first). */
    private static void tapRow(RecyclerView list, int row) {
        // Measures and lays out the list at 1080 by 4000 pixels so view holders exist; without a
        // layout pass findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // row + 2 skips the two header rows, so row 0 is adapter position 2.
        list.findViewHolderForAdapterPosition(row + 2).itemView.performClick();
    }

    private static int rows(RecyclerView list) {
        // Three adapter items are not data rows, so a list with one line reports 4 items and this
        // returns 1; with no adapter yet it returns 0.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 3;
    }

    private static ShuttleBusLineDetailActivity lineDetail() {
        ShuttleBusLineActivity lines = open(ShuttleBusLineActivity.class, new Intent().putExtra("schoolId", 1L));
        RecyclerView list = lines.findViewById(R.id.state_layout);
        // Waits until at least one line has loaded before tapping it.
        await(() -> rows(list) > 0);
        tapRow(list, 0);
        ShuttleBusLineDetailActivity detail = launch(ShuttleBusLineDetailActivity.class, nextStarted());
        // Lets the detail screen receive the queued location before its strip is awaited.
        awaitFirstFix();
        // loaded: the station strip is shown and the switch marks it
        await(() -> detail.findViewById(R.id.iv_switch_btn).isSelected());
        return detail;
    }

    @Test
    public void nearbyStationsShowAsAListAndOnTheMap() {
        NearShuttleBusStationActivity near = open(NearShuttleBusStationActivity.class, new Intent().putExtra("schoolId", 1L));
        awaitFirstFix();
        // The list is looked up inside the poll, since it may not exist yet when the screen first
        // opens.
        await(() -> {
            RecyclerView list = near.findViewById(R.id.state_layout);
            return list != null && rows(list) > 0;
        });
        // the map tab puts a marker on each station
        tapText(near.findViewById(R.id.tl_tab), "地图");
        await(() -> {
            MapView map = near.findViewById(R.id.bd_map);
            // Any overlay on the map counts as the stations having been marked.
            return map != null && !map.getMap().getOverlays().isEmpty();
        });
    }

    @Test
    public void schoolLinesLeadToALineWhoseCollectionTogglesAndShowsInMyLines() {
        logIn("13800138000");
        ShuttleBusLineDetailActivity detail = lineDetail();
        GuaguaToolBar bar = detail.findViewById(R.id.shuttle_bus_detail_tool_bar);
        // The second right image button toggles collection; this first tap collects the line.
        bar.getRightImageButton2().performClick();
        await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // With mybustag set to mybus the screen lists the user's collected lines, which must now
        // hold exactly this one.
        ShuttleBusLineActivity mine = open(ShuttleBusLineActivity.class, new Intent().putExtra("mybustag", "mybus"));
        RecyclerView list = mine.findViewById(R.id.state_layout);
        await(() -> rows(list) == 1);

        // Tapping the same button again removes the collection.
        bar.getRightImageButton2().performClick();
        await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void moreLinesAskAStudentWithoutASchoolToBindOne() {
        logIn("13900139000");
        // The toolbar's right button asks for more lines; this user has no bound school, so a
        // dialog asks to bind one.
        ShuttleBusLineActivity mine = open(ShuttleBusLineActivity.class, new Intent().putExtra("mybustag", "mybus"));
        ((GuaguaToolBar) mine.findViewById(R.id.shuttle_bus_line_tool_bar)).getRightBtn().performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_dialog_content)).getText().toString().startsWith("您还未绑定驾校"));
    }

    @Test
    public void lineMapDrawsTheRouteThroughTheStations() {
        ShuttleBusLineDetailActivity detail = lineDetail();
        // Switches the detail screen to its map.
        detail.findViewById(R.id.iv_switch_btn).performClick();
        List<Polyline> lines = new ArrayList<>();
        List<LatLng> marked = new ArrayList<>();
        // Both lists are cleared and rebuilt on each poll, so the counts come from one snapshot of
        // the overlays.
        await(() -> {
            MapView map = detail.findViewById(R.id.map_view);
            lines.clear();
            marked.clear();
            for (Overlay o : map == null ? new ArrayList<Overlay>() : map.getMap().getOverlays()) {
                if (o instanceof Polyline) lines.add((Polyline) o);
                if (o instanceof Marker) marked.add(((Marker) o).getPosition());
            }
            return lines.size() == 2; // the station line, then the searched route
        });
        // the seed's line 1001, in order
        List<LatLng> stations = Arrays.asList(new LatLng(39.7895, 116.3281), new LatLng(39.7672, 116.331),
                new LatLng(39.7298, 116.3198), new LatLng(39.7431, 116.3102));
        // The first polyline must pass through the stations in the listed order.
        assertEquals(stations, lines.get(0).getPoints());
        // the route runs from the first station through every station to the last
        assertEquals(stations, lines.get(1).getPoints());
        // each station is marked, again above the route
        assertEquals(stations.size() * 2, marked.size());
        // containsAll checks positions, not counts: four stations marked twice give the eight
        // markers counted above.
        assertTrue(marked.containsAll(stations));
    }

    @Test
    public void timetableListsTheLinesStations() {
        ShuttleBusLineDetailActivity detail = lineDetail();
        // Choosing the timetable tab starts the timetable screen rather than switching in place.
        tapText(detail.findViewById(R.id.tab_layout), "时刻表");
        ShuttleBusTimeTableActivity table = launch(ShuttleBusTimeTableActivity.class, nextStarted());
        RecyclerView rows = table.findViewById(R.id.rc_timetable);
        // More than one row and a non-empty line name show the line's stations were loaded.
        assertTrue(rows.getAdapter().getItemCount() > 1);
        assertTrue(((TextView) table.findViewById(R.id.tv_linename)).getText().length() > 0);
    }

    @Test
    public void errorReportTakesATypeAMapPointAndAPhotoThenIsSent() throws Exception {
        logIn("13800138000");
        ShuttleBusLineDetailActivity detail = lineDetail();
        tapText(detail.findViewById(R.id.tab_layout), "问题反馈");
        ShuttleBusErrorActivity report = launch(ShuttleBusErrorActivity.class, nextStarted());
        View submit = report.findViewById(R.id.bt_comment_submit);
        // Submit starts unclickable and becomes clickable only once a type and a point are set.
        assertFalse("without a type and a point the button takes no taps", submit.isClickable());

        // Choosing the location and then choosing by map starts the map picker; its intent is kept
        // to hand the picker's result back.
        report.findViewById(R.id.tv_error_location).performClick();
        report.findViewById(R.id.ll_choose_by_map).performClick();
        Intent map = nextStarted();
        // the map settles on the station, then on the device's first fix
        ShuttleBusErrorMapActivity picker = launch(ShuttleBusErrorMapActivity.class, map);
        awaitFirstFix();
        // the user drags the map to the point, whose address the map looks up
        ((MapView) picker.findViewById(R.id.bmap_view)).getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.80, 116.33)));
        await(() -> ((TextView) picker.findViewById(R.id.tv_now_location)).getText().toString().contains("39.800000,116.330000"));
        picker.findViewById(R.id.tv_sure).performClick();
        assertTrue(picker.isFinishing());
        // The picker returns lat as the plain string 39.8, while the report screen shows six
        // decimals.
        assertEquals("39.8", shadowOf(picker).getResultIntent().getStringExtra("lat"));
        // Robolectric does not pass results between activities by itself, so the picker's result
        // is delivered to the report with the original request intent.
        shadowOf(report).receiveResult(map, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(submit.isClickable());
        assertTrue(((TextView) report.findViewById(R.id.tv_right_location)).getText().toString().endsWith("39.800000,116.330000"));

        // a photo from the album, as the system picker hands it back
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "stop.png");
        // Writes a small 8 by 8 PNG into the cache directory to serve as the picked album photo.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Camera and storage permissions are granted before the tap, so the picture chooser opens
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        report.findViewById(R.id.iv_add_picture).performClick();
        // The chooser's button_check option must start an ACTION_PICK for a result, checked next.
        CommunityTest.dialogView(R.id.button_check).performClick();
        Intent album = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(report).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The loading dialog is taken right after the result arrives, while the upload runs; its
        // closing marks the upload's answer.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing()); // the upload answered

        submit.performClick();
        await(report::isFinishing);
        // This report is the first row stored in busErrors.
        JsonObject stored = SERVER.rows("busErrors").get(0).getAsJsonObject();
        // Clicking tv_error_location earlier chose the error type stored here.
        assertEquals("WROING_ADDRESS", stored.get("errorType").getAsString());
        assertEquals(39.8, stored.get("lat").getAsDouble(), 1e-9);
        String picture = stored.get("picture").getAsString();
        // The uploaded photo's address must be on the server under /files, with a bus_station-
        // prefix and a .png ending.
        assertTrue(picture, picture.startsWith(SERVER.baseUrl() + "/files/bus_station-") && picture.endsWith(".png"));
    }
}
