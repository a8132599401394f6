/*
 * Parcelable wrapper for a single knowledge-point name, written and read as one string.
 */
package com.soldetec.www.module_dotesting.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 知识点
 */
public class KnowsNameBean implements Parcelable {
    private String name;

    public String getName() { return name; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so a missing name is written as null and read back as
        // null.
        dest.writeString(this.name);
    }

    protected KnowsNameBean(Parcel in) {
        this.name = in.readString();
    }

    public static final Creator<KnowsNameBean> CREATOR = new Creator<KnowsNameBean>() {
        @Override
        public KnowsNameBean createFromParcel(Parcel source) { return new KnowsNameBean(source); }

        @Override
        public KnowsNameBean[] newArray(int size) { return new KnowsNameBean[size]; }
    };
}
