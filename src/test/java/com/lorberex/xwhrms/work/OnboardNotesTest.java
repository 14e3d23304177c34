/*
 * Covers the entry-notes screen that a new hire reaches after logging in. Starting onboarding
 * works only after the reading countdown; it then opens the offer screen and leaves the user
 * marked as in the flow. Giving up asks for confirmation first, and confirming logs the user out
 * to the login screen.
 */
package com.lorberex.xwhrms.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.mine.LoginActivity;
import com.lorberex.xwhrms.other.common.network.InterfaceUrl;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;

import org.junit.Test;

import java.time.Duration;

public class OnboardNotesTest extends OnboardTestBase {

    /** The notes page loads, 开始入职 waits out the countdown, then start_entry opens the offer. */
    @Test
    public void startEntryAfterReadingOpensTheOffer() {
        EntryNotesActivity notes = next(login(NEW_HIRE, DEMO_PASSWORD), EntryNotesActivity.class);
        WebView web = notes.findViewById(R.id.webview);
        assertEquals(InterfaceUrl.entry_notes_url, shadowOf(web).getLastLoadedUrl());
        // Robolectric does not load pages, so the page-finished callback is fired by hand to let
        // the screen react as if the notes had loaded.
        shadowOf(web).getWebViewClient().onPageFinished(web, InterfaceUrl.entry_notes_url);
        TextView start = notes.findViewById(R.id.start_sb);
        assertEquals("请认真阅读入职须知（15s）", start.getText().toString());

        start.performClick(); // still counting: nothing is sent
        // Advancing the main looper by the full 15 seconds runs the countdown out, after which the
        // label reads 开始入职 and the earlier click is shown to have started nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertNull(shadowOf(notes).getNextStartedActivity());
        assertEquals("开始入职", start.getText().toString());

        start.performClick();
        // Once the countdown is over, the same click opens EntryOfferActivity and finishes the
        // notes screen.
        nextIntent(notes, EntryOfferActivity.class);
        assertTrue(notes.isFinishing());
        boolean[] loaded = {false};
        // User info is fetched again through the app's own request, with a one-element array so
        // the lambda can record the result, to show that starting entry set the flow flag.
        NetworkMethodsUtil.requestUserInfo(ok -> loaded[0] = ok);
        waitFor(() -> loaded[0]);
        assertTrue(UserConfigCache.user_info().is_flow);
    }

    /** 放弃入职 asks first; 取消 keeps the user, confirming logs out to LoginActivity. */
    @Test
    public void giveUpAsksThenLogsOut() {
        EntryNotesActivity notes = next(login(NEW_HIRE, DEMO_PASSWORD), EntryNotesActivity.class);
        notes.findViewById(R.id.cancel_sb).performClick();
        waitFor(() -> dialogView(notes) != null);
        View dialog = dialogView(notes);
        assertEquals("确认放弃入职？", ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        // Cancelling only closes the dialog and leaves the login state as it was.
        dialog.findViewById(R.id.cancel_tv).performClick();
        waitFor(() -> dialogView(notes) == null);
        assertTrue(UserConfigCache.isLogin());

        notes.findViewById(R.id.cancel_sb).performClick();
        waitFor(() -> dialogView(notes) != null);
        // Confirming clears the login state and the stored access token, opens LoginActivity and
        // finishes the notes screen.
        dialogView(notes).findViewById(R.id.confirm_tv).performClick();
        nextIntent(notes, LoginActivity.class);
        assertFalse(UserConfigCache.isLogin());
        assertEquals("", UserConfigCache.access_token());
        assertTrue(notes.isFinishing());
    }
}
