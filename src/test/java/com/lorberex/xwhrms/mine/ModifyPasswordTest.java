/*
 * Tests the password reset screen, reached from log-in or opened directly. When log-in hands a
 * phone in, the field is filled and locked. Sending a code, entering the code the server recorded
 * and typing two equal passwords finishes the screen, and the new password then logs in. Other
 * tests pin the phone-number rule that is checked before any request, and the 60-second countdown
 * on the send button, which starts only after a successful send. They also pin the order of checks
 * on confirm: length, then equality, then the server's check of the code.
 */
package com.lorberex.xwhrms.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.main.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ModifyPasswordTest extends AppTestBase {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Puts the number in the "phone" extra, the same one the screen fills its field from when
     * log-in opens it.
     */
    private static ModifyPasswordActivity openFor(String phone) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class);
        intent.putExtra("phone", phone);
        return open(ModifyPasswordActivity.class, intent);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.account_et, STAFF);
        login.findViewById(R.id.forget_tv).performClick();
        ModifyPasswordActivity modify = next(login, ModifyPasswordActivity.class);
        assertEquals(STAFF, text(modify, R.id.phone_et));
        // A phone handed in cannot be edited, so the reset applies to that number only.
        assertFalse(modify.findViewById(R.id.phone_et).isEnabled());

        modify.findViewById(R.id.send_code).performClick();
        waitForToast("验证码已发送");
        // lastCode returns the code the test server recorded for this number.
        type(modify, R.id.code_et, server.lastCode(STAFF));
        type(modify, R.id.new_password_et, "abc12345");
        type(modify, R.id.confirm_password_et, "abc12345");
        modify.findViewById(R.id.confirm_sb).performClick();
        waitForToast("修改成功");
        assertTrue(modify.isFinishing());

        next(login(STAFF, "abc12345"), MainActivity.class);
    }

    /** A code is asked for only for 11 digits starting 1 then 3-9 (the field itself stops at 11). */
    @Test
    public void phoneNumberRule() {
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, null);
        assertTrue(modify.findViewById(R.id.phone_et).isEnabled());
        // The bad cases are empty, ten digits, a second digit of 2, a first digit of 2, and a
        // letter in the eleventh place; for example, 12800000001 fails only because the second
        // digit must be 3 to 9.
        for (String bad : new String[]{"", "1380000000", "12800000001", "23800000001", "1380000000a"}) {
            // The toast record is reset each round, so an earlier toast cannot satisfy the
            // assertion.
            ShadowToast.reset();
            type(modify, R.id.phone_et, bad);
            modify.findViewById(R.id.send_code).performClick();
            assertEquals(bad, "请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            // A refused number never reaches the server, so no code exists for it.
            assertNull(server.lastCode(bad));
        }
        // 19... passes the rule and reaches the server, which does not know the number.
        type(modify, R.id.phone_et, "19912345678");
        modify.findViewById(R.id.send_code).performClick();
        waitForToast("该手机号未注册");
    }

    @Test
    public void countdownRunsOnlyAfterACodeIsSent() {
        ModifyPasswordActivity modify = open(ModifyPasswordActivity.class, null);
        TextView send = modify.findViewById(R.id.send_code);
        type(modify, R.id.phone_et, "13912345678");
        send.performClick();
        waitForToast("该手机号未注册");
        // A failed send leaves the button at its idle text; the countdown starts only on success.
        assertEquals("获取验证码", send.getText().toString());

        type(modify, R.id.phone_et, STAFF);
        send.performClick();
        waitForToast("验证码已发送");
        assertEquals("重新获取(60s)", send.getText().toString());
        // One simulated second on the main looper moves the label from 60s to 59s, so the count
        // ticks once per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取(59s)", send.getText().toString());

        // while counting down a tap asks for nothing (no loading dialog shown)
        int dialogs = ShadowDialog.getShownDialogs().size();
        send.performClick();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Sixty more seconds takes the count past zero and restores the idle text; a tap then
        // shows a loading dialog again, one more than before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", send.getText().toString());
        send.performClick();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void passwordsMustBeLongEnoughAndEqualAndTheCodeRight() {
        ModifyPasswordActivity modify = openFor(STAFF);
        modify.findViewById(R.id.send_code).performClick();
        waitForToast("验证码已发送");
        String code = server.lastCode(STAFF);
        assertNotNull(code);

        type(modify, R.id.new_password_et, "123456");
        type(modify, R.id.confirm_password_et, "123456");
        // Confirm stays disabled while the code is blank, even with both passwords filled.
        assertFalse("blank code", modify.findViewById(R.id.confirm_sb).isEnabled());
        type(modify, R.id.code_et, code);
        assertTrue(modify.findViewById(R.id.confirm_sb).isEnabled());

        // Five characters trips the six-character minimum before the two passwords are compared.
        type(modify, R.id.new_password_et, "12345");
        type(modify, R.id.confirm_password_et, "12345");
        modify.findViewById(R.id.confirm_sb).performClick();
        assertEquals("请输入不少于6位的密码", ShadowToast.getTextOfLatestToast());

        type(modify, R.id.new_password_et, "123456");
        type(modify, R.id.confirm_password_et, "1234567");
        modify.findViewById(R.id.confirm_sb).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(modify, R.id.confirm_password_et, "123456");
        // Chooses a six-digit code different from the real one, so only the server can refuse it.
        type(modify, R.id.code_et, code.equals("000000") ? "111111" : "000000");
        modify.findViewById(R.id.confirm_sb).performClick();
        waitForToast("验证码错误或已过期");
        // A refused code leaves the screen open for another try.
        assertFalse(modify.isFinishing());
    }
}
