/*
 * Parcelable bean of three strings with getters only, moved through a parcel in the fixed order
 * id, title, course_cover.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One course of a year group in the course list; id is what the detail screen takes as course_id.
 */
public class CourseItemListData implements Parcelable {
    private String id;
    private String title;
    private String course_cover;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the Parcel constructor's read order; swapping two writes here only would
        // swap those values after unparceling.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.course_cover);
    }

    /**
     * Leaves all three fields null.
     */
    public CourseItemListData() {
    }

    protected CourseItemListData(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.course_cover = in.readString();
    }

    /**
     * Used by the platform to rebuild instances and arrays from a parcel.
     */
    public static final Creator<CourseItemListData> CREATOR = new Creator<CourseItemListData>() {
        @Override
        public CourseItemListData createFromParcel(Parcel source) {
            return new CourseItemListData(source);
        }

        @Override
        public CourseItemListData[] newArray(int size) {
            return new CourseItemListData[size];
        }
    };
}
