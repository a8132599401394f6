/*
 * Describes one classification entry: an id, name, parent, grade and two counters, all kept as
 * strings. Instances are built either through the constructors or field by field through the
 * setters. They travel between components through a Parcel using a fixed six-string layout.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassflyListData implements Parcelable {

    private String classify_id;
    private String name;
    private String parent_id;
    private String classify_grade;
    /**
     * count and right_count are strings, so any arithmetic on them needs parsing by the caller.
     */
    private String count;
    private String right_count;

    public String getRight_count() {
        return right_count;
    }

    public void setRight_count(String right_count) {
        this.right_count = right_count;
    }

    /**
     * Leaves parent_id, classify_grade and right_count null. writeToParcel accepts null strings,
     * so objects built this way still parcel correctly.
     */
    public ClassflyListData(String classify_id, String name, String count) {
        this.classify_id = classify_id;
        this.name = name;
        this.count = count;
    }
    /**
     * Same as the three-argument constructor but also sets right_count; parent_id and
     * classify_grade stay null.
     */
    public ClassflyListData(String classify_id, String name, String count,String right_count) {
        this.classify_id = classify_id;
        this.name = name;
        this.count = count;
        this.right_count = right_count;
    }

    public String getClassify_id() {
        return classify_id;
    }

    public void setClassify_id(String classify_id) {
        this.classify_id = classify_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getClassify_grade() {
        return classify_grade;
    }

    public void setClassify_grade(String classify_grade) {
        this.classify_grade = classify_grade;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ClassflyListData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classify_id);
        dest.writeString(this.name);
        dest.writeString(this.parent_id);
        dest.writeString(this.classify_grade);
        dest.writeString(this.count);
        dest.writeString(this.right_count);
    }

    protected ClassflyListData(Parcel in) {
        this.classify_id = in.readString();
        this.name = in.readString();
        this.parent_id = in.readString();
        this.classify_grade = in.readString();
        this.count = in.readString();
        this.right_count = in.readString();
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
