/*
 * Checks what happens when the server stops accepting the stored token. Each test logs in, makes
 * the test server forget its tokens, triggers a request and expects the log-in screen to start.
 * Where the test asserts it, the login flag, token and user info must also be cleared. The request
 * is triggered from an open settings screen, from the main screen after another activity has been
 * destroyed, and from a fresh launch. The started intent is read through LaunchTest.nextStarted,
 * which asks the application rather than one activity.
 */
package com.lorberex.xwhrms.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.mine.LoginActivity;
import com.lorberex.xwhrms.mine.SetUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ExpiredTokenTest extends AppTestBase {

    @Test
    public void expiredTokenOnARequestOpensLogIn() {
        next(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        SetUpActivity setUp = open(SetUpActivity.class, null);
        server.forgetTokens();
        // This tap in settings sends a request that now fails on the forgotten token.
        setUp.findViewById(R.id.women_tv).performClick();
        Intent intent = LaunchTest.nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(UserConfigCache.isLogin());
        assertEquals("", UserConfigCache.access_token());
        assertNull(UserConfigCache.user_info());
    }

    /** A screen opened and closed before: log-in opens from the app, not from the closed screen. */
    @Test
    public void expiredTokenAfterAClosedScreenOpensLogIn() {
        MainActivity main = next(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        // A second settings screen is built and fully destroyed, so the most recently created
        // screen is gone when the error arrives.
        Robolectric.buildActivity(SetUpActivity.class).setup().pause().stop().destroy();
        main.findViewById(R.id.tab_book).performClick();
        RecyclerView list = main.findViewById(R.id.refreshLayout).findViewById(R.id.recycler_view);
        // The list must have loaded before the token is dropped, so that the pull-down is a real
        // reload request.
        waitFor(() -> rows(list) == 3);
        server.forgetTokens();
        pullDown(main, list);
        Intent intent = LaunchTest.nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is needed when an activity is started from a non-Activity
        // context, so its presence shows log-in was started from the application.
        assertTrue("started from the app", (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /** At launch no screen of the app's own exists yet: the 1004 of app_user_info still leads to log-in. */
    @Test
    public void expiredTokenAtLaunchOpensLogIn() {
        login(STAFF, DEMO_PASSWORD);
        // Drains the screen the first log-in started, so the next call returns the one the
        // launcher starts.
        LaunchTest.nextStarted();
        server.forgetTokens();
        LaunchTest.launch();
        Intent intent = LaunchTest.nextStarted();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(UserConfigCache.isLogin());
    }
}
