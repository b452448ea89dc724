/*
 * Stand-in for the monthpicker library's MonthPickerDialog (com.whiteelephant.monthpicker), which
 * the Maven registry here does not serve: a small working month and year picker, written from the
 * app's caller (Auditor/BranchAttendance), with only the Builder members it calls.
 */
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/** A dialog with a month wheel and a year wheel; OK hands the pair to the listener. */
public class MonthPickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        /** month counts from 0 (Calendar.JANUARY). */
        void onDateSet(int selectedMonth, int selectedYear);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(int selectedMonth);
    }

    public interface OnYearChangedListener {
        void onYearChanged(int selectedYear);
    }

    private MonthPickerDialog(final Builder b) {
        super(b.context);
        final NumberPicker month = new NumberPicker(b.context);
        String[] names = Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12);
        month.setMinValue(b.minMonth);
        month.setMaxValue(b.maxMonth);
        month.setDisplayedValues(Arrays.copyOfRange(names, b.minMonth, b.maxMonth + 1));
        month.setValue(Math.max(b.minMonth, Math.min(b.maxMonth, b.month)));
        final NumberPicker year = new NumberPicker(b.context);
        year.setMinValue(b.minYear);
        year.setMaxValue(b.maxYear);
        year.setValue(Math.max(b.minYear, Math.min(b.maxYear, b.year)));
        year.setWrapSelectorWheel(false);
        month.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (b.monthChanged != null) b.monthChanged.onMonthChanged(newValue);
        });
        year.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (b.yearChanged != null) b.yearChanged.onYearChanged(newValue);
        });
        LinearLayout row = new LinearLayout(b.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(android.view.Gravity.CENTER);
        row.addView(month);
        row.addView(year);
        if (b.title != null) setTitle(b.title);
        setView(row);
        setButton(BUTTON_POSITIVE, "OK", (dialog, which) -> {
            if (b.dateSet != null) b.dateSet.onDateSet(month.getValue(), year.getValue());
        });
        setButton(BUTTON_NEGATIVE, "Cancel", (dialog, which) -> dialog.cancel());
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener dateSet;
        private int year, month;
        private int minYear = 1900, maxYear = Calendar.getInstance().get(Calendar.YEAR) + 50;
        private int minMonth = Calendar.JANUARY, maxMonth = Calendar.DECEMBER;
        private String title;
        private OnMonthChangedListener monthChanged;
        private OnYearChangedListener yearChanged;

        /** The year and month (from 0) first shown. */
        public Builder(Context context, OnDateSetListener listener, int activatedYear, int activatedMonth) {
            this.context = context;
            this.dateSet = listener;
            this.year = activatedYear;
            this.month = activatedMonth;
        }

        public Builder setActivatedMonth(int month) {
            this.month = month;
            return this;
        }

        public Builder setActivatedYear(int year) {
            this.year = year;
            return this;
        }

        public Builder setMinYear(int year) {
            minYear = year;
            return this;
        }

        public Builder setMaxYear(int year) {
            maxYear = year;
            return this;
        }

        public Builder setMinMonth(int month) {
            minMonth = month;
            return this;
        }

        public Builder setMonthRange(int min, int max) {
            minMonth = min;
            maxMonth = max;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnMonthChangedListener(OnMonthChangedListener listener) {
            monthChanged = listener;
            return this;
        }

        public Builder setOnYearChangedListener(OnYearChangedListener listener) {
            yearChanged = listener;
            return this;
        }

        public MonthPickerDialog build() {
            return new MonthPickerDialog(this);
        }
    }
}
