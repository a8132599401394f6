/*
 * Holds the plain string list returned by the recent-live endpoint and parcels it as a string
 * list.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveCourseBean implements Parcelable {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LiveCourseBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList writes a count and then each string, and createStringArrayList reads
        // them back in the same order. A null list round-trips as null.
        dest.writeStringList(this.list);
    }

    protected LiveCourseBean(Parcel in) {
        this.list = in.createStringArrayList();
    }

    public static final Creator<LiveCourseBean> CREATOR = new Creator<LiveCourseBean>() {
        @Override
        public LiveCourseBean createFromParcel(Parcel source) {
            return new LiveCourseBean(source);
        }

        @Override
        public LiveCourseBean[] newArray(int size) {
            return new LiveCourseBean[size];
        }
    };
}
