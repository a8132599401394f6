/*
 * Pairs a days string with the LiveMainListBean courses listed under it, and serves as the element
 * type of LiveMainBean's list.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveMainData implements Parcelable {
    private String days;
    private List<LiveMainListBean> courseList;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public List<LiveMainListBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<LiveMainListBean> courseList) {
        this.courseList = courseList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LiveMainData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // days is written before the course list and read back in the same order. The courses are
        // rebuilt with LiveMainListBean.CREATOR because writeTypedList stores no class names, and
        // a null list round-trips as null.
        dest.writeString(this.days);
        dest.writeTypedList(this.courseList);
    }

    protected LiveMainData(Parcel in) {
        this.days = in.readString();
        this.courseList = in.createTypedArrayList(LiveMainListBean.CREATOR);
    }

    public static final Creator<LiveMainData> CREATOR = new Creator<LiveMainData>() {
        @Override
        public LiveMainData createFromParcel(Parcel source) {
            return new LiveMainData(source);
        }

        @Override
        public LiveMainData[] newArray(int size) {
            return new LiveMainData[size];
        }
    };
}
