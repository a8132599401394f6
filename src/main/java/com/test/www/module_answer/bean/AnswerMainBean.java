/*
 * Holds a list of AnswerMainData and carries it across an Android Parcel. writeToParcel writes the
 * list as a typed list, and the Parcel constructor reads it back with AnswerMainData.CREATOR, so
 * the write and read steps must stay in the same order. CREATOR is what the platform calls to
 * rebuild instances.
 */
package com.test.www.module_answer.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AnswerMainBean implements Parcelable {

    private List<AnswerMainData> list;

    public List<AnswerMainData> getList() {
        return list;
    }

    public void setList(List<AnswerMainData> list) {
        this.list = list;
    }


    public AnswerMainBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a marker, so createTypedArrayList gives null back on the
        // reading side.
        dest.writeTypedList(this.list);
    }

    protected AnswerMainBean(Parcel in) {
        this.list = in.createTypedArrayList(AnswerMainData.CREATOR);
    }

    public static final Parcelable.Creator<AnswerMainBean> CREATOR = new Parcelable.Creator<AnswerMainBean>() {
        @Override
        public AnswerMainBean createFromParcel(Parcel source) {
            return new AnswerMainBean(source);
        }

        @Override
        public AnswerMainBean[] newArray(int size) {
            return new AnswerMainBean[size];
        }
    };
}
