/*
 * Parcelable bean of two strings with getters only, written and read in the order id, title.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One course classification: id is sent as the classify id, title is the tab text.
 */
public class CourseSelectClassData implements Parcelable {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor; reversing one side would put the title in id and
        // the id in title.
        dest.writeString(this.id);
        dest.writeString(this.title);
    }

    /**
     * Leaves both fields null.
     */
    public CourseSelectClassData() {
    }

    protected CourseSelectClassData(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
    }

    /**
     * Used by the platform to rebuild instances and arrays from a parcel.
     */
    public static final Creator<CourseSelectClassData> CREATOR = new Creator<CourseSelectClassData>() {
        @Override
        public CourseSelectClassData createFromParcel(Parcel source) {
            return new CourseSelectClassData(source);
        }

        @Override
        public CourseSelectClassData[] newArray(int size) {
            return new CourseSelectClassData[size];
        }
    };
}
