package com.bj1580.fuse;

import android.content.Intent;
import android.os.Looper;

import com.bj1580.fuse.view.activity.HomeActivity;
import com.bj1580.fuse.view.activity.MainActivity;
import com.bj1580.fuse.view.activity.VersionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The job: start the app (launcher -> /activity/version -> after 3 s the home route). */
public class StartTest extends AppTest {

    @Test
    public void launcherOpensVersionScreenWhichLeavesForHomeAfterThreeSeconds() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent version = nextStarted();
        assertEquals(VersionActivity.class.getName(), version.getComponent().getClassName());
        assertTrue("MainActivity finishes on arrival", main.isFinishing());

        VersionActivity screen = launch(VersionActivity.class, version);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue("VersionActivity finishes on arrival", screen.isFinishing());
    }
}
