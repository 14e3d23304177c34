/*
 * Opens the mine tab of the main screen and checks that it shows the logged-in user and that its
 * rows open settings and the update check. mineTab taps the tab, then waits until the fragment
 * manager holds a resumed MineFragment with a view, and returns that view.
 */
package com.lorberex.xwhrms.mine;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MineTabTest extends AppTestBase {

    private static View mineTab(MainActivity main) {
        main.findViewById(R.id.tab_mine).performClick();
        View[] view = new View[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // The fragment must be resumed as well as have a view, so one that is still being
                // set up is not picked.
                if (f instanceof MineFragment && f.getView() != null && f.isResumed()) {
                    view[0] = f.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    @Test
    public void mineTabShowsUserAndOpensSettingsAndUpdateCheck() {
        // A newer release is set so that the update check has something to offer.
        server.setLatestRelease("1.1.0", 2);
        MainActivity main = next(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        View mine = mineTab(main);
        assertTrue(showsText(mine, "张伟"));

        mine.findViewById(R.id.set_up_stv).performClick();
        next(main, SetUpActivity.class);

        mine.findViewById(R.id.update_stv).performClick();
        UpdateActivity update = next(main, UpdateActivity.class);
        // Opened from the tab, the update screen gets no model extra; it runs its own check and
        // shows the result in a dialog.
        assertNull(update.getIntent().getStringExtra("model"));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // its own check is never a forced update
        assertTrue(shadowOf(dialog).isCancelable());
    }
}
