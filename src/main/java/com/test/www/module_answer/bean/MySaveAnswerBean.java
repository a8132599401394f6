/*
 * Holds a list of MySaveAnswerData and carries it across an Android Parcel. writeToParcel writes
 * the list as a typed list, and the protected constructor reads it back with
 * MySaveAnswerData.CREATOR, so any field added later must be written and read in the same order.
 * CREATOR is the platform's entry point for rebuilding instances.
 */
package com.test.www.module_answer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MySaveAnswerBean implements Parcelable {

    private List<MySaveAnswerData> list;

    public List<MySaveAnswerData> getList() {
        return list;
    }

    public void setList(List<MySaveAnswerData> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }


    public MySaveAnswerBean() {
    }

    protected MySaveAnswerBean(Parcel in) {
        this.list = in.createTypedArrayList(MySaveAnswerData.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MySaveAnswerBean> CREATOR = new Parcelable.Creator<MySaveAnswerBean>() {

        @Override
        public MySaveAnswerBean createFromParcel(Parcel source) {
            return new MySaveAnswerBean(source);
        }



        @Override
        public MySaveAnswerBean[] newArray(int size) {
            return new MySaveAnswerBean[size];
        }
    };
}
