/*
 * Formats the current time with a pattern the caller supplies, and splits a yyyy-MM-dd string into
 * year, month and day through one shared parse step. A single instance is handed out, but each
 * call builds its own formatter.
 */
package com.wb.baselib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Today as text, and the year / month (1-12) / day of a "yyyy-MM-dd" date. */
public class TimeUtils {
    private static final TimeUtils INSTANCE = new TimeUtils();

    public static TimeUtils newInsantce() {
        return INSTANCE;
    }

    public String getNewTime(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    private Calendar parse(String date) throws ParseException {
        Calendar c = Calendar.getInstance();
        c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
        return c;
    }

    public int getYearStrBy(String date) throws ParseException {
        return parse(date).get(Calendar.YEAR);
    }

    public int getMouthStrBy(String date) throws ParseException {
        // Calendar counts months from 0, so 2018-03-05 has MONTH 2 and this returns 3.
        return parse(date).get(Calendar.MONTH) + 1;
    }

    public int getDayStrBy(String date) throws ParseException {
        return parse(date).get(Calendar.DAY_OF_MONTH);
    }
}
