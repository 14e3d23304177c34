// Stand-in for the haibin CalendarView library: a month grid with paging inside a range and day taps.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A header row of weekdays (starting on Sunday) and six rows of seven day cells for the shown
 * month. Days outside the range are grey; today is blue; the tapped day is marked.
 */
public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final TextView[] cells = new TextView[42];
    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int minKey = 19710101;
    private int maxKey = 20551231;
    private int shownYear;
    private int shownMonth;
    /**
     * Starts at 0, so no day is marked until one is tapped. In its default select mode the library
     * selects today from the start.
     */
    private int selectedKey;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener calendarSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar today = java.util.Calendar.getInstance();
        curYear = today.get(java.util.Calendar.YEAR);
        curMonth = today.get(java.util.Calendar.MONTH) + 1;
        curDay = today.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        int cellHeight = (int) (40 * getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        for (String name : WEEK) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.GRAY);
            header.addView(label, new LayoutParams(0, cellHeight, 1));
        }
        addView(header, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            onDayClick((Integer) v.getTag());
                        }
                    }
                });
                cells[row * 7 + col] = cell;
                line.addView(cell, new LayoutParams(0, cellHeight, 1));
            }
            addView(line, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        showMonth();
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Limits paging and selection to the days between the two dates (months 1-12), both included. */
    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        minKey = key(minYear, minYearMonth, minYearDay);
        maxKey = key(maxYear, maxYearMonth, maxYearDay);
        if (key(shownYear, shownMonth, 1) < key(minYear, minYearMonth, 1)) {
            shownYear = minYear;
            shownMonth = minYearMonth;
        } else if (key(shownYear, shownMonth, 1) > key(maxYear, maxYearMonth, 1)) {
            shownYear = maxYear;
            shownMonth = maxYearMonth;
        }
        showMonth();
    }

    /** Shows the month before, unless the shown month is the first of the range. */
    public void scrollToPre() {
        if (key(shownYear, shownMonth, 1) <= minKey / 100 * 100 + 1) {
            return;
        }
        if (shownMonth == 1) {
            moveTo(shownYear - 1, 12);
        } else {
            moveTo(shownYear, shownMonth - 1);
        }
    }

    /** Shows the month after, unless the shown month is the last of the range. */
    public void scrollToNext() {
        if (key(shownYear, shownMonth, 1) >= maxKey / 100 * 100 + 1) {
            return;
        }
        if (shownMonth == 12) {
            moveTo(shownYear + 1, 1);
        } else {
            moveTo(shownYear, shownMonth + 1);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    /**
     * Only onMonthChange fires here, and the selection stays where it was. In its default select
     * mode the library also selects a day of the new month and reports it through onCalendarSelect
     * with isClick false.
     */
    private void moveTo(int year, int month) {
        shownYear = year;
        shownMonth = month;
        showMonth();
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void onDayClick(int key) {
        Calendar day = new Calendar(key / 10000, key / 100 % 100, key % 100);
        if (key < minKey || key > maxKey) {
            if (calendarSelectListener != null) {
                calendarSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        selectedKey = key;
        showMonth();
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(day, true);
        }
    }

    private void showMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        int todayKey = key(curYear, curMonth, curDay);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int day = i - offset + 1;
            // Days of the neighbouring months are left blank and untappable. By default the
            // library fills the six rows with them, greyed.
            if (day < 1 || day > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            int key = key(shownYear, shownMonth, day);
            cell.setText(String.valueOf(day));
            cell.setTag(key);
            cell.setTextColor(key < minKey || key > maxKey ? Color.LTGRAY
                    : key == todayKey ? Color.parseColor("#1E88E5") : Color.BLACK);
            cell.setTypeface(key == todayKey ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            cell.setBackgroundColor(key == selectedKey ? Color.parseColor("#BBDEFB") : Color.TRANSPARENT);
        }
    }

    private static int key(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
