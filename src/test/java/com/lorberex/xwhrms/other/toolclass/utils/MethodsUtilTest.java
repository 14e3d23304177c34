/*
 * Robolectric tests of the month calendar dialog that MethodsUtil.calendarFilterShow shows on a
 * fragment manager. showCalendar opens LoginActivity as host and shows the dialog with a callback
 * that stores the result in picked. It then idles the main looper so the fragment transaction
 * runs, and finds the DialogFragment whose dialog is showing. The tests page with the before and
 * after buttons and compare the date_tv header with text built from LocalDate. They also check
 * what a day tap or recent_tv passes to the callback, and that the dialog is then removed.
 */
package com.lorberex.xwhrms.other.toolclass.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.mine.LoginActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicReference;

/** MethodsUtil.calendarFilterShow's month calendar dialog. */
public class MethodsUtilTest extends AppTestBase {

    /**
     * JUnit creates a new instance for each test, so host and picked start fresh and picked is
     * null until the callback runs.
     */
    private LoginActivity host;
    private final AtomicReference<String> picked = new AtomicReference<>();

    private DialogFragment showCalendar() {
        host = open(LoginActivity.class, null);
        MethodsUtil.calendarFilterShow(host.getSupportFragmentManager(), new MethodsUtil(), picked::set);
        shadowOf(Looper.getMainLooper()).idle();
        // The host may hold other fragments, so only a DialogFragment whose dialog is actually
        // showing is returned.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return (DialogFragment) f;
            }
        }
        throw new AssertionError("no dialog shown");
    }

    private static String header(DialogFragment dialog) {
        return ((TextView) dialog.getDialog().findViewById(R.id.date_tv)).getText().toString();
    }

    /**
     * Builds the expected header text for a month, with the month zero-padded to two digits, so
     * month 3 shows as 03.
     */
    private static String header(LocalDate month) {
        return String.format("%d年%02d月", month.getYear(), month.getMonthValue());
    }

    /**
     * A day cell is a TextView that carries a tag and whose text equals day. The tag requirement
     * keeps untagged texts showing the same digits from matching.
     */
    private static TextView dayCell(View view, String day) {
        return findView(view, TextView.class, cell -> cell.getTag() != null && day.equals(cell.getText().toString()));
    }

    /**
     * Idling after the click runs what the click posted, so the header change or the dismissal is
     * visible to the next check.
     */
    private static void click(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappedDayGivesThePaddedDateAndTheHeaderFollowsThePaging() {
        DialogFragment dialog = showCalendar();
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        assertEquals(header(month), header(dialog));
        click(dialog, R.id.before_img);
        assertEquals(header(month.minusMonths(1)), header(dialog));
        click(dialog, R.id.after_img);
        assertEquals(header(month), header(dialog));
        // a year back covers one- and two-digit months; then on to a one-digit month
        for (int steps = 1; steps <= 12 || month.getMonthValue() >= 10; steps++) {
            click(dialog, R.id.before_img);
            month = month.minusMonths(1);
            assertEquals(header(month), header(dialog));
        }
        // Paging alone must not call the callback.
        assertNull(picked.get());
        TextView day5 = dayCell(dialog.getDialog().findViewById(R.id.calendarView), "5");
        assertNotNull(day5);
        day5.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picked value is year-month-day with month and day zero-padded, for the month the
        // pager ended on. isAdded being false shows that the tap also closed the dialog.
        assertEquals(String.format("%d-%02d-05", month.getYear(), month.getMonthValue()), picked.get());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void recentGivesTheConfirmText() {
        DialogFragment dialog = showCalendar();
        click(dialog, R.id.recent_tv);
        // recent_tv passes the literal button text instead of a date, and also removes the dialog.
        assertEquals("确定", picked.get());
        assertFalse(dialog.isAdded());
    }
}
