/*
 * Holds one reply shown under a question and can travel through a Parcel. writeToParcel and the
 * Parcel constructor must write and read user_name and answer in the same order, or the fields
 * swap.
 */
package com.soldetec.www.common_dotest.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 试题下的问答：回答人与回答内容
 */
public class WdBean implements Parcelable {
    private String user_name;
    private String answer;

    public String getUser_name() { return user_name; }

    public String getAnswer() { return answer; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in WdBean(Parcel).
        dest.writeString(this.user_name);
        dest.writeString(this.answer);
    }

    protected WdBean(Parcel in) {
        this.user_name = in.readString();
        this.answer = in.readString();
    }

    /**
     * Android uses this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<WdBean> CREATOR = new Creator<WdBean>() {
        @Override
        public WdBean createFromParcel(Parcel source) { return new WdBean(source); }

        @Override
        public WdBean[] newArray(int size) { return new WdBean[size]; }
    };
}
