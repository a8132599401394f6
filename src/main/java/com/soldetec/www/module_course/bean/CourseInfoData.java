/*
 * Plain course record holding the id, title, type, cover, class id, price, state, creation time,
 * chapter count, teacher ids and details text, with a getter and setter for each. It can be sent
 * in a Parcel, for example inside CourseInfoBean. writeToParcel and the Parcel constructor must
 * handle the eleven fields in exactly the same order, since a Parcel holds values by position and
 * not by name.
 */
package com.soldetec.www.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CourseInfoData implements Parcelable {

    private int id;
    private String title;
    private int course_type;
    private String course_cover;
    private int course_classify_id;
    /**
     * Price is kept as a whole int, with no fraction part.
     */
    private int price;
    private int states;
    private String created_at;
    private int chapter_count;
    /**
     * Teacher ids are kept as one String rather than a list, so any splitting is left to the
     * caller.
     */
    private String teacher_ids;
    private String course_details;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public int getCourse_classify_id() {
        return course_classify_id;
    }

    public void setCourse_classify_id(int course_classify_id) {
        this.course_classify_id = course_classify_id;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        this.states = states;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getChapter_count() {
        return chapter_count;
    }

    public void setChapter_count(int chapter_count) {
        this.chapter_count = chapter_count;
    }

    public String getTeacher_ids() {
        return teacher_ids;
    }

    public void setTeacher_ids(String teacher_ids) {
        this.teacher_ids = teacher_ids;
    }

    public String getCourse_details() {
        return course_details;
    }

    public void setCourse_details(String course_details) {
        this.course_details = course_details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: id, title, course_type, course_cover, course_classify_id, price, states,
        // created_at, chapter_count, teacher_ids, course_details. An added field has to go into
        // the same slot here and in the constructor.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.course_type);
        dest.writeString(this.course_cover);
        dest.writeInt(this.course_classify_id);
        dest.writeInt(this.price);
        dest.writeInt(this.states);
        dest.writeString(this.created_at);
        dest.writeInt(this.chapter_count);
        dest.writeString(this.teacher_ids);
        dest.writeString(this.course_details);
    }

    public CourseInfoData() {
    }

    /**
     * Reads in exactly the write order. If one read were dropped, for example title, every later
     * value would shift and course_type would receive title's bytes.
     */
    protected CourseInfoData(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.course_type = in.readInt();
        this.course_cover = in.readString();
        this.course_classify_id = in.readInt();
        this.price = in.readInt();
        this.states = in.readInt();
        this.created_at = in.readString();
        this.chapter_count = in.readInt();
        this.teacher_ids = in.readString();
        this.course_details = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays when a CourseInfoData is
     * unparcelled.
     */
    public static final Parcelable.Creator<CourseInfoData> CREATOR = new Parcelable.Creator<CourseInfoData>() {
        @Override
        public CourseInfoData createFromParcel(Parcel source) {
            return new CourseInfoData(source);
        }

        @Override
        public CourseInfoData[] newArray(int size) {
            return new CourseInfoData[size];
        }
    };
}
