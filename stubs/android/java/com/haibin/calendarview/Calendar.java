// Stand-in for haibin CalendarView's Calendar bean (com.haibin:calendarview): one day, with an optional scheme mark.
package com.haibin.calendarview;

public class Calendar {
    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    /**
     * Only stores the text; nothing reads it back, though the library's Calendar has getScheme.
     */
    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }
}
