/*
 * Parcelable holder for one outline entry: its id, four titles and play_type, all as strings. The
 * same type is handed to VideoStatusCall and carried through CourseOutTokenPresenter's token
 * request. Values are written and read by position, so writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.soldetec.www.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 大纲中的一节（章节）：id为章节id，play_type 1未开始 2进行中 3回放 4已停播
 */
public class CourseInfoChildData implements Parcelable {
    private String id;
    private String basis_title;
    private String periods_title;
    private String classify_title;
    private String chapter_title;
    private String play_type;

    public String getId() {
        return id;
    }

    public String getBasis_title() {
        return basis_title;
    }

    public String getPeriods_title() {
        return periods_title;
    }

    public String getClassify_title() {
        return classify_title;
    }

    public String getChapter_title() {
        return chapter_title;
    }

    /**
     * Returns the raw code as a string, so compare it as text such as "3", not as an int.
     */
    public String getPlay_type() {
        return play_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, basis_title, periods_title, classify_title, chapter_title, play_type.
        // The Parcel constructor reads back in this same order.
        dest.writeString(this.id);
        dest.writeString(this.basis_title);
        dest.writeString(this.periods_title);
        dest.writeString(this.classify_title);
        dest.writeString(this.chapter_title);
        dest.writeString(this.play_type);
    }

    public CourseInfoChildData() {
    }

    /**
     * All six fields are strings, so reading out of step with writeToParcel would put values in
     * the wrong fields without any error.
     */
    protected CourseInfoChildData(Parcel in) {
        this.id = in.readString();
        this.basis_title = in.readString();
        this.periods_title = in.readString();
        this.classify_title = in.readString();
        this.chapter_title = in.readString();
        this.play_type = in.readString();
    }

    public static final Creator<CourseInfoChildData> CREATOR = new Creator<CourseInfoChildData>() {
        @Override
        public CourseInfoChildData createFromParcel(Parcel source) {
            return new CourseInfoChildData(source);
        }

        @Override
        public CourseInfoChildData[] newArray(int size) {
            return new CourseInfoChildData[size];
        }
    };
}
