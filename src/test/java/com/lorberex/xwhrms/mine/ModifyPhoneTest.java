/*
 * Tests changing the account phone from settings. The helper logs in, opens settings, taps the
 * phone row, checks the current number is shown and sends a code. It keeps settings in a field so
 * a test can hand it the result later. A successful change updates the cached login name,
 * refreshes the settings row once the result arrives, and lets the next log-in use the new number.
 * A blank code, a blank number and a number held by another account are refused in that order.
 */
package com.lorberex.xwhrms.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.main.MainActivity;
import com.lorberex.xwhrms.main.UserConfigCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ModifyPhoneTest extends AppTestBase {

    /**
     * Set by the helper; read after a change to deliver the result back to settings.
     */
    private SetUpActivity setUp;

    private ModifyPhoneActivity openFromSettingsAndSendCode() {
        next(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        setUp = open(SetUpActivity.class, null);
        setUp.findViewById(R.id.phone_stv).performClick();
        ModifyPhoneActivity modify = next(setUp, ModifyPhoneActivity.class);
        assertEquals(STAFF, ((TextView) modify.findViewById(R.id.phone_tv)).getText().toString());
        modify.findViewById(R.id.send_code).performClick();
        waitForToast("验证码已发送");
        return modify;
    }

    @Test
    public void newPhoneIsSavedAndUsedForTheNextLogIn() {
        ModifyPhoneActivity modify = openFromSettingsAndSendCode();
        type(modify, R.id.code_et, server.lastCode(STAFF));
        type(modify, R.id.phone_et, "13700000009");
        modify.findViewById(R.id.confirm_sb).performClick();
        waitForToast("修改成功");
        assertTrue(modify.isFinishing());
        // The cached login name follows the new number at once, before any new log-in.
        assertEquals("13700000009", UserConfigCache.login_name());
        // back in the settings, the phone row shows the new number after the reload
        shadowOf(setUp).receiveResult(modify.getIntent(), shadowOf(modify).getResultCode(),
                shadowOf(modify).getResultIntent());
        SuperTextView phone = setUp.findViewById(R.id.phone_stv);
        waitFor(() -> "13700000009".equals(phone.getRightString()));

        // Clears the token so log-in runs again, now with the new number and the unchanged
        // password.
        UserConfigCache.cleanToken();
        next(login("13700000009", DEMO_PASSWORD), MainActivity.class);
    }

    @Test
    public void blankFieldsAndATakenNumberAreRefused() {
        ModifyPhoneActivity modify = openFromSettingsAndSendCode();
        type(modify, R.id.phone_et, "13700000009");
        modify.findViewById(R.id.confirm_sb).performClick();
        // The code is checked before the number, since the number is already filled here.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        type(modify, R.id.code_et, server.lastCode(STAFF));
        // A single space counts as a blank number.
        type(modify, R.id.phone_et, " ");
        modify.findViewById(R.id.confirm_sb).performClick();
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());

        type(modify, R.id.phone_et, OTHER_STAFF);
        modify.findViewById(R.id.confirm_sb).performClick();
        waitForToast("该手机号已被注册");
        assertFalse(modify.isFinishing());
        // After the server refuses the number, the cached login name stays at the old number.
        assertEquals(STAFF, UserConfigCache.login_name());
    }
}
