package com.soldetec.www.module_main.bean;

import android.os.Parcel;

import com.soldetec.www.module_testing.bean.ClassIfBean;

/**
 * One subject of the classification list: module_testing's ClassIfBean under the name that
 * ClassflyListBean's list uses, with a CREATOR of its own type.
 */
public class ClassflyListData extends ClassIfBean {

    public ClassflyListData() {
    }

    protected ClassflyListData(Parcel in) {
        super(in);
    }

    public static final Creator<ClassflyListData> CREATOR = new Creator<ClassflyListData>() {
        @Override
        public ClassflyListData createFromParcel(Parcel source) {
            return new ClassflyListData(source);
        }

        @Override
        public ClassflyListData[] newArray(int size) {
            return new ClassflyListData[size];
        }
    };
}
