package com.lorberex.xwhrms.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.mine.LoginActivity;
import com.lorberex.xwhrms.mine.SetUpActivity;

import org.junit.Test;

public class ExpiredTokenTest extends AppTestBase {

    @Test
    public void expiredTokenOnARequestOpensLogIn() {
        next(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        SetUpActivity setUp = open(SetUpActivity.class, null);
        server.forgetTokens();
        setUp.findViewById(R.id.women_tv).performClick();
        Intent intent = LaunchTest.nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(UserConfigCache.isLogin());
        assertEquals("", UserConfigCache.access_token());
        assertNull(UserConfigCache.user_info());
    }

    /** At launch no screen of the app's own exists yet: the 1004 of app_user_info still leads to log-in. */
    @Test
    public void expiredTokenAtLaunchOpensLogIn() {
        login(STAFF, DEMO_PASSWORD);
        LaunchTest.nextStarted();
        server.forgetTokens();
        LaunchTest.launch();
        Intent intent = LaunchTest.nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(UserConfigCache.isLogin());
    }
}
