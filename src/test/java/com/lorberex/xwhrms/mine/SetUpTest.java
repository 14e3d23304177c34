/*
 * Robolectric tests for the settings screen, built on the AppTestBase helpers. Each test logs in
 * as STAFF and follows the login to MainActivity before opening SetUpActivity, so the session is
 * in place. One test reads the profile texts and the gender marks, taps the other gender, and
 * waits until UserConfigCache reports the change. The other walks the avatar dialog to a gallery
 * pick and serves the picked bytes through the shadow content resolver. It then checks that the
 * cached avatar address now serves those same bytes.
 */
package com.lorberex.xwhrms.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.main.MainActivity;
import com.lorberex.xwhrms.main.UserConfigCache;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SetUpTest extends AppTestBase {

    /**
     * Returns the resource id that the left compound drawable of the TextView was created from, so
     * a test can tell the selected mark from the unselected one.
     */
    private static int markOf(SetUpActivity setUp, int id) {
        return shadowOf(((TextView) setUp.findViewById(id)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    /**
     * Fetches the whole body at the URL in one read. An IOException is rethrown unchecked, so the
     * test fails instead of comparing against missing data.
     */
    private static byte[] download(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void settingsShowTheUserAndChangeGender() {
        next(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        SetUpActivity setUp = open(SetUpActivity.class, null);
        View root = setUp.getWindow().getDecorView();
        // Each expected profile text is also used as the assertion message, so a failure names the
        // text that was not found.
        for (String shown : new String[]{"张伟", "zhangwei@example.com", STAFF, "踏实做事"}) {
            assertTrue(shown, showsText(root, shown));
        }
        assertEquals(R.mipmap.selected, markOf(setUp, R.id.man_tv));
        assertEquals(R.mipmap.unselected, markOf(setUp, R.id.women_tv));

        // Tapping the unselected option sends the change. The wait on a cached gender of "0" ties
        // the women option to that value, and the marks are checked only after the cache has
        // changed.
        setUp.findViewById(R.id.women_tv).performClick();
        waitForToast("修改成功");
        waitFor(() -> "0".equals(UserConfigCache.user_info().gender));
        assertEquals(R.mipmap.selected, markOf(setUp, R.id.women_tv));
        assertEquals(R.mipmap.unselected, markOf(setUp, R.id.man_tv));
    }

    @Test
    public void avatarFromTheGalleryIsUploaded() {
        next(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        // The avatar address before the change. The wait below compares against it, so the test
        // goes on only once the cached address differs.
        String before = UserConfigCache.user_info().img;
        SetUpActivity setUp = open(SetUpActivity.class, null);

        setUp.findViewById(R.id.avatar_img).performClick();
        View sheet = dialogRoot();
        assertTrue(showsText(sheet, "请选择头像"));
        findText(sheet, "相册").performClick();
        // Idling the main looper runs the work the click posted, so the pick request is recorded
        // before it is read below.
        shadowOf(Looper.getMainLooper()).idle();

        // The host's gallery answers the pick with an image.
        Intent pick = shadowOf(setUp).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        byte[] image = "a picked avatar image".getBytes();
        Uri uri = Uri.parse("content://com.android.gallery.files/picked/42");
        // The shadow content resolver serves exactly these bytes for the URI, so whatever the
        // activity reads for the picked result is the known image.
        shadowOf(setUp.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
        shadowOf(setUp).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));

        waitFor(() -> !before.equals(UserConfigCache.user_info().img));
        String after = UserConfigCache.user_info().img;
        assertNotEquals(before, after);
        // Downloading the new address and comparing the bytes shows that the uploaded file is the
        // picked content, not merely that the address changed.
        assertArrayEquals(image, download(after));
    }
}

