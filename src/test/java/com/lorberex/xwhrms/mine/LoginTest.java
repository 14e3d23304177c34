/*
 * Covers log-in through LoginActivity's form. A staff account reaches the main screen and leaves
 * the login flag, a token and the user's name in UserConfigCache. It also finishes the log-in
 * screen and keeps no plain copy of the password in the user_config_cache preferences. The second
 * test walks the refusals in order: a whitespace-only account, an empty password, then a wrong
 * password the server rejects. After the rejection nothing is cached and no screen starts.
 */
package com.lorberex.xwhrms.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.main.MainActivity;
import com.lorberex.xwhrms.main.UserConfigCache;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Test
    public void staffLogsInToMain() {
        LoginActivity login = login(STAFF, DEMO_PASSWORD);
        next(login, MainActivity.class);
        assertTrue(UserConfigCache.isLogin());
        assertFalse(UserConfigCache.access_token().isEmpty());
        assertEquals("张伟", UserConfigCache.user_info().user_name);
        assertTrue(login.isFinishing());
        // Scans every stored preference value, so the password must not appear under any key.
        assertFalse("no plain password kept", RuntimeEnvironment.getApplication()
                .getSharedPreferences("user_config_cache", Context.MODE_PRIVATE).getAll().containsValue(DEMO_PASSWORD));
    }

    @Test
    public void blankFieldOrWrongPasswordShowsAToast() {
        LoginActivity login = open(LoginActivity.class, null);
        TextView account = login.findViewById(R.id.account_et);
        TextView password = login.findViewById(R.id.password_et);

        // A whitespace-only account counts as blank.
        account.setText("  ");
        password.setText(DEMO_PASSWORD);
        login.findViewById(R.id.login_sb).performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        account.setText(STAFF);
        password.setText("");
        login.findViewById(R.id.login_sb).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        password.setText("654321");
        login.findViewById(R.id.login_sb).performClick();
        // A wrong password needs a server round trip, so this toast is awaited; the blank-field
        // toasts above appear at once.
        waitForToast("账号或密码错误");
        assertFalse(UserConfigCache.isLogin());
        assertEquals("", UserConfigCache.access_token());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
