/*
 * Holds the reply of the room token request: a single BjyTokenData kept in chapter_info, which
 * getList and setList read and write. It is made Parcelable by nesting that object.
 */
package com.soldetec.www.module_course.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldetec.www.module_main.bean.BjyTokenData;

public class BjyTokenBean implements Parcelable {

    private BjyTokenData chapter_info;

    public BjyTokenData getList() {
        return chapter_info;
    }

    public void setList(BjyTokenData list) {
        this.chapter_info = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.chapter_info, flags);
    }

    public BjyTokenBean() {
    }

    protected BjyTokenBean(Parcel in) {
        // BjyTokenData's own class loader is passed so the nested parcelable can be rebuilt in
        // another context.
        this.chapter_info = in.readParcelable(BjyTokenData.class.getClassLoader());
    }

    public static final Parcelable.Creator<BjyTokenBean> CREATOR = new Parcelable.Creator<BjyTokenBean>() {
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
