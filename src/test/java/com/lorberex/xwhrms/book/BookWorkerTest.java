package com.lorberex.xwhrms.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;

import org.junit.Test;

import java.time.Duration;

public class BookWorkerTest extends AppTestBase {

    /** The department row BookFragment hands on for 研发部 (12 staff with 移动开发组). */
    private static Intent rnd() {
        return new Intent().putExtra("model", "{\"dept_id\":\"11\",\"title\":\"研发部\",\"amount\":\"12\"}");
    }

    @Test
    public void listsDepartmentStaffAndOpensOne() {
        login("13800000001", "123456");
        BookWorkerActivity worker = open(BookWorkerActivity.class, rnd());
        RecyclerView list = worker.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == 10);
        assertEquals("研发部（12）", ((TextView) worker.findViewById(R.id.title_bar)).getText().toString());
        assertTrue(showsText(list, "张伟"));

        tapRow(list, 0);
        WorkerDetailsActivity details = next(worker, WorkerDetailsActivity.class);
        waitFor(() -> showsText(details.findViewById(R.id.name_tv), "张伟"));
    }

    @Test
    public void loadMoreAsksTheNextPageAndRefreshStartsAtPageOne() {
        login("13800000001", "123456");
        BookWorkerActivity worker = open(BookWorkerActivity.class, rnd());
        RecyclerView list = worker.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == 10);

        pullUp(worker, list);
        waitFor(() -> rows(list) == 12);
        assertTrue(showsRow(list, "胡军"));
        pullUp(worker, list);               // page 3 is empty: nothing added, nothing lost
        settle();
        assertEquals(12, rows(list));

        pullDown(worker, list);
        waitFor(() -> rows(list) == 10);
        assertTrue(showsRow(list, "张伟"));
    }

    // ---- helpers shared with the other list tests ----

    /** Rows the adapter shows (the empty view counts as one). */
    public static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Runs the main looper with the clock moving, so delayed posts and frames run. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Scrolls the list to each row in turn; true when one of them shows the text. */
    public static boolean showsRow(RecyclerView list, String text) {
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

    public static void tapRow(RecyclerView list, int position) {
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
    }

    /** A finger drags the list down from its top, then the refresh delay passes. */
    public static void pullDown(Activity activity, RecyclerView list) {
        settle();
        list.scrollToPosition(0);
        settle();
        drag(activity.findViewById(R.id.refreshLayout), 40, 300);
    }

    /** A finger drags the list up at its end, then the load delay passes. */
    public static void pullUp(Activity activity, RecyclerView list) {
        settle();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        drag(activity.findViewById(R.id.refreshLayout), 300, 40);
    }

    public static void drag(View layout, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, toY, 0));
        settle();
    }
}
