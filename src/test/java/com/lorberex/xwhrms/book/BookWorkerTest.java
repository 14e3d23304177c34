/*
 * Drives one department's staff list, which the screen reads from a JSON department row in its
 * launch extra. The first test checks the first page and the title, which is built from the
 * department name and its count, then follows a row into the details screen. The paging test pulls
 * up twice and down once and checks the row count after each step. It therefore relies on the
 * server giving ten rows on page one, two on page two and none on page three.
 */
package com.lorberex.xwhrms.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;

import org.junit.Test;

public class BookWorkerTest extends AppTestBase {

    /** The department row BookFragment hands on for 研发部 (12 staff with 移动开发组). */
    private static Intent researchDepartmentRow() {
        return new Intent().putExtra("model", "{\"dept_id\":\"11\",\"title\":\"研发部\",\"amount\":\"12\"}");
    }

    @Test
    public void listsDepartmentStaffAndOpensOne() {
        login(STAFF, DEMO_PASSWORD);
        BookWorkerActivity worker = open(BookWorkerActivity.class, researchDepartmentRow());
        RecyclerView list = worker.findViewById(R.id.recycler_view);
        // The first page holds ten of the twelve staff, so ten rows proves that exactly one page
        // has loaded.
        waitFor(() -> rows(list) == 10);
        assertEquals("研发部（12）", ((TextView) worker.findViewById(R.id.title_bar)).getText().toString());
        assertTrue(showsText(list, "张伟"));

        tapRow(list, 0);
        WorkerDetailsActivity details = next(worker, WorkerDetailsActivity.class);
        waitFor(() -> showsText(details.findViewById(R.id.name_tv), "张伟"));
    }

    @Test
    public void loadMoreAsksTheNextPageAndRefreshStartsAtPageOne() {
        login(STAFF, DEMO_PASSWORD);
        BookWorkerActivity worker = open(BookWorkerActivity.class, researchDepartmentRow());
        RecyclerView list = worker.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == 10);

        pullUp(worker, list);
        waitFor(() -> rows(list) == 12);
        assertTrue(showsRow(list, "胡军"));
        pullUp(worker, list);               // page 3 is empty: nothing added, nothing lost
        settle();
        assertEquals(12, rows(list));

        // A pull-down must restart at page one: the count drops from 12 back to 10 instead of
        // growing.
        pullDown(worker, list);
        waitFor(() -> rows(list) == 10);
        assertTrue(showsRow(list, "张伟"));
    }
}
