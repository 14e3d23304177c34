/*
 * Tests staff search by keyword: going from the tab to the search screen and on to a person's
 * details, searching through the soft keyboard's search action, and handling blank and unmatched
 * keywords.
 */
package com.lorberex.xwhrms.book;

import static com.lorberex.xwhrms.book.BookFragmentTest.bookView;
import static com.lorberex.xwhrms.book.BookFragmentTest.openBookTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.main.MainActivity;

import org.junit.Test;

public class BookSearchTest extends AppTestBase {

    /** Types the keyword and presses enter on the search field. */
    private static void search(BookSearchActivity screen, String keyword) {
        // Sends enter as a down and an up event, as a hardware key would, then settles so the
        // search starts.
        EditText field = screen.findViewById(R.id.search_bar_et);
        field.setText(keyword);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        settle();
    }

    @Test
    public void keywordFindsStaffOfTheCompany() {
        MainActivity main = openBookTab(login(STAFF, DEMO_PASSWORD));
        RecyclerView departments = bookView(main).findViewById(R.id.recycler_view);
        // The tab's search waits for a company, so the department list must load before the search
        // box is tapped.
        waitFor(() -> rows(departments) == 3);
        bookView(main).findViewById(R.id.search_bg).performClick();
        BookSearchActivity screen = next(main, BookSearchActivity.class);

        search(screen, "陈");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == 1 && showsText(list, "陈静"));
        tapRow(list, 0);
        // Tapping the single result opens that person's details screen.
        WorkerDetailsActivity details = next(screen, WorkerDetailsActivity.class);
        waitFor(() -> showsText(details.findViewById(R.id.name_tv), "陈静"));
    }

    /** The soft keyboard's search key sends the search action with no key event. */
    @Test
    public void softKeyboardSearchKeySearches() {
        login(STAFF, DEMO_PASSWORD);
        // Opened directly with a department id extra, after logging in so that a user is cached.
        BookSearchActivity screen = open(BookSearchActivity.class, new Intent().putExtra("dept_id", "1"));
        EditText field = screen.findViewById(R.id.search_bar_et);
        field.setText("陈");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == 1 && showsText(list, "陈静"));
    }

    @Test
    public void blankKeywordToastsAndNoMatchShowsTheEmptyView() {
        login(STAFF, DEMO_PASSWORD);
        BookSearchActivity screen = open(BookSearchActivity.class, new Intent().putExtra("dept_id", "1"));
        RecyclerView list = screen.findViewById(R.id.recycler_view);

        search(screen, "  ");
        waitForToast("搜索内容不能为空");
        // A blank keyword sends no request, so the list still has no rows, not even the empty
        // view.
        assertEquals(0, rows(list));

        search(screen, "陈");
        waitFor(() -> rows(list) == 1 && showsText(list, "陈静"));
        search(screen, "无此人");
        // A search with no match replaces the earlier result with the empty view, which counts as
        // one row.
        waitFor(() -> showsText(list, "暂无数据"));
        assertEquals(1, rows(list));
        assertTrue(!showsText(list, "陈静"));
    }
}
