/*
 * Exercises the address-book tab of MainActivity through a real log-in against the server that
 * AppTestBase starts. openBookTab and bookView are package-visible, so BookSearchTest reaches the
 * tab the same way. The cases cover switching company with the picker and opening a department,
 * keeping the picked company on pull-to-refresh, a tab with no cached user, a user with one
 * company, and a disabled account.
 */
package com.lorberex.xwhrms.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.main.MainActivity;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.mine.LoginActivity;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class BookFragmentTest extends AppTestBase {

    /** From the log-in screen to MainActivity, where the 通讯录 tab is tapped. */
    static MainActivity openBookTab(LoginActivity login) {
        // next waits for the log-in screen to start MainActivity; settle lets the tab switch and
        // the tab's first request start.
        MainActivity main = next(login, MainActivity.class);
        main.findViewById(R.id.tab_book).performClick();
        settle();
        return main;
    }

    /** The view of MainActivity's BookFragment. */
    static View bookView(MainActivity main) {
        // Returns the first BookFragment found; an AssertionError fails the test when none is
        // attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no BookFragment in MainActivity");
    }

    private static String text(View tab, int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    @Test
    public void pickerSwitchesCompanyAndADepartmentOpensItsStaff() {
        MainActivity main = openBookTab(login(STAFF, DEMO_PASSWORD));
        View tab = bookView(main);
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        // The list comes from the network on another thread, so the test waits for three rows that
        // include both departments.
        waitFor(() -> rows(list) == 3 && showsText(list, "研发部") && showsText(list, "市场部"));
        assertEquals("研发部", text(tab, R.id.company_tv));
        // The arrow shows because this user belongs to two companies, the number of rows the
        // picker lists.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.arrow_img).getVisibility());

        tab.findViewById(R.id.top_layout).performClick();
        settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        RecyclerView companies = picker.findViewById(R.id.recycler_view);
        assertEquals(2, rows(companies));
        // Row 1 is the second company; picking it closes the picker and reloads the department
        // list.
        tapRow(companies, 1);
        waitFor(() -> showsText(list, "综合部"));
        assertFalse(picker.isShowing());
        assertEquals("星辰科技（上海）有限公司", text(tab, R.id.company_tv));
        assertEquals(2, rows(list));

        tapRow(list, 0);
        BookWorkerActivity worker = next(main, BookWorkerActivity.class);
        // The title shows the department followed by its staff count in brackets.
        assertEquals("综合部（1）", ((TextView) worker.findViewById(R.id.title_bar)).getText().toString());
        waitFor(() -> showsText(worker.findViewById(R.id.recycler_view), "何雪"));
    }

    @Test
    public void pickedCompanyStaysOnRefresh() {
        MainActivity main = openBookTab(login(STAFF, DEMO_PASSWORD));
        View tab = bookView(main);
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == 3);
        tab.findViewById(R.id.top_layout).performClick();
        settle();
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 1);
        waitFor(() -> showsText(list, "综合部"));

        // The refresh must keep the second company rather than fall back to the first, so the same
        // two rows and the same name are expected.
        pullDown(main, list);
        // Waits again for the refresh request and settles, so its result is drawn before the
        // checks.
        waitFor(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        settle();
        assertEquals(2, rows(list));
        assertTrue(showsText(list, "综合部"));
        assertEquals("星辰科技（上海）有限公司", text(tab, R.id.company_tv));
    }

    /** With no user cached the tab opens empty, and its search waits for a company. */
    @Test
    public void noCachedUserOpensTheTabAndSearchDoesNothing() {
        // A bare FragmentActivity hosts the fragment without anyone logging in.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BookFragment book = new BookFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, book).commitNow();
        book.getView().findViewById(R.id.search_bg).performClick();
        settle();
        // No search screen is started, because no company has been loaded.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void oneCompanyGetsNoPicker() {
        View tab = bookView(openBookTab(login(OTHER_STAFF, DEMO_PASSWORD)));
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == 3);
        // With one company the arrow is hidden, and tapping the top row shows no picker: the
        // latest dialog stays the same object as before.
        assertEquals(View.GONE, tab.findViewById(R.id.arrow_img).getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        tab.findViewById(R.id.top_layout).performClick();
        settle();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disabledUserIsLoggedOut() {
        MainActivity main = openBookTab(login(DISABLED, DEMO_PASSWORD));
        // The server refuses the disabled account; the app toasts, returns to log-in, clears the
        // cached user and finishes MainActivity.
        waitForToast("账号已失效，请重新登录");
        next(main, LoginActivity.class);
        assertFalse(UserConfigCache.isLogin());
        assertNull(UserConfigCache.user_info());
        assertTrue(main.isFinishing());
    }
}
