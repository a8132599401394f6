/*
 * Holds one classification section: its id, name, parent id, grade, question count, accuracy text
 * and a purchase flag. It can travel inside a Parcel. The setters and three overloaded
 * constructors fill it. writeToParcel and the Parcel constructor must keep the same field order
 * for a copy to come back intact.
 */
package com.soldetec.www.module_testing.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ClassIfBean  implements Parcelable{
    private String classify_id;
    private String name;
    private String parent_id;
    private String classify_grade;
    private String count;
    private String right_count;
    /**
     * Read through isUser_is_buy as an int; SectionListAdapter treats 0 as not purchased and any
     * other value as purchased.
     */
    private int user_is_buy;
    public int isUser_is_buy() {
        return user_is_buy;
    }

    public void setUser_is_buy(int user_is_buy) {
        this.user_is_buy = user_is_buy;
    }

    /**
     * Kept as text such as "85.5%"; SectionListAdapter strips the percent sign and parses the rest
     * as a double.
     */
    public String getRight_count() {
        return right_count;
    }

    public void setRight_count(String right_count) {
        this.right_count = right_count;
    }

    /**
     * Any field a constructor does not take stays null, and user_is_buy stays 0.
     */
    public ClassIfBean(String classify_id, String name, String count) {
        this.classify_id = classify_id;
        this.name = name;
        this.count = count;
    }


    public ClassIfBean(String classify_id, String name, String count, String right_count) {
        this.classify_id = classify_id;
        this.name = name;
        this.count = count;
        this.right_count = right_count;
    }

    public ClassIfBean(String classify_id, String name, String count, String right_count, int user_is_buy) {
        this.classify_id = classify_id;
        this.name = name;
        this.count = count;
        this.right_count = right_count;
        this.user_is_buy = user_is_buy;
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

    /**
     * Leaves every field null or 0, to be filled through the setters.
     */
    public ClassIfBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six string fields in a fixed order. The Parcel constructor reads them back in exactly
     * this order, so adding or moving a field means changing both methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classify_id);
        dest.writeString(this.name);
        dest.writeString(this.parent_id);
        dest.writeString(this.classify_grade);
        dest.writeString(this.count);
        dest.writeString(this.right_count);
    }

    protected ClassIfBean(Parcel in) {
        this.classify_id = in.readString();
        this.name = in.readString();
        this.parent_id = in.readString();
        this.classify_grade = in.readString();
        this.count = in.readString();
        this.right_count = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor and allocate
     * typed arrays of them.
     */
    public static final Parcelable.Creator<ClassIfBean> CREATOR = new Parcelable.Creator<ClassIfBean>() {
        @Override
        public ClassIfBean createFromParcel(Parcel source) {
            return new ClassIfBean(source);
        }

        @Override
        public ClassIfBean[] newArray(int size) {
            return new ClassIfBean[size];
        }
    };
}
