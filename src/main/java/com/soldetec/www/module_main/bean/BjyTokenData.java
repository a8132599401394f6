/*
 * Parcelable holder of five classroom strings with getters only; in the shown code fields are set
 * only by the Parcel constructor. writeToParcel and that constructor move the strings in one fixed
 * order, which lets an instance travel in an Intent or Bundle.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * chapter_info of getBjyVideoToken: type "1" is a classroom, sub_type tells live from playback
 * ("huifang"), room_id and token open a playback, student_code joins a live room.
 */
public class BjyTokenData implements Parcelable {
    private String type;
    private String sub_type;
    private String room_id;
    private String token;
    private String student_code;

    public String getType() {
        return type;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getToken() {
        return token;
    }

    public String getStudent_code() {
        return student_code;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor; a field added or moved in one place only
        // shifts every later value.
        dest.writeString(this.type);
        dest.writeString(this.sub_type);
        dest.writeString(this.room_id);
        dest.writeString(this.token);
        dest.writeString(this.student_code);
    }

    /**
     * Leaves every field null.
     */
    public BjyTokenData() {
    }

    protected BjyTokenData(Parcel in) {
        this.type = in.readString();
        this.sub_type = in.readString();
        this.room_id = in.readString();
        this.token = in.readString();
        this.student_code = in.readString();
    }

    /**
     * Used by the platform to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<BjyTokenData> CREATOR = new Creator<BjyTokenData>() {
        @Override
        public BjyTokenData createFromParcel(Parcel source) {
            return new BjyTokenData(source);
        }

        @Override
        public BjyTokenData[] newArray(int size) {
            return new BjyTokenData[size];
        }
    };
}
