/*
 * Drives the app screen by screen. run starts the launch screen, then in a loop advances the main
 * looper in simulated time, sleeps in real time, prints any newly shown dialog and takes the next
 * started intent. start builds each screen and prints its texts through texts and collect. The run
 * ends once five seconds pass without a new screen.
 */
package com.lorberex.xwhrms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of the start command (start.sh): launches the app the way Android does, from the
 * manifest's MAIN/LAUNCHER activity, runs its main looper, follows every screen it starts and prints
 * what each shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Real time without a new screen after which the run ends; dialogs don't restart it.
     */
    private static final long QUIET_MILLIS = 5_000;

    @Test
    public void run() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest has no launcher activity; the loop then only idles for the quiet
        // period.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> screens = new ArrayList<>();
        // The last dialog printed, so each dialog is printed once even while it stays the latest.
        Dialog shownDialog = null;
        long quietSince = System.currentTimeMillis();
        while (intent != null || System.currentTimeMillis() - quietSince < QUIET_MILLIS) {
            if (intent != null) {
                screens.add(start(intent));
                quietSince = System.currentTimeMillis();
            }
            // idleFor moves the simulated clock so delayed posts run; the real sleep gives network
            // threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
                shownDialog = dialog;
                System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
            }
            // Taking an intent removes it from the queue, so each start is built once.
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("No further screen: the app waits for the user.");
    }

    private static Activity start(Intent intent) throws InterruptedException {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // setup runs the whole create-to-resume sequence and makes the window visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs the work the screen posted during setup before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + cls.getName());
        System.out.println("  shows: " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Skips GONE and INVISIBLE views together with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field reports its hint, so blank inputs still show what they ask for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
