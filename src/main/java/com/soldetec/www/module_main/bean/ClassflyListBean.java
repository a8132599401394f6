/*
 * Carries the list of entries returned by the first-level tag endpoint and parcels it as a typed
 * list of ClassflyListData.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ClassflyListBean implements Parcelable {
    private List<ClassflyListData> list;

    public List<ClassflyListData> getList() {
        return list;
    }

    public void setList(List<ClassflyListData> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ClassflyListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores a count and then each element, with no class names, so reading
        // must go through ClassflyListData.CREATOR. A null list is written as count -1 and comes
        // back as null.
        dest.writeTypedList(this.list);
    }

    protected ClassflyListBean(Parcel in) {
        this.list = in.createTypedArrayList(ClassflyListData.CREATOR);
    }

    public static final Creator<ClassflyListBean> CREATOR = new Creator<ClassflyListBean>() {
        @Override
        public ClassflyListBean createFromParcel(Parcel source) {
            return new ClassflyListBean(source);
        }

        @Override
        public ClassflyListBean[] newArray(int size) {
            return new ClassflyListBean[size];
        }
    };
}
