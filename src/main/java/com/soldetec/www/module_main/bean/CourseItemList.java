/*
 * Holds the page of course groups returned by the paged course-list endpoint and parcels it with
 * the untyped list methods.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CourseItemList implements Parcelable {
    private List<CourseItemListBean> list;

    public List<CourseItemListBean> getList() {
        return list;
    }

    public void setList(List<CourseItemListBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CourseItemList() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList tags each element with its type and class. That costs more space than
        // writeTypedList, but it lets readList rebuild the elements using only a class loader.
        dest.writeList(this.list);
    }

    protected CourseItemList(Parcel in) {
        // readList appends into an existing list, so the list is created first. A null list is
        // written as -1 and reads back as this empty list rather than as null.
        this.list = new ArrayList<CourseItemListBean>();
        in.readList(this.list, CourseItemListBean.class.getClassLoader());
    }

    public static final Creator<CourseItemList> CREATOR = new Creator<CourseItemList>() {
        @Override
        public CourseItemList createFromParcel(Parcel source) {
            return new CourseItemList(source);
        }

        @Override
        public CourseItemList[] newArray(int size) {
            return new CourseItemList[size];
        }
    };
}
