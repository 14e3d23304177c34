/*
 * Logs out from settings, then checks that UserConfigCache is cleared, that both main and settings
 * finish, and that log-in is the next screen.
 */
package com.lorberex.xwhrms.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.main.MainActivity;
import com.lorberex.xwhrms.main.UserConfigCache;

import org.junit.Test;

public class LogoutTest extends AppTestBase {

    @Test
    public void logOutFromSettings() {
        MainActivity main = next(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        SetUpActivity setUp = open(SetUpActivity.class, null);
        setUp.findViewById(R.id.login_out_sb).performClick();
        assertFalse(UserConfigCache.isLogin());
        assertEquals("", UserConfigCache.access_token());
        assertNull(UserConfigCache.user_info());
        // Main finishing as well shows that logging out closes the screen beneath settings too.
        assertTrue(main.isFinishing());
        assertTrue(setUp.isFinishing());
        next(setUp, LoginActivity.class);
    }
}
