package com.lorberex.xwhrms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorberex.xwhrms.base.BaseActivityManager;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.mine.LoginActivity;
import com.lorberex.xwhrms.other.common.network.InterfaceUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import hrserver.HrServer;

/** Starts a fresh HR stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected HrServer server;

    @Before
    public void startServer() {
        server = HrServer.start(0);
        System.setProperty("xwhrms.base_url", server.baseUrl());
        InterfaceUrl.Base_url = server.baseUrl();
    }

    @After
    public void stopServer() {
        // Runs what the test left posted, e.g. ButterKnife's static re-enabling of clicks.
        shadowOf(Looper.getMainLooper()).idle();
        BaseActivityManager.getInstance().removeAllActivity();
        server.stop();
    }

    /** Runs the main looper until the condition holds (the network answers on real threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Waits for the activity to start the next screen and builds that screen. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertTrue(intent[0].getComponent().getClassName(),
                intent[0].getComponent().getClassName().equals(expected.getName()));
        return (T) Robolectric.buildActivity(expected, intent[0]).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** Logs in through the app's own log-in screen and returns it once the user info is cached. */
    protected LoginActivity login(String phone, String password) {
        LoginActivity login = open(LoginActivity.class, null);
        ((TextView) login.findViewById(R.id.account_et)).setText(phone);
        ((TextView) login.findViewById(R.id.password_et)).setText(password);
        login.findViewById(R.id.login_sb).performClick();
        waitFor(() -> UserConfigCache.user_info() != null);
        return login;
    }

    protected static boolean showsText(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (showsText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
