/*
 * Describes one live course entry: chapter, record and video ids, a title, access flags, a trial
 * time, start and end values and a cover, all kept as strings. It supports two independent
 * transport paths: its own ten-field Parcel layout, and Java serialization when it sits inside
 * another object's serialized data.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Serializable is needed because LiveMianListData sends its map through Parcel.writeSerializable,
 * which serializes every element in the lists. Without it, that call fails with a RuntimeException
 * wrapping the serialization error.
 */
public class LiveMainListBean implements Parcelable, Serializable {

    /**
     * Every field is a String, including the flags and the times, so comparisons or arithmetic on
     * them need parsing by the caller.
     */
    private String chapter_id;
    private String id;
    private String video_id;
    private String title;
    private String is_vip_class;
    private String is_try_see;
    private String try_see_time;
    private String start_play;
    private String end_play;
    private String course_cover;

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getCourse_cover() {
        return course_cover;
    }

    public void setCourse_cover(String course_cover) {
        this.course_cover = course_cover;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIs_vip_class() {
        return is_vip_class;
    }

    public void setIs_vip_class(String is_vip_class) {
        this.is_vip_class = is_vip_class;
    }

    public String getIs_try_see() {
        return is_try_see;
    }

    public void setIs_try_see(String is_try_see) {
        this.is_try_see = is_try_see;
    }

    public String getTry_see_time() {
        return try_see_time;
    }

    public void setTry_see_time(String try_see_time) {
        this.try_see_time = try_see_time;
    }

    public String getStart_play() {
        return start_play;
    }

    public void setStart_play(String start_play) {
        this.start_play = start_play;
    }

    public String getEnd_play() {
        return end_play;
    }

    public void setEnd_play(String end_play) {
        this.end_play = end_play;
    }

    public LiveMainListBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.chapter_id);
        dest.writeString(this.id);
        dest.writeString(this.video_id);
        dest.writeString(this.title);
        dest.writeString(this.is_vip_class);
        dest.writeString(this.is_try_see);
        dest.writeString(this.try_see_time);
        dest.writeString(this.start_play);
        dest.writeString(this.end_play);
        dest.writeString(this.course_cover);
    }

    protected LiveMainListBean(Parcel in) {
        this.chapter_id = in.readString();
        this.id = in.readString();
        this.video_id = in.readString();
        this.title = in.readString();
        this.is_vip_class = in.readString();
        this.is_try_see = in.readString();
        this.try_see_time = in.readString();
        this.start_play = in.readString();
        this.end_play = in.readString();
        this.course_cover = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * LiveMainData uses this through createTypedArrayList to rebuild each course entry.
     */
    public static final Creator<LiveMainListBean> CREATOR = new Creator<LiveMainListBean>() {
        @Override
        public LiveMainListBean createFromParcel(Parcel in) {
            return new LiveMainListBean(in);
        }

        @Override
        public LiveMainListBean[] newArray(int size) {
            return new LiveMainListBean[size];
        }
    };
}
