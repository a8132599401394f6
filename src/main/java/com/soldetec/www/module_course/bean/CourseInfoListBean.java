/*
 * Parcelable outline group holding two titles and its list of CourseInfoChildData entries. A whole
 * group and its children can therefore pass through one Parcel.
 */
package com.soldetec.www.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 大纲中的一组（课时）及其章节
 */
public class CourseInfoListBean implements Parcelable {
    private String periods_title;
    private String title;
    private List<CourseInfoChildData> child;

    public String getPeriods_title() {
        return periods_title;
    }

    public String getTitle() {
        return title;
    }

    public List<CourseInfoChildData> getChild() {
        return child;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.periods_title);
        dest.writeString(this.title);
        // writeTypedList writes the list size, or -1 for a null list, then each child through its
        // own writeToParcel.
        dest.writeTypedList(this.child);
    }

    public CourseInfoListBean() {
    }

    protected CourseInfoListBean(Parcel in) {
        this.periods_title = in.readString();
        this.title = in.readString();
        // createTypedArrayList reads the size written above and rebuilds each child with
        // CourseInfoChildData.CREATOR. A list written as null comes back as null.
        this.child = in.createTypedArrayList(CourseInfoChildData.CREATOR);
    }

    public static final Creator<CourseInfoListBean> CREATOR = new Creator<CourseInfoListBean>() {
        @Override
        public CourseInfoListBean createFromParcel(Parcel source) {
            return new CourseInfoListBean(source);
        }

        @Override
        public CourseInfoListBean[] newArray(int size) {
            return new CourseInfoListBean[size];
        }
    };
}
