/*
 * Holds one record summary: its time, number done, right count and accuracy as strings, plus a
 * list of RecordListData entries. It can travel inside a Parcel. writeToParcel and the Parcel
 * constructor must agree on field order, with the list last.
 */
package com.soldetec.www.module_testing.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecordStatusData implements Parcelable {
    private String time;
    private String do_num;
    private String right_count;
    private String accuracy;
    /**
     * Parcelled with writeTypedList, so RecordListData must itself be Parcelable and expose a
     * CREATOR.
     */
    private List<RecordListData> data;

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public List<RecordListData> getData() {
        return data;
    }

    public void setData(List<RecordListData> data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDo_num() {
        return do_num;
    }

    public void setDo_num(String do_num) {
        this.do_num = do_num;
    }

    public String getRight_count() {
        return right_count;
    }

    public void setRight_count(String right_count) {
        this.right_count = right_count;
    }


    public RecordStatusData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.do_num);
        dest.writeString(this.right_count);
        dest.writeString(this.accuracy);
        dest.writeTypedList(this.data);
    }

    protected RecordStatusData(Parcel in) {
        this.time = in.readString();
        this.do_num = in.readString();
        this.right_count = in.readString();
        this.accuracy = in.readString();
        // Uses RecordListData.CREATOR to rebuild each element into a new ArrayList.
        this.data = in.createTypedArrayList(RecordListData.CREATOR);
    }

    public static final Parcelable.Creator<RecordStatusData> CREATOR = new Parcelable.Creator<RecordStatusData>() {
        @Override
        public RecordStatusData createFromParcel(Parcel source) {
            return new RecordStatusData(source);
        }

        @Override
        public RecordStatusData[] newArray(int size) {
            return new RecordStatusData[size];
        }
    };
}
