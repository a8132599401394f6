/*
 * Groups the courses of one year: a list of CourseItemListData plus the year string, parceled as a
 * typed list followed by the string.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseItemListBean implements Parcelable {
    private List<CourseItemListData> courseList;
    private String year;

    public List<CourseItemListData> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<CourseItemListData> courseList) {
        this.courseList = courseList;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CourseItemListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written before year, and the Parcel constructor reads them in the same
        // order. A null courseList is written as count -1 and reads back as null.
        dest.writeTypedList(this.courseList);
        dest.writeString(this.year);
    }

    protected CourseItemListBean(Parcel in) {
        // Elements are rebuilt with CourseItemListData.CREATOR because writeTypedList stores no
        // class names.
        this.courseList = in.createTypedArrayList(CourseItemListData.CREATOR);
        this.year = in.readString();
    }

    public static final Creator<CourseItemListBean> CREATOR = new Creator<CourseItemListBean>() {
        @Override
        public CourseItemListBean createFromParcel(Parcel source) {
            return new CourseItemListBean(source);
        }

        @Override
        public CourseItemListBean[] newArray(int size) {
            return new CourseItemListBean[size];
        }
    };
}
