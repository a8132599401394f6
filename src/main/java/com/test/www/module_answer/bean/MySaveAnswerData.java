/*
 * Parcelable holder of one answer entry together with the current user's like and save state, with
 * all twelve fields kept as strings. Only is_collection, praise_num and is_praise can change after
 * creation, through their setters, and the other fields stay as parsed or unparcelled.
 * writeToParcel and the Parcel constructor move the fields in one fixed order.
 */
package com.test.www.module_answer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Q&A entry of api/app/wdList and api/app/wdCollection, with the user's like and save state.
 * is_praise and is_collection are "1" or "0"; praise_num is the like count.
 */
public class MySaveAnswerData implements Parcelable {

    private String wd_id;
    private String user_avatar;
    private String user_name;
    private String created_at;
    private String problem;
    private String answer;
    private String t_avatar;
    private String name;
    private String updated_at;
    private String is_collection;
    private String praise_num;
    private String is_praise;

    public String getWd_id() {
        return wd_id;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getProblem() {
        return problem;
    }

    public String getAnswer() {
        return answer;
    }

    public String getT_avatar() {
        return t_avatar;
    }

    public String getName() {
        return name;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public String getPraise_num() {
        return praise_num;
    }

    /**
     * The like count is held as text. A caller that adjusts it must convert it to a number and
     * write the new value back as a string.
     */
    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(String is_praise) {
        this.is_praise = is_praise;
    }

    public MySaveAnswerData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twelve strings in a fixed order that the Parcel constructor reads back one for
        // one. Adding a field on one side only shifts every later value.
        dest.writeString(this.wd_id);
        dest.writeString(this.user_avatar);
        dest.writeString(this.user_name);
        dest.writeString(this.created_at);
        dest.writeString(this.problem);
        dest.writeString(this.answer);
        dest.writeString(this.t_avatar);
        dest.writeString(this.name);
        dest.writeString(this.updated_at);
        dest.writeString(this.is_collection);
        dest.writeString(this.praise_num);
        dest.writeString(this.is_praise);
    }

    /**
     * Null strings survive the round trip because writeString and readString carry null.
     */
    protected MySaveAnswerData(Parcel in) {
        this.wd_id = in.readString();
        this.user_avatar = in.readString();
        this.user_name = in.readString();
        this.created_at = in.readString();
        this.problem = in.readString();
        this.answer = in.readString();
        this.t_avatar = in.readString();
        this.name = in.readString();
        this.updated_at = in.readString();
        this.is_collection = in.readString();
        this.praise_num = in.readString();
        this.is_praise = in.readString();
    }

    /**
     * Android uses this to rebuild entries, singly or as arrays, from a Parcel.
     */
    public static final Parcelable.Creator<MySaveAnswerData> CREATOR = new Parcelable.Creator<MySaveAnswerData>() {
        @Override
        public MySaveAnswerData createFromParcel(Parcel source) {
            return new MySaveAnswerData(source);
        }

        @Override
        public MySaveAnswerData[] newArray(int size) {
            return new MySaveAnswerData[size];
        }
    };
}
