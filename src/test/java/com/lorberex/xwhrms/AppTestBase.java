package com.lorberex.xwhrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorberex.xwhrms.base.BaseActivityManager;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.mine.LoginActivity;
import com.lorberex.xwhrms.other.common.network.InterfaceUrl;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import hrserver.HrServer;

/** Starts a fresh HR stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The password of every demo account of the HR stand-in (hr-seed.json). */
    protected static final String DEMO_PASSWORD = "123456";
    /** 张伟, staff of two companies, with contracts 201 unsigned, 202 signed and 203 expired. */
    protected static final String STAFF = "13800000001";
    /** 李娜, the new hire who hasn't started; 王强, part-way (now_step 2, offer signed, entry approved). */
    protected static final String NEW_HIRE = "13800000002", PART_WAY = "13800000003";
    /** 赵敏, whose account is disabled. */
    protected static final String DISABLED = "13800000004";
    /** 刘洋, staff of one company, with no contracts. */
    protected static final String OTHER_STAFF = "13900000005";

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

    /** The intent the activity started next, once it is started (the screen itself is not built). */
    protected static Intent nextIntent(Activity from, Class<?> expected) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Waits for the activity to start the next screen and builds that screen. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return Robolectric.buildActivity(expected, nextIntent(from, expected)).setup().get();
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

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The first view of that type in the tree under root (root first, then depth first) that passes the test, or null. */
    protected static <T extends View> T findView(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findView(group.getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text view under root that shows exactly that text, or null. */
    protected static TextView findText(View root, String text) {
        return findView(root, TextView.class, view -> text.equals(String.valueOf(view.getText())));
    }

    protected static boolean showsText(View view, String text) {
        return findView(view, TextView.class, shown -> String.valueOf(shown.getText()).contains(text)) != null;
    }

    /** The root view of the dialog shown last. */
    protected static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** The user allows the storage permissions the app asks for before signing or downloading. */
    protected static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Draws a stroke on the signature pad of the sign dialog with real touch events, once the pad is laid out. */
    protected static void drawSignature(View dialog) {
        View pad = dialog.findViewById(R.id.signature_pad);
        waitFor(() -> pad.getWidth() > 0);
        long down = SystemClock.uptimeMillis();
        float w = pad.getWidth(), h = pad.getHeight();
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, w * 0.1f, h * 0.5f, 0));
        for (int i = 1; i <= 8; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE,
                    w * (0.1f + i * 0.1f), h * (0.5f + (i % 2 == 0 ? 0.2f : -0.2f)), 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, w * 0.9f, h * 0.5f, 0));
    }

    /** The pager a PDF screen puts into its root once the PDF is downloaded and its pages are laid out. */
    protected static ViewPager shownPdfPager(ViewGroup pdfRoot) {
        waitFor(() -> pdfRoot.getChildCount() == 1 && pdfRoot.getChildAt(0) instanceof ViewPager
                && ((ViewPager) pdfRoot.getChildAt(0)).getAdapter() != null
                && ((ViewPager) pdfRoot.getChildAt(0)).getChildCount() > 0);
        return (ViewPager) pdfRoot.getChildAt(0);
    }

    // ---- lists with pull to refresh and load more ----

    /** Rows the adapter shows (the empty view counts as one). */
    protected static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Runs the main looper with the clock moving, so delayed posts and frames run. */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Scrolls the list to each row in turn; true when one of them shows the text. */
    protected static boolean showsRow(RecyclerView list, String text) {
        for (int i = 0; i < rows(list); i++) {
            list.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && showsText(holder.itemView, text)) {
                return true;
            }
        }
        return false;
    }

    protected static void tapRow(RecyclerView list, int position) {
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
    }

    /** A finger drags the list down from its top, then the refresh delay passes and the request is answered. */
    protected static void pullDown(Activity activity, RecyclerView list) {
        settle();
        list.scrollToPosition(0);
        settle();
        drag(activity.findViewById(R.id.refreshLayout), 40, 300);
    }

    /** A finger drags the list up at its end, then the load delay passes and the request is answered. */
    protected static void pullUp(Activity activity, RecyclerView list) {
        settle();
        list.scrollToPosition(rows(list) - 1);
        settle();
        drag(activity.findViewById(R.id.refreshLayout), 300, 40);
    }

    private static void drag(View layout, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, toY, 0));
        settle();
        waitFor(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
