/*
 * Launches the app the way the home screen would and checks where it routes. launch resolves the
 * manifest's launch intent and builds that activity. nextStarted advances the main looper in 600
 * ms steps until the application records a started activity, which covers the launcher's delay.
 * The tests cover a fresh install going to log-in, and routing for three kinds of account through
 * both log-in and relaunch. They also cover a newer release opening the update screen ahead of the
 * routed screen.
 */
package com.lorberex.xwhrms.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.mine.LoginActivity;
import com.lorberex.xwhrms.mine.UpdateActivity;
import com.lorberex.xwhrms.other.common.model.UpdateInfoModel;
import com.lorberex.xwhrms.work.EntryNotesActivity;
import com.lorberex.xwhrms.work.EntryStepActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class LaunchTest extends AppTestBase {

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    public static LauncherActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails here if the manifest's launcher entry points elsewhere, instead of building the
        // wrong activity quietly.
        assertEquals(LauncherActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    /** The last screen any part of the app started, running the main looper clock on (the launcher waits 500 ms). */
    public static Intent nextStarted() {
        // A one-element array lets the lambda pass the found intent out, because a captured local
        // must be effectively final.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each round advances 600 ms, past the launcher's 500 ms wait. getNextStartedActivity
            // removes what it returns, so repeated calls give the started screens in order.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return (found[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        return found[0];
    }

    private static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void freshInstallOpensLogIn() {
        LauncherActivity launcher = launch();
        assertEquals(LoginActivity.class.getName(), target(nextStarted()));
        // With matching versions, nothing is queued after the routed screen.
        assertNull("no update when the versions match",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(launcher.isFinishing());
    }

    /** Launcher and log-in route alike: status 1 -> main, flow under way -> steps, no flow yet -> notes. */
    @Test
    public void routesByStatusAndFlow() {
        String[][] cases = {
                {STAFF, MainActivity.class.getName()},
                {NEW_HIRE, EntryNotesActivity.class.getName()},
                {PART_WAY, EntryStepActivity.class.getName()},
        };
        for (String[] c : cases) {
            // Each case logs in afresh; clearing the token first stops the previous case's account
            // from carrying over.
            UserConfigCache.cleanToken();
            login(c[0], DEMO_PASSWORD);
            // c[0] doubles as the assertion message, so a failure names the account that failed.
            assertEquals(c[0], c[1], target(nextStarted()));
            // Relaunching with the stored login must reach the same screen that log-in reached.
            launch();
            assertEquals(c[0], c[1], target(nextStarted()));
        }
    }

    @Test
    public void newerReleaseOpensUpdateOverTheRoutedScreen() {
        // For example, a release of 1.2.0 with status 2 yields an update model with update_status
        // 2 and a URL ending in xwhrms-1.2.0.apk.
        server.setLatestRelease("1.2.0", 2);
        launch();
        Intent update = nextStarted();
        assertEquals(UpdateActivity.class.getName(), target(update));
        // The update screen is queued first and log-in second; nextStarted returns them in that
        // order.
        assertEquals("started under the update", LoginActivity.class.getName(), target(nextStarted()));
        UpdateInfoModel model = new Gson().fromJson(update.getStringExtra("model"), UpdateInfoModel.class);
        assertEquals(2, model.update_status);
        assertNotNull(model.url);
        assertTrue(model.url, model.url.endsWith("xwhrms-1.2.0.apk"));
    }
}
