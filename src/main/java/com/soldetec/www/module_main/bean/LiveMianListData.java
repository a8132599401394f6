/*
 * Holds a LinkedHashMap from string keys to lists of LiveMainListBean, plus a separate list of
 * title strings; it is what the live view receives through SuccessData. The map is parceled
 * through Java serialization rather than as Parcelable, so every list and element inside it must
 * be Serializable.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.List;

public class LiveMianListData implements Parcelable {

    /**
     * LinkedHashMap keeps its keys in insertion order, and serialization preserves that order, so
     * iteration after a round trip follows the order in which the keys were put.
     */
    private LinkedHashMap<String, List<LiveMainListBean>> map;
    private List<String> titles;

    public LinkedHashMap<String, List<LiveMainListBean>> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<String, List<LiveMainListBean>> map) {
        this.map = map;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The map is written first and the titles second, and the constructor reads them in that
        // order; a null map or null titles both round-trip as null.
        dest.writeSerializable(this.map);
        dest.writeStringList(this.titles);
    }

    public LiveMianListData() {
    }

    protected LiveMianListData(Parcel in) {
        this.map = (LinkedHashMap<String, List<LiveMainListBean>>) in.readSerializable();
        this.titles = in.createStringArrayList();
    }

    public static final Parcelable.Creator<LiveMianListData> CREATOR = new Parcelable.Creator<LiveMianListData>() {
        @Override
        public LiveMianListData createFromParcel(Parcel source) {
            return new LiveMianListData(source);
        }

        @Override
        public LiveMianListData[] newArray(int size) {
            return new LiveMianListData[size];
        }
    };
}
