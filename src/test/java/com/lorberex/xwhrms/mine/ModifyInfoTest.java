/*
 * Edits the email and signature rows in settings through ModifyInfoActivity. edit clicks a row and
 * builds the activity from the intent that settings started for a result. It checks the title and
 * the prefilled old text, types the new value and taps save, then hands the result code and intent
 * back to settings. Each edit's result code is its type: 2001 for email, 2002 for signature. The
 * test then waits for the row to show the new value and checks UserConfigCache.
 */
package com.lorberex.xwhrms.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.main.MainActivity;
import com.lorberex.xwhrms.main.UserConfigCache;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class ModifyInfoTest extends AppTestBase {

    /** Opens ModifyInfoActivity from the settings row, types the new text, saves and hands the result back. */
    private static void edit(SetUpActivity setUp, int row, String title, String old, String text, int type) {
        setUp.findViewById(row).performClick();
        ShadowActivity.IntentForResult started = shadowOf(setUp).getNextStartedActivityForResult();
        // The activity started for a result is only recorded, so it is built by hand from the
        // captured intent.
        ModifyInfoActivity modify = Robolectric.buildActivity(ModifyInfoActivity.class, started.intent).setup().get();
        assertEquals(title, ((TextView) modify.findViewById(R.id.title_bar)).getText().toString());
        TextView content = modify.findViewById(R.id.content_et);
        assertEquals(old, content.getText().toString());
        content.setText(text);
        modify.findViewById(R.id.right_bar).performClick();
        assertTrue(modify.isFinishing());
        assertEquals(type, shadowOf(modify).getResultCode());
        // receiveResult delivers the code and intent to settings as if ModifyInfoActivity had
        // returned.
        shadowOf(setUp).receiveResult(started.intent, shadowOf(modify).getResultCode(),
                shadowOf(modify).getResultIntent());
    }

    @Test
    public void emailAndSignatureAreEditedAndShownAfterReload() {
        next(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        SetUpActivity setUp = open(SetUpActivity.class, null);
        SuperTextView email = setUp.findViewById(R.id.email_stv);
        SuperTextView signature = setUp.findViewById(R.id.signature_stv);

        edit(setUp, R.id.email_stv, "修改邮箱", "zhangwei@example.com", "zw@xingchen.example", 2001);
        // The row changes only after the result is handled, so the test waits instead of asserting
        // at once.
        waitFor(() -> "zw@xingchen.example".equals(email.getRightString()));
        assertEquals("zw@xingchen.example", UserConfigCache.user_info().email);

        edit(setUp, R.id.signature_stv, "修改个性签名", "踏实做事", "精益求精", 2002);
        waitFor(() -> "精益求精".equals(signature.getRightString()));
        assertEquals("精益求精", UserConfigCache.user_info().remark);
        // The second edit must leave the first alone, so the email row keeps its edited value.
        assertEquals("zw@xingchen.example", email.getRightString());
    }
}
