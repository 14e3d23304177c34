/*
 * Checks the staff details screen, which is opened with a user_id extra. It covers the fields
 * filled from the server, the call row that asks for CALL_PHONE before it dials, and the avatar
 * that opens a larger image in a dialog. The details helper logs in, opens the screen and waits
 * for a non-empty name, so a test that uses it starts only after the data has arrived. The other
 * two tests use an id the server doesn't know and a user with a blank email. In both, taps on the
 * phone row or the avatar create no dialog.
 */
package com.lorberex.xwhrms.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class WorkerDetailsTest extends AppTestBase {

    private static String text(WorkerDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The name is the field waited on because the fields are filled after the screen opens, not
     * during setup.
     */
    private WorkerDetailsActivity details(String userId) {
        login(STAFF, DEMO_PASSWORD);
        WorkerDetailsActivity screen = open(WorkerDetailsActivity.class, new Intent().putExtra("user_id", userId));
        waitFor(() -> text(screen, R.id.name_tv).length() > 0);
        return screen;
    }

    @Test
    public void showsTheStaffMemberCallsAndOpensTheAvatar() {
        WorkerDetailsActivity screen = details("1");
        assertEquals("张伟", text(screen, R.id.name_tv));
        assertEquals("研发部", text(screen, R.id.department_tv));
        assertEquals("高级工程师", text(screen, R.id.position_tv));
        assertEquals(STAFF, text(screen, R.id.phone_tv));
        assertEquals("zhangwei@example.com", text(screen, R.id.email_tv));

        // The first tap comes without the permission, so the screen must request CALL_PHONE and
        // must not start an ACTION_CALL intent.
        screen.findViewById(R.id.phone_layout).performClick();
        settle();
        assertTrue(Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CALL_PHONE));
        assertNotEquals(Intent.ACTION_CALL, shadowOf(screen).getNextStartedActivity().getAction());
        // Once the permission is granted, the same tap dials straight away, with a tel: URI built
        // from the staff member's phone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        screen.findViewById(R.id.phone_layout).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000001", call.getDataString());

        settle();
        screen.findViewById(R.id.avatar_img).performClick();
        Dialog large = ShadowDialog.getLatestDialog();
        assertTrue(large.isShowing());
        // The dialog's content root holds the image view directly as its first child.
        assertTrue(((ViewGroup) large.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
    }

    /** No staff info (the server no longer knows the user): taps on phone and avatar do nothing. */
    @Test
    public void tapsWithoutStaffInfoDoNothing() {
        login(STAFF, DEMO_PASSWORD);
        // The permission is granted up front, so a phone tap that does nothing cannot be put down
        // to a missing permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        WorkerDetailsActivity screen = open(WorkerDetailsActivity.class, new Intent().putExtra("user_id", "999"));
        waitForToast("该员工不存在");
        // The latest dialog is captured before the taps; assertSame afterwards proves that neither
        // tap created a new dialog of any kind.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.phone_layout).performClick();
        settle();
        screen.findViewById(R.id.avatar_img).performClick();
        settle();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void blankEmailReadsNoneAndNoAvatarOpensNothing() {
        WorkerDetailsActivity screen = details("5");
        assertEquals("刘洋", text(screen, R.id.name_tv));
        // A blank email is shown as the placeholder meaning "none" instead of an empty field.
        assertEquals("暂无", text(screen, R.id.email_tv));
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.avatar_img).performClick();
        settle();
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}
