/*
 * Wraps the list returned by the live-list endpoint, where each entry is a LiveMainData with a
 * days string and its course list; the list is parceled as a typed list.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LiveMainBean implements Parcelable {
    private List<LiveMainData> list;

    public List<LiveMainData> getList() {
        return list;
    }

    public void setList(List<LiveMainData> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as count -1 and reads back as null. Reading relies on
        // LiveMainData.CREATOR because no class names are stored.
        dest.writeTypedList(this.list);
    }

    public LiveMainBean() {
    }

    protected LiveMainBean(Parcel in) {
        this.list = in.createTypedArrayList(LiveMainData.CREATOR);
    }

    public static final Creator<LiveMainBean> CREATOR = new Creator<LiveMainBean>() {
        @Override
        public LiveMainBean createFromParcel(Parcel source) {
            return new LiveMainBean(source);
        }

        @Override
        public LiveMainBean[] newArray(int size) {
            return new LiveMainBean[size];
        }
    };
}
