// Stand-in for qqtheme AndroidPicker's DatePicker (cn.qqtheme.framework:WheelPicker): year/month/day wheels within a range.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

public class DatePicker extends ConfirmPicker {
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private int selectedYear = 1900, selectedMonth = 1, selectedDay = 1;
    private OnDatePickListener listener;
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels(LinearLayout row) {
        year = wheel(row);
        month = wheel(row);
        day = wheel(row);
        year.setMinValue(startYear);
        year.setMaxValue(endYear);
        year.setValue(selectedYear);
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(selectedMonth);
        day.setMinValue(1);
        day.setMaxValue(31);
        day.setValue(selectedDay);
        NumberPicker.OnValueChangeListener limits = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                applyLimits();
            }
        };
        year.setOnValueChangedListener(limits);
        month.setOnValueChangedListener(limits);
        applyLimits();
    }

    /** Months and days allowed for the chosen year and month within the range. */
    private void applyLimits() {
        int y = year.getValue();
        month.setMinValue(y == startYear ? startMonth : 1);
        month.setMaxValue(y == endYear ? endMonth : 12);
        int m = month.getValue();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        day.setMinValue(y == startYear && m == startMonth ? startDay : 1);
        day.setMaxValue(Math.min(c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH),
                y == endYear && m == endMonth ? endDay : 31));
    }

    @Override
    protected void onSubmit() {
        applyLimits();
        // Only a year-month-day listener is ever called; the library's DatePicker also has
        // year-month and month-day modes with their own listeners, which this stub does not offer.
        if (listener instanceof OnYearMonthDayPickListener) {
            ((OnYearMonthDayPickListener) listener).onDatePicked(String.valueOf(year.getValue()),
                    two(month.getValue()), two(day.getValue()));
        }
    }

    private static String two(int n) {
        return String.format(Locale.US, "%02d", n);
    }

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }
}
