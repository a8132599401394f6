// Stand-in for haibin CalendarView (com.haibin:calendarview): a month grid whose days can be selected and marked.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one month at a time that moves only through scrollToNext and scrollToCurrent, unlike the
 * library's CalendarView, which also pages between months by swipe.
 */
public class CalendarView extends FrameLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_BG = 0xFF3F8CF2;

    private final Calendar today = new Calendar();
    private final Map<Integer, Calendar> schemes = new HashMap<>();
    private final TextView[] cells = new TextView[42];
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private OnDateSelectedListener dateSelectedListener;
    private OnYearChangeListener yearChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        // The calendar's own attributes in attrs are only handed to FrameLayout and never read,
        // while the library's CalendarView takes its colours and sizes from them.
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();

        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.addView(row(context, WEEK, null));
        for (int r = 0; r < 6; r++) {
            grid.addView(row(context, new String[7], cells), r + 1);
        }
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        render();
    }

    private LinearLayout row(Context context, String[] texts, TextView[] keep) {
        LinearLayout row = new LinearLayout(context);
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 7; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setText(texts[i]);
            row.addView(cell, new LinearLayout.LayoutParams(0, height, 1));
            if (keep != null) {
                for (int k = 0; k < keep.length; k++) {
                    if (keep[k] == null) {
                        keep[k] = cell;
                        break;
                    }
                }
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object day = v.getTag();
                        if (day != null) {
                            select(day(shownYear, shownMonth, (Integer) day), true);
                        }
                    }
                });
            }
        }
        return row;
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    private void render() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int d = i - offset + 1;
            if (d < 1 || d > days) {
                cell.setText("");
                cell.setTag(null);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            Calendar c = day(shownYear, shownMonth, d);
            Calendar scheme = schemes.get(c.key());
            boolean isSelected = selected.key() == c.key();
            cell.setText(String.valueOf(d));
            cell.setTag(d);
            cell.setBackgroundColor(isSelected ? SELECTED_BG : Color.TRANSPARENT);
            // A marked day only gets its scheme colour as text colour and its scheme text is never
            // drawn; the library draws marks through its month view classes.
            cell.setTextColor(isSelected ? Color.WHITE : scheme != null ? scheme.getSchemeColor() : Color.BLACK);
        }
    }

    private void select(Calendar c, boolean isClick) {
        Calendar scheme = schemes.get(c.key());
        selected = scheme != null ? scheme : c;
        render();
        if (dateSelectedListener != null) {
            dateSelectedListener.onDateSelected(selected, isClick);
        }
    }

    private void showMonth(int year, int month, Calendar select) {
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        select(select, false);
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Shows the next month and selects its first day. */
    public void scrollToNext() {
        int year = shownMonth == 12 ? shownYear + 1 : shownYear;
        int month = shownMonth == 12 ? 1 : shownMonth + 1;
        showMonth(year, month, day(year, month, 1));
    }

    /** Shows the month of today and selects today. */
    public void scrollToCurrent() {
        showMonth(today.getYear(), today.getMonth(), today);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /** Marks these days (colour and text of each); replaces the earlier marks. */
    public void setSchemeDate(List<Calendar> marks) {
        schemes.clear();
        for (Calendar c : marks) {
            schemes.put(c.key(), c);
        }
        render();
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }
}
