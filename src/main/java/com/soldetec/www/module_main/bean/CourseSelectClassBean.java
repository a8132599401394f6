/*
 * Carries the initial course-selection classifications as a list of CourseSelectClassData and
 * parcels it as a typed list.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseSelectClassBean implements Parcelable {

    private List<CourseSelectClassData> list;

    public List<CourseSelectClassData> getList() {
        return list;
    }

    public void setList(List<CourseSelectClassData> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CourseSelectClassBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList omits class names, so the constructor must read the list back with
        // CourseSelectClassData.CREATOR. A null list is written as count -1 and returns as null.
        dest.writeTypedList(this.list);
    }

    protected CourseSelectClassBean(Parcel in) {
        this.list = in.createTypedArrayList(CourseSelectClassData.CREATOR);
    }

    /**
     * Android finds this field by its exact name when it unparcels a CourseSelectClassBean.
     */
    public static final Parcelable.Creator<CourseSelectClassBean> CREATOR = new Parcelable.Creator<CourseSelectClassBean>() {
        @Override
        public CourseSelectClassBean createFromParcel(Parcel source) {
            return new CourseSelectClassBean(source);
        }

        @Override
        public CourseSelectClassBean[] newArray(int size) {
            return new CourseSelectClassBean[size];
        }
    };
}
