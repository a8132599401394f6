/*
 * Holds one question record with its answer, submission, timing and score fields as strings, plus
 * knowledge, option and wd lists, and passes it between Android components through a Parcel. It
 * keeps id, is_sub, report_time_long and question_score, which the other question beans shown here
 * lack, and it has no knows_id. Values go out in writeToParcel and come back in the Parcel
 * constructor strictly by position, so the two methods must list fields in the same order. getNum
 * and setNum share ques_number with getQues_number and setQues_number.
 */
package com.soldetec.www.module_dotesting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldetec.www.common_dotest.bean.WdBean;

import java.util.List;

/**
 * 模考题目的bean
 *
 */
public class MkItemData implements Parcelable{

    /**
     * id is kept apart from ques_id; both are parcelled, and id is always the first value written
     * and read.
     */
    private String id;
    private String report_id;
    private String ques_id;
    private String user_answer;
    private String is_sub;
    /**
     * Kept as text like the other scalars, so any duration stored here is never converted to a
     * number by this class.
     */
    private String report_time_long;
    private String ques_difficulty;
    private String fallibility;
    private String personal_count;
    private String ques_type;
    private String ques_stem;
    private String right_answer;
    private String ques_analysis;
    private String question_score;
    private String is_collection;
    private String ques_number;
    private String correct_rate;
    private List<KnowsNameBean> knows_name;
    private List<QuesOptionBean> ques_option;
    private List<WdBean> wd;

    /**
     * The only primitive field: it defaults to 0 and travels through writeInt and readInt.
     */
    private int material_type;

    private String parent_stem;

    public String getParent_stem() {
        return parent_stem;
    }

    public void setParent_stem(String parent_stem) {
        this.parent_stem = parent_stem;
    }

    public int getMaterial_type() {
        return material_type;
    }

    public void setMaterial_type(int material_type) {
        this.material_type = material_type;
    }

    public String getQues_number() {
        return ques_number;
    }

    public void setQues_number(String ques_number) {
        this.ques_number = ques_number;
    }

    public List<WdBean> getWd() {
        return wd;
    }

    public void setWd(List<WdBean> wd) {
        this.wd = wd;
    }

    public List<QuesOptionBean> getQues_option() {
        return ques_option;
    }

    /**
     * getNum and setNum read and write ques_number, so a value set through setNum is what
     * getQues_number returns and what is written to the parcel.
     */
    public String getNum() {
        return ques_number;
    }

    public void setNum(String num) {
        this.ques_number = num;
    }

    public String getCorrect_rate() {
        return correct_rate;
    }

    public void setCorrect_rate(String correct_rate) {
        this.correct_rate = correct_rate;
    }

    public void setQues_option(List<QuesOptionBean> ques_option) {
        this.ques_option = ques_option;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getQues_id() {
        return ques_id;
    }

    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public String getIs_sub() {
        return is_sub;
    }

    public void setIs_sub(String is_sub) {
        this.is_sub = is_sub;
    }

    public String getReport_time_long() {
        return report_time_long;
    }

    public void setReport_time_long(String report_time_long) {
        this.report_time_long = report_time_long;
    }

    public String getQues_difficulty() {
        return ques_difficulty;
    }

    public void setQues_difficulty(String ques_difficulty) {
        this.ques_difficulty = ques_difficulty;
    }

    public String getFallibility() {
        return fallibility;
    }

    public void setFallibility(String fallibility) {
        this.fallibility = fallibility;
    }

    public String getPersonal_count() {
        return personal_count;
    }

    public void setPersonal_count(String personal_count) {
        this.personal_count = personal_count;
    }



    public List<KnowsNameBean> getKnows_name() {
        return knows_name;
    }

    public void setKnows_name(List<KnowsNameBean> knows_name) {
        this.knows_name = knows_name;
    }

    public String getQues_type() {
        return ques_type;
    }

    public void setQues_type(String ques_type) {
        this.ques_type = ques_type;
    }

    public String getQues_stem() {
        return ques_stem;
    }

    public void setQues_stem(String ques_stem) {
        this.ques_stem = ques_stem;
    }

    public String getRight_answer() {
        return right_answer;
    }

    public void setRight_answer(String right_answer) {
        this.right_answer = right_answer;
    }

    public String getQues_analysis() {
        return ques_analysis;
    }

    public void setQues_analysis(String ques_analysis) {
        this.ques_analysis = ques_analysis;
    }

    public String getQuestion_score() {
        return question_score;
    }

    public void setQuestion_score(String question_score) {
        this.question_score = question_score;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }



    public MkItemData() {
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.report_id);
        dest.writeString(this.ques_id);
        dest.writeString(this.user_answer);
        dest.writeString(this.is_sub);
        dest.writeString(this.report_time_long);
        dest.writeString(this.ques_type);
        dest.writeString(this.ques_stem);
        dest.writeString(this.right_answer);
        dest.writeString(this.ques_analysis);
        dest.writeString(this.question_score);
        dest.writeString(this.is_collection);
        dest.writeString(this.ques_difficulty);
        dest.writeString(this.fallibility);
        dest.writeString(this.personal_count);
        // knows_name is written before ques_number and ques_option after correct_rate. A null list
        // is written as length -1 and comes back as null, not as an empty list.
        dest.writeTypedList(this.knows_name);
        dest.writeString(this.ques_number);
        dest.writeString(this.correct_rate);
        dest.writeTypedList(this.ques_option);
        dest.writeTypedList(this.wd);
        dest.writeInt(this.material_type);
        dest.writeString(this.parent_stem);
    }

    /**
     * Mirrors writeToParcel line for line. For instance, the thirteenth readString fills
     * ques_difficulty because ques_difficulty was the thirteenth string written.
     */
    protected MkItemData(Parcel in) {
        this.id = in.readString();
        this.report_id = in.readString();
        this.ques_id = in.readString();
        this.user_answer = in.readString();
        this.is_sub = in.readString();
        this.report_time_long = in.readString();
        this.ques_type = in.readString();
        this.ques_stem = in.readString();
        this.right_answer = in.readString();
        this.ques_analysis = in.readString();
        this.question_score = in.readString();
        this.is_collection = in.readString();
        this.ques_difficulty = in.readString();
        this.fallibility = in.readString();
        this.personal_count = in.readString();
        // The nested lists are rebuilt through each element type's CREATOR, so those element
        // classes must keep their own write and read order aligned.
        this.knows_name = in.createTypedArrayList(KnowsNameBean.CREATOR);
        this.ques_number = in.readString();
        this.correct_rate = in.readString();
        this.ques_option = in.createTypedArrayList(QuesOptionBean.CREATOR);
        this.wd = in.createTypedArrayList(WdBean.CREATOR);
        this.material_type = in.readInt();
        this.parent_stem = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to unmarshal instances. newArray
     * returns an array of the given size with every slot null.
     */
    public static final Creator<MkItemData> CREATOR = new Creator<MkItemData>() {
        @Override
        public MkItemData createFromParcel(Parcel source) {
            return new MkItemData(source);
        }

        @Override
        public MkItemData[] newArray(int size) {
            return new MkItemData[size];
        }
    };
}
