/*
 * Holds one question record returned by the analysis and answer endpoints: stem, options, correct
 * and user answers, analysis text, statistics, knowledge-point names, material_type and
 * parent_stem. Most scalar values are kept as strings, including numeric ones such as
 * is_collection, ques_type and number_ques, and CommonAnalysisModel parses them later. The class
 * is Parcelable: writeToParcel and the Parcel constructor must visit the fields in the same order,
 * and CREATOR rebuilds instances from a Parcel.
 */
package com.soldetec.www.model_analysis.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.soldetec.www.common_dotest.bean.WdBean;
import com.soldetec.www.module_dotesting.bean.KnowsNameBean;
import com.soldetec.www.module_dotesting.bean.QuesOptionBean;

import java.util.List;

/**
 * Field names use the snake_case keys listed in the comment below rather than Java naming.
 */
public class CommonTestData implements Parcelable {


    /**
     * user_answer : 用户答案
     * ques_id : <p>问题id</p>
     * knows_id : <p>知识点id</p>
     * ques_stem : <p>题干</p>
     * ques_type : <p>习题类型</p>
     * ques_analysis : <p>习题解析</p>
     * right_answer : <p>正确答案</p>
     * ques_difficulty : <p>试题难度</p>
     * report_id : <p>报告id</p>
     * is_collection : <p>是否收藏          是否收藏：0：不收藏                     1：收藏</p>
     * correct_rate : <p>正确率</p>
     * fallibility : <p>易错率</p>
     * number_ques : <p>题号</p>
     * ques_option : [{"content":"选项内容","answers":true,"option":"选项"}]
     * knows_name : [{"name":"知识点"}]
     * wd : [{"query":"水分子的构成","material":"水分子的构成","title":"[\u201c水分子的构成\u201d的百度百科]"}]
     * material_type : 0
     * parent_stem : 0
     */

    private String user_answer;
    private String ques_id;
    private String knows_id;
    private String ques_stem;
    private String ques_type;
    /**
     * Kept as text; CommonAnalysisModel runs Integer.parseInt on it, so null or non-numeric text
     * makes the conversion throw NumberFormatException.
     */
    private String ques_analysis;
    private String right_answer;
    private String ques_difficulty;
    private String report_id;
    /**
     * Also parsed with Integer.parseInt by CommonAnalysisModel, so it must hold a decimal integer
     * string.
     */
    private String is_collection;
    private String correct_rate;
    private String fallibility;
    /**
     * CommonAnalysisModel parses this to a long for the question number and falls back to 1 when
     * parsing fails; it also copies the raw string unchanged.
     */
    private String number_ques;
    /**
     * May be null; CommonAnalysisModel turns null into an empty option list.
     */
    private List<QuesOptionBean> ques_option;
    /**
     * May be null; CommonAnalysisModel turns null into an empty list of names.
     */
    private List<KnowsNameBean> knows_name;
    private List<WdBean> wd;
    /**
     * Primitive, so it reads 0 when no value was ever set.
     */
    private int material_type;
    private String parent_stem;

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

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

    public String getQues_type() {
        return ques_type;
    }

    public void setQues_type(String ques_type) {
        this.ques_type = ques_type;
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

    public String getQues_difficulty() {
        return ques_difficulty;
    }

    public void setQues_difficulty(String ques_difficulty) {
        this.ques_difficulty = ques_difficulty;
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

    public String getNumber_ques() {
        return number_ques;
    }

    public void setNumber_ques(String number_ques) {
        this.number_ques = number_ques;
    }




    /**
     * Leaves every reference field null and material_type at 0; values are filled in through the
     * setters.
     */
    public CommonTestData() {
    }

    /**
     * Writes 13 strings, then three typed lists, then one int, then parent_stem, in this exact
     * order. The Parcel constructor must read in the same order, or later fields get the wrong
     * data, so a new field has to go in at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.user_answer);
        dest.writeString(this.ques_id);
        dest.writeString(this.knows_id);
        dest.writeString(this.ques_stem);
        dest.writeString(this.ques_type);
        dest.writeString(this.ques_analysis);
        dest.writeString(this.right_answer);
        dest.writeString(this.ques_difficulty);
        dest.writeString(this.report_id);
        dest.writeString(this.is_collection);
        dest.writeString(this.correct_rate);
        dest.writeString(this.fallibility);
        dest.writeString(this.number_ques);
        // writeTypedList accepts a null list, and createTypedArrayList reads it back as null.
        dest.writeTypedList(this.ques_option);
        dest.writeTypedList(this.knows_name);
        dest.writeTypedList(this.wd);
        dest.writeInt(this.material_type);
        dest.writeString(this.parent_stem);
    }

    /**
     * Mirrors writeToParcel step for step; parent_stem is read last because it was written last.
     */
    protected CommonTestData(Parcel in) {
        this.user_answer = in.readString();
        this.ques_id = in.readString();
        this.knows_id = in.readString();
        this.ques_stem = in.readString();
        this.ques_type = in.readString();
        this.ques_analysis = in.readString();
        this.right_answer = in.readString();
        this.ques_difficulty = in.readString();
        this.report_id = in.readString();
        this.is_collection = in.readString();
        this.correct_rate = in.readString();
        this.fallibility = in.readString();
        this.number_ques = in.readString();
        // Each element type's own CREATOR rebuilds its list, so QuesOptionBean, KnowsNameBean and
        // WdBean must all be Parcelable.
        this.ques_option = in.createTypedArrayList(QuesOptionBean.CREATOR);
        this.knows_name = in.createTypedArrayList(KnowsNameBean.CREATOR);
        this.wd = in.createTypedArrayList(WdBean.CREATOR);
        this.material_type = in.readInt();
        this.parent_stem=in.readString();
    }

    /**
     * Android looks up this static CREATOR field to unparcel single instances and arrays of
     * CommonTestData.
     */
    public static final Parcelable.Creator<CommonTestData> CREATOR = new Parcelable.Creator<CommonTestData>() {
        @Override
        public CommonTestData createFromParcel(Parcel source) {
            return new CommonTestData(source);
        }

        @Override
        public CommonTestData[] newArray(int size) {
            // Returns an array of the given size filled with nulls.
            return new CommonTestData[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
