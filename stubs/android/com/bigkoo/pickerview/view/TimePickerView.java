// Stand-in for the Android-PickerView library: the caller's layout in a dialog with a year / month / day chooser.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Dialog dialog;
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private View clickView;

    /**
     * Inflates layoutRes, puts the three pickers into its view with id "timepicker", hands the
     * layout to customListener and keeps it in a bottom dialog. Months are 1-12 on the picker.
     */
    public TimePickerView(Context context, int layoutRes, CustomListener customListener, OnTimeSelectListener listener,
                          boolean[] type, String[] labels, Calendar date, Calendar start, Calendar end) {
        this.listener = listener;
        this.start = start;
        this.end = end;
        View layout = LayoutInflater.from(context).inflate(layoutRes, null);
        ViewGroup container = layout.findViewById(
                context.getResources().getIdentifier("timepicker", "id", context.getPackageName()));
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        yearPicker = addPicker(row, labels[0], type[0]);
        monthPicker = addPicker(row, labels[1], type[1]);
        dayPicker = addPicker(row, labels[2], type[2]);
        container.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Calendar initial = key(date) < key(start) ? start : key(date) > key(end) ? end : date;
        setRange(yearPicker, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        yearPicker.setValue(initial.get(Calendar.YEAR));
        updateMonths();
        monthPicker.setValue(initial.get(Calendar.MONTH) + 1);
        updateDays();
        dayPicker.setValue(initial.get(Calendar.DAY_OF_MONTH));
        yearPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateMonths();
                updateDays();
            }
        });
        monthPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        });

        if (customListener != null) {
            customListener.customLayout(layout);
        }
        // This stub always shows the chooser in a Dialog at the bottom. The library by default
        // adds its view to the activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    /** Passes the date the pickers show to the OnTimeSelectListener. */
    public void returnData() {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
        listener.onTimeSelect(chosen.getTime(), clickView);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private NumberPicker addPicker(LinearLayout row, final String label, boolean shown) {
        NumberPicker picker = new NumberPicker(row.getContext());
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value + label;
            }
        });
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** The months of the shown year that lie inside the range. */
    private void updateMonths() {
        int year = yearPicker.getValue();
        int min = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int max = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        setRange(monthPicker, min, max);
    }

    /** The days of the shown month that lie inside the range. */
    private void updateDays() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int min = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1
                ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int max = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1
                ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(dayPicker, min, max);
    }

    /** Sets the bounds in the order that never leaves min above max; the value is clamped into them. */
    private static void setRange(NumberPicker picker, int min, int max) {
        if (min > picker.getMaxValue()) {
            picker.setMaxValue(max);
            picker.setMinValue(min);
        } else {
            picker.setMinValue(min);
            picker.setMaxValue(max);
        }
        picker.setWrapSelectorWheel(false);
    }

    private static int key(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }
}
