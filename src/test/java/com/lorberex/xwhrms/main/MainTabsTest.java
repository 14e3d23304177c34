/*
 * Checks the main screen's bottom navigation and its back handling. The first test reads the three
 * menu titles and taps tabs to see the ViewPager follow. It idles the main looper after each tap
 * so the page change has run before the current item is read. The second test opens a screen from
 * the first grid item, then presses back three times. The first press, and a second one more than
 * two seconds later, only show the exit toast; a third press within two seconds finishes both main
 * and the screen opened from it.
 */
package com.lorberex.xwhrms.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.work.ContractListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


public class MainTabsTest extends AppTestBase {

    @Test
    public void threeTabsAndATapTurnsThePage() {
        MainActivity main = next(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        BottomNavigationView nav = main.findViewById(R.id.navigation_viewex);
        ViewPager pager = main.findViewById(R.id.viewpager);
        Menu menu = nav.getMenu();
        assertEquals(3, menu.size());
        assertEquals("工作", String.valueOf(menu.getItem(0).getTitle()));
        assertEquals("通讯录", String.valueOf(menu.getItem(1).getTitle()));
        assertEquals("我的", String.valueOf(menu.getItem(2).getTitle()));
        assertEquals(0, pager.getCurrentItem());

        nav.findViewById(R.id.tab_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        waitFor(() -> showsText(pager, "张伟"));   // the 我的 page shows the user

        nav.findViewById(R.id.tab_book).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // Turning the page also keeps the selected navigation item in step with it.
        assertEquals(R.id.tab_book, nav.getSelectedItemId());
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishesTheActivities() {
        MainActivity main = next(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        // a screen opened from the work tab stays on the activity stack
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // The grid binds its items after the screen opens, so the test waits for the first holder
        // before clicking it.
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ContractListActivity contracts = next(main, ContractListActivity.class);

        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // a second press after more than 2 s (the app reads the wall clock) only warns again
        sleep(2100);
        // The toast record is reset so the next assertion reads the toast from this press, not the
        // earlier one.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // This press comes within two seconds of the previous one, so it exits. The contract list
        // finishing too shows more than main is closed.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(contracts.isFinishing());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
