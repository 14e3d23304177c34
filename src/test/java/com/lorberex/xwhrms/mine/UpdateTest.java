/*
 * Robolectric tests for the update prompt that the launcher raises when the server reports a newer
 * release. openFromLaunch sets the release on the server, runs the launch, checks that the next
 * started activity is UpdateActivity, and builds that activity from the same intent. The tests
 * then work with the latest AlertDialog. Status 1 gives a cancelable dialog whose positive button
 * downloads the APK through AppUpdater's DownloadService. Status 2 gives a dialog that back cannot
 * close and whose negative button is hidden.
 */
package com.lorberex.xwhrms.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.king.app.updater.service.DownloadService;
import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.main.LaunchTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class UpdateTest extends AppTestBase {

    /** The update screen the launcher opens for the server's latest release. */
    private UpdateActivity openFromLaunch(String version, int updateStatus) {
        server.setLatestRelease(version, updateStatus);
        // Clearing earlier started activities makes nextStarted return the intent of this launch.
        // This matters because the second test calls the method twice.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        LaunchTest.launch();
        Intent intent = LaunchTest.nextStarted();
        assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the create, start and resume steps, so the dialog is already showing when the
        // activity is returned.
        return Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
    }

    /**
     * A missing or unreadable file reads as the empty string. This lets the download wait poll
     * before the APK exists.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    @Test
    public void updateNowDownloadsTheRelease() {
        UpdateActivity update = openFromLaunch("1.1.0", 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("修复已知问题"));

        // The host's part: Android binds AppUpdater to its download service.
        Application app = RuntimeEnvironment.getApplication();
        // The service is created by hand and its binder is registered for the DownloadService
        // component. This way the bind started by the positive button gets a connection under
        // Robolectric.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                service.onBind(new Intent(app, DownloadService.class)));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The APK is expected in the first external files directory of type apk, with a file name
        // that carries the version.
        File dir = ContextCompat.getExternalFilesDirs(app, "apk")[0];
        File apk = new File(dir, "xwhrms-1.1.0.apk");
        // Polling for the full expected content, not just for the file's existence, waits until
        // the download has been completely written.
        waitFor(() -> read(apk).equals("release 1.1.0 of com.lorberex.xwhrms\n"));
        assertTrue(update.isFinishing());
    }

    @Test
    public void forcedUpdateCannotBeDismissedOtherwiseLaterCloses() {
        UpdateActivity forced = openFromLaunch("1.1.0", 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Back on a non-cancelable dialog must leave it open. Idling the looper runs any dismissal
        // that back posted before the check.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertFalse(forced.isFinishing());

        // A second launch with a newer version and status 1 opens a fresh UpdateActivity, so the
        // latest dialog now belongs to it.
        UpdateActivity normal = openFromLaunch("1.1.1", 1);
        AlertDialog later = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(later).isCancelable());
        assertEquals("下次再说", later.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        later.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(normal::isFinishing);
    }
}
