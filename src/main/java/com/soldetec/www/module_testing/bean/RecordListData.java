/*
 * Parcelable record of one practice attempt with five string fields, moved through a parcel in a
 * fixed order. Its only constructor takes a Parcel and is protected, so other classes obtain
 * instances through CREATOR or by reflection.
 */
package com.soldetec.www.module_testing.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一条做题记录，is_sub为"1"表示已交卷
 */
public class RecordListData implements Parcelable {
    private String id;
    private String name;
    /**
     * The counts stay strings; parsing them, e.g. with Integer.parseInt, throws on non-numeric
     * text.
     */
    private String ques_count;
    private String not_count;
    private String is_sub;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQues_count() {
        return ques_count;
    }

    public String getNot_count() {
        return not_count;
    }

    public String getIs_sub() {
        return is_sub;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror the Parcel constructor; swapping ques_count and not_count here only
        // would silently swap the two counts after unparceling.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.ques_count);
        dest.writeString(this.not_count);
        dest.writeString(this.is_sub);
    }

    protected RecordListData(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.ques_count = in.readString();
        this.not_count = in.readString();
        this.is_sub = in.readString();
    }

    /**
     * Used by the platform to rebuild instances and arrays from a parcel.
     */
    public static final Creator<RecordListData> CREATOR = new Creator<RecordListData>() {
        @Override
        public RecordListData createFromParcel(Parcel source) {
            return new RecordListData(source);
        }

        @Override
        public RecordListData[] newArray(int size) {
            return new RecordListData[size];
        }
    };
}
