/*
 * Holds one question's data as strings, plus wd, option and knowledge lists, and passes it between
 * Android components through a Parcel. It matches the other question beans shown here in most
 * fields but keeps its own parcel order, writing ques_option and knows_name last. Getters return
 * the stored references and setters keep the caller's objects, so no list is copied. writeToParcel
 * and the Parcel constructor must read and write the same fields in the same positions, since a
 * Parcel stores values without names.
 */
package com.soldetec.www.module_dotesting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldetec.www.common_dotest.bean.WdBean;

import java.util.List;

/**
 * 每日一题的bean
 *
 */
public class MrytQuesData implements Parcelable{

    /**
     * Scalar values other than material_type are kept as text and are never parsed or validated in
     * this class.
     */
    private String ques_id;
    private String ques_type;
    private String knows_id;
    private String ques_stem;
    private String ques_analysis;
    private String right_answer;
    private String report_id;
    private String is_collection;
    private String correct_rate;
    private String fallibility;
    private String personal_count;
    private String ques_number;
    private String ques_difficulty;

    private String user_answer;
    private List<WdBean> wd;

    /**
     * The only primitive field: it is 0 when unset and is parcelled with writeInt.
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

    public String getPersonal_count() {
        return personal_count;
    }

    public void setPersonal_count(String personal_count) {
        this.personal_count = personal_count;
    }

    public List<WdBean> getWd() {
        return wd;
    }

    public void setWd(List<WdBean> wd) {
        this.wd = wd;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public String getQues_difficulty() {
        return ques_difficulty;
    }

    public void setQues_difficulty(String ques_difficulty) {
        this.ques_difficulty = ques_difficulty;
    }

    public String getQues_number() {
        return ques_number;
    }

    public void setQues_number(String ques_number) {
        this.ques_number = ques_number;
    }

    /**
     * These lists are declared below the accessors but are still part of the parcel, written and
     * read as its final two values.
     */
    private List<QuesOptionBean> ques_option;
    private List<KnowsNameBean> knows_name;

    public List<QuesOptionBean> getQues_option() {
        return ques_option;
    }

    public void setQues_option(List<QuesOptionBean> ques_option) {
        this.ques_option = ques_option;
    }

    public List<KnowsNameBean> getKnows_name() {
        return knows_name;
    }

    public void setKnows_name(List<KnowsNameBean> knows_name) {
        this.knows_name = knows_name;
    }

    public String getQues_id() {
        return ques_id;
    }

    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
    }

    public String getQues_type() {
        return ques_type;
    }

    public void setQues_type(String ques_type) {
        this.ques_type = ques_type;
    }

    public String getKnows_id() {
        return knows_id;
    }

    public void setKnows_id(String knows_id) {
        this.knows_id = knows_id;
    }

    public String getQues_stem() {
        return ques_stem;
    }

    public void setQues_stem(String ques_stem) {
        this.ques_stem = ques_stem;
    }

    public String getQues_analysis() {
        return ques_analysis;
    }

    public void setQues_analysis(String ques_analysis) {
        this.ques_analysis = ques_analysis;
    }

    public String getRight_answer() {
        return right_answer;
    }

    public void setRight_answer(String right_answer) {
        this.right_answer = right_answer;
    }


    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public String getCorrect_rate() {
        return correct_rate;
    }

    public void setCorrect_rate(String correct_rate) {
        this.correct_rate = correct_rate;
    }

    public String getFallibility() {
        return fallibility;
    }

    public void setFallibility(String fallibility) {
        this.fallibility = fallibility;
    }

    /**
     * Alias for personal_count. getNumber_ques and getPersonal_count return the same value, and
     * either setter overwrites it for both.
     */
    public String getNumber_ques() {
        return personal_count;
    }

    public void setNumber_ques(String number_ques) {
        this.personal_count = number_ques;
    }

    public MrytQuesData() {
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
        dest.writeString(this.ques_id);
        dest.writeString(this.ques_type);
        dest.writeString(this.knows_id);
        dest.writeString(this.ques_stem);
        dest.writeString(this.ques_analysis);
        dest.writeString(this.right_answer);
        dest.writeString(this.report_id);
        dest.writeString(this.is_collection);
        dest.writeString(this.correct_rate);
        dest.writeString(this.fallibility);
        dest.writeString(this.personal_count);
        dest.writeString(this.ques_number);
        dest.writeString(this.ques_difficulty);
        dest.writeString(this.user_answer);
        dest.writeTypedList(this.wd);
        dest.writeInt(this.material_type);
        dest.writeString(this.parent_stem);
        // ques_option and knows_name come after parent_stem here, unlike in the other beans. A
        // null list is written as length -1 and read back as null.
        dest.writeTypedList(this.ques_option);
        dest.writeTypedList(this.knows_name);
    }

    /**
     * Reads in the same order writeToParcel wrote. For example, the fourteenth readString fills
     * user_answer because user_answer was the fourteenth string written.
     */
    protected MrytQuesData(Parcel in) {
        this.ques_id = in.readString();
        this.ques_type = in.readString();
        this.knows_id = in.readString();
        this.ques_stem = in.readString();
        this.ques_analysis = in.readString();
        this.right_answer = in.readString();
        this.report_id = in.readString();
        this.is_collection = in.readString();
        this.correct_rate = in.readString();
        this.fallibility = in.readString();
        this.personal_count = in.readString();
        this.ques_number = in.readString();
        this.ques_difficulty = in.readString();
        this.user_answer = in.readString();
        this.wd = in.createTypedArrayList(WdBean.CREATOR);
        this.material_type = in.readInt();
        this.parent_stem = in.readString();
        // The nested lists are rebuilt through their element types' CREATOR fields, which must
        // read each element the way it was written.
        this.ques_option = in.createTypedArrayList(QuesOptionBean.CREATOR);
        this.knows_name = in.createTypedArrayList(KnowsNameBean.CREATOR);
    }

    /**
     * Android locates this static field by the name CREATOR when unmarshalling. newArray only
     * allocates an array of the requested size whose slots are null.
     */
    public static final Creator<MrytQuesData> CREATOR =new Creator<MrytQuesData>() {
        @Override
        public MrytQuesData createFromParcel(Parcel source) {
            return new MrytQuesData(source);
        }

        @Override
        public MrytQuesData[] newArray(int size) {
            return new MrytQuesData[size];
        }
    };
}
