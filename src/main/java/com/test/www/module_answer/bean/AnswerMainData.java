/*
 * Parcelable holder of one answer entry, so it can travel in an Intent or a Bundle between
 * screens. All seven fields are strings. writeToParcel writes them, and the Parcel constructor
 * reads them back in the same order. CREATOR is what Android calls to rebuild single instances and
 * arrays.
 */
package com.test.www.module_answer.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Q&A entry of api/app/wdMe: the user's question and the teacher's reply.
 */
public class AnswerMainData implements Parcelable {

    private String created_at;
    private String problem;
    private String user_avatar;
    private String user_name;
    private String updated_at;
    private String answer;
    private String ques_id;

    public String getCreated_at() {
        return created_at;
    }

    public String getProblem() {
        return problem;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQues_id() {
        return ques_id;
    }

    public AnswerMainData() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the content holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in the Parcel constructor one for one. A field
        // added on only one side puts every later value into the wrong field.
        dest.writeString(this.created_at);
        dest.writeString(this.problem);
        dest.writeString(this.user_avatar);
        dest.writeString(this.user_name);
        dest.writeString(this.updated_at);
        dest.writeString(this.answer);
        dest.writeString(this.ques_id);
    }

    protected AnswerMainData(Parcel in) {
        this.created_at = in.readString();
        this.problem = in.readString();
        this.user_avatar = in.readString();
        this.user_name = in.readString();
        this.updated_at = in.readString();
        this.answer = in.readString();
        this.ques_id = in.readString();
    }

    public static final Parcelable.Creator<AnswerMainData> CREATOR = new Parcelable.Creator<AnswerMainData>() {
        @Override
        public AnswerMainData createFromParcel(Parcel source) {
            return new AnswerMainData(source);
        }

        @Override
        public AnswerMainData[] newArray(int size) {
            return new AnswerMainData[size];
        }
    };
}
