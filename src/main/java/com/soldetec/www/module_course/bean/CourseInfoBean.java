/*
 * Holds the course detail reply: a CourseInfoData summary plus the outline list of
 * CourseInfoListBean groups, the kind of list OutLineAdapter displays. Both parts travel through a
 * Parcel.
 */
package com.soldetec.www.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseInfoBean implements Parcelable {

    private CourseInfoData info;
    private List<CourseInfoListBean> list;

    public CourseInfoData getInfo() {
        return info;
    }

    public void setInfo(CourseInfoData info) {
        this.info = info;
    }

    public List<CourseInfoListBean> getList() {
        return list;
    }

    public void setList(List<CourseInfoListBean> list) {
        this.list = list;
    }


    public CourseInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written before info, and the Parcel constructor reads them back in that same
        // order. Changing one side without the other would mix up the two reads.
        dest.writeTypedList(this.list);
        dest.writeParcelable(this.info, flags);
    }

    protected CourseInfoBean(Parcel in) {
        // A null list written by writeTypedList is read back as null here.
        this.list = in.createTypedArrayList(CourseInfoListBean.CREATOR);
        this.info = in.readParcelable(CourseInfoData.class.getClassLoader());
    }

    public static final Parcelable.Creator<CourseInfoBean> CREATOR = new Parcelable.Creator<CourseInfoBean>() {
        @Override
        public CourseInfoBean createFromParcel(Parcel source) {
            return new CourseInfoBean(source);
        }

        @Override
        public CourseInfoBean[] newArray(int size) {
            return new CourseInfoBean[size];
        }
    };
}
