/*
 * Wraps the single BjyTokenData returned for a chapter and makes it Parcelable by delegating to
 * BjyTokenData's own parceling.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BjyTokenBean implements Parcelable {
    private BjyTokenData chapter_info;

    /**
     * getList and setList read and write the single chapter_info field.
     */
    public BjyTokenData getList() {
        return chapter_info;
    }

    public void setList(BjyTokenData chapter_info) {
        this.chapter_info = chapter_info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the object's class name before its data, so readParcelable needs
        // a class loader that can find BjyTokenData. A null field is written as null and is read
        // back as null.
        dest.writeParcelable(this.chapter_info, flags);
    }

    public BjyTokenBean() {
    }

    protected BjyTokenBean(Parcel in) {
        this.chapter_info = in.readParcelable(BjyTokenData.class.getClassLoader());
    }

    public static final Creator<BjyTokenBean> CREATOR = new Creator<BjyTokenBean>() {
        @Override
        public BjyTokenBean createFromParcel(Parcel source) {
            return new BjyTokenBean(source);
        }

        @Override
        public BjyTokenBean[] newArray(int size) {
            return new BjyTokenBean[size];
        }
    };
}
