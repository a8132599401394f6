/*
 * Holds one record of String, int and list fields behind plain getters and setters, and makes it
 * Parcelable so instances can travel through Android Parcels such as Intent extras or Bundles.
 * writeToParcel flattens every field in one fixed sequence. The protected Parcel constructor,
 * reached through CREATOR, reads the fields back in that same sequence. The three list fields are
 * written as typed lists, so KnowsNameBean, QuesOptionBean and WdBean must each be Parcelable with
 * their own CREATOR. No field is derived or checked; every value is stored and returned exactly as
 * given.
 */
package com.soldetec.www.module_dotesting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldetec.www.common_dotest.bean.WdBean;

import java.util.List;

/**
 * Apart from is_collection and material_type, every scalar field is a String, so any value a
 * caller wants to treat as a number has to be parsed by that caller.
 */
public class ZjlxData implements Parcelable {

    private String id;
    private String knows_id;
    private String classify_id;
    private String parent_id;
    private String ques_type;
    private String ques_stem;
    private String ques_stem_text;
    private String right_answer;
    private String ques_analysis;
    private String ques_difficulty;
    private String sort;
    private String states;
    private String deleted_at;
    private String created_id;
    private String created_at;
    private String updated_id;
    private String updated_at;
    private String ques_id;
    private String report_id;
    private String user_answer;
    private String ques_score;
    private String is_right;
    private String is_sub;
    private String report_info_id;
    private String ques_number;
    private String knows_skilled_rate;
    private String ques_stem_count;
    private String personal_count;
    private List<KnowsNameBean> knows_name;
    private List<QuesOptionBean> ques_option;
    /**
     * is_collection is an int, unlike is_right and is_sub, which are Strings; it stays 0 until it
     * is set or read from a Parcel.
     */
    private int is_collection;
    private String fallibility;
    private String correct_rate;
    private String ques_time;
    private List<WdBean> wd;

    /**
     * material_type and parent_stem are the last two values in the Parcel layout, written and read
     * after wd.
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

    public List<WdBean> getWd() {
        return wd;
    }

    public void setWd(List<WdBean> wd) {
        this.wd = wd;
    }

    public String getQues_time() {
        return ques_time;
    }

    public void setQues_time(String ques_time) {
        this.ques_time = ques_time;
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

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }

    /**
     * The list getters return the stored list itself rather than a copy, so a caller that edits
     * the returned list also changes this object.
     */
    public List<KnowsNameBean> getKnows_name() {
        return knows_name;
    }

    public void setKnows_name(List<KnowsNameBean> knows_name) {
        this.knows_name = knows_name;
    }

    public List<QuesOptionBean> getQues_option() {
        return ques_option;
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

    public String getKnows_id() {
        return knows_id;
    }

    public void setKnows_id(String knows_id) {
        this.knows_id = knows_id;
    }

    public String getClassify_id() {
        return classify_id;
    }

    public void setClassify_id(String classify_id) {
        this.classify_id = classify_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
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

    public String getQues_stem_text() {
        return ques_stem_text;
    }

    public void setQues_stem_text(String ques_stem_text) {
        this.ques_stem_text = ques_stem_text;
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

    public String getQues_difficulty() {
        return ques_difficulty;
    }

    public void setQues_difficulty(String ques_difficulty) {
        this.ques_difficulty = ques_difficulty;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getCreated_id() {
        return created_id;
    }

    public void setCreated_id(String created_id) {
        this.created_id = created_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_id() {
        return updated_id;
    }

    public void setUpdated_id(String updated_id) {
        this.updated_id = updated_id;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getQues_id() {
        return ques_id;
    }

    public void setQues_id(String ques_id) {
        this.ques_id = ques_id;
    }

    public String getReport_id() {
        return report_id;
    }

    public void setReport_id(String report_id) {
        this.report_id = report_id;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public String getQues_score() {
        return ques_score;
    }

    public void setQues_score(String ques_score) {
        this.ques_score = ques_score;
    }

    public String getIs_right() {
        return is_right;
    }

    public void setIs_right(String is_right) {
        this.is_right = is_right;
    }

    public String getIs_sub() {
        return is_sub;
    }

    public void setIs_sub(String is_sub) {
        this.is_sub = is_sub;
    }

    public String getReport_info_id() {
        return report_info_id;
    }

    public void setReport_info_id(String report_info_id) {
        this.report_info_id = report_info_id;
    }

    public String getQues_number() {
        return ques_number;
    }

    public void setQues_number(String ques_number) {
        this.ques_number = ques_number;
    }

    public String getKnows_skilled_rate() {
        return knows_skilled_rate;
    }

    public void setKnows_skilled_rate(String knows_skilled_rate) {
        this.knows_skilled_rate = knows_skilled_rate;
    }

    public String getQues_stem_count() {
        return ques_stem_count;
    }

    public void setQues_stem_count(String ques_stem_count) {
        this.ques_stem_count = ques_stem_count;
    }

    public String getPersonal_count() {
        return personal_count;
    }

    public void setPersonal_count(String personal_count) {
        this.personal_count = personal_count;
    }

    /**
     * Leaves every reference field null and both int fields 0; values then come only from the
     * setters.
     */
    public ZjlxData() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor; the framework treats this value as a
        // bit mask checked for CONTENTS_FILE_DESCRIPTOR.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values without names, so this order is the whole format, and the Parcel
        // constructor must read the same types at the same positions. Inserting a write here
        // without the matching read there shifts every later value; for example, a String would be
        // read where an int was written.
        dest.writeString(this.id);
        dest.writeString(this.knows_id);
        dest.writeString(this.classify_id);
        dest.writeString(this.parent_id);
        dest.writeString(this.ques_type);
        dest.writeString(this.ques_stem);
        dest.writeString(this.ques_stem_text);
        dest.writeString(this.right_answer);
        dest.writeString(this.ques_analysis);
        dest.writeString(this.ques_difficulty);
        dest.writeString(this.sort);
        dest.writeString(this.states);
        dest.writeString(this.deleted_at);
        dest.writeString(this.created_id);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_id);
        dest.writeString(this.updated_at);
        dest.writeString(this.ques_id);
        dest.writeString(this.report_id);
        dest.writeString(this.user_answer);
        dest.writeString(this.ques_score);
        dest.writeString(this.is_right);
        dest.writeString(this.is_sub);
        dest.writeString(this.report_info_id);
        dest.writeString(this.ques_number);
        dest.writeString(this.knows_skilled_rate);
        dest.writeString(this.ques_stem_count);
        dest.writeString(this.personal_count);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel; a null list is written as -1 and comes back as null, and an empty list
        // comes back as an empty ArrayList.
        dest.writeTypedList(this.knows_name);
        dest.writeTypedList(this.ques_option);
        // is_collection sits between the ques_option list and fallibility, so the constructor must
        // call readInt at this same point.
        dest.writeInt(this.is_collection);
        dest.writeString(this.fallibility);
        dest.writeString(this.correct_rate);
        dest.writeString(this.ques_time);
        // WdBean comes from the common_dotest package but is written the same way, so its own
        // write and read order must also agree for this record to round-trip.
        dest.writeTypedList(this.wd);
        dest.writeInt(this.material_type);
        // parent_stem is the final value; any new field appended after it must also be read at the
        // very end of the constructor.
        dest.writeString(this.parent_stem);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Being protected, it is
     * reached from outside this package and its subclasses only through CREATOR.
     */
    protected ZjlxData(Parcel in) {
        this.id = in.readString();
        this.knows_id = in.readString();
        this.classify_id = in.readString();
        this.parent_id = in.readString();
        this.ques_type = in.readString();
        this.ques_stem = in.readString();
        this.ques_stem_text = in.readString();
        this.right_answer = in.readString();
        this.ques_analysis = in.readString();
        this.ques_difficulty = in.readString();
        this.sort = in.readString();
        this.states = in.readString();
        this.deleted_at = in.readString();
        this.created_id = in.readString();
        this.created_at = in.readString();
        this.updated_id = in.readString();
        this.updated_at = in.readString();
        this.ques_id = in.readString();
        this.report_id = in.readString();
        this.user_answer = in.readString();
        this.ques_score = in.readString();
        this.is_right = in.readString();
        this.is_sub = in.readString();
        this.report_info_id = in.readString();
        this.ques_number = in.readString();
        this.knows_skilled_rate = in.readString();
        this.ques_stem_count = in.readString();
        this.personal_count = in.readString();
        // createTypedArrayList rebuilds each element with that type's CREATOR and yields an
        // ArrayList whatever List type was stored before writing, or null when the list was
        // written as null.
        this.knows_name = in.createTypedArrayList(KnowsNameBean.CREATOR);
        this.ques_option = in.createTypedArrayList(QuesOptionBean.CREATOR);
        this.is_collection = in.readInt();
        this.fallibility = in.readString();
        this.correct_rate = in.readString();
        this.ques_time = in.readString();
        this.wd = in.createTypedArrayList(WdBean.CREATOR);
        this.material_type = in.readInt();
        this.parent_stem = in.readString();
    }

    /**
     * The Parcelable framework looks this public static field up by the exact name CREATOR, so
     * renaming or removing it makes unparcelling this class fail.
     */
    public static final Creator<ZjlxData> CREATOR = new Creator<ZjlxData>() {
        @Override
        public ZjlxData createFromParcel(Parcel source) {
            return new ZjlxData(source);
        }

        @Override
        public ZjlxData[] newArray(int size) {
            // Only allocates an array of the requested size with null slots, for use when the
            // framework unparcels arrays of ZjlxData.
            return new ZjlxData[size];
        }
    };
}
