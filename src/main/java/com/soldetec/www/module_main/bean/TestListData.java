/*
 * Holds a set of counters and flags, nearly all as strings, and carries them between Android
 * components through a Parcel. The getters and setters only read or write fields. writeToParcel
 * and the Parcel constructor form a matched pair that must list the same fields in the same order.
 * CREATOR hooks that constructor into the platform's unparceling.
 */
package com.soldetec.www.module_main.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TestListData implements Parcelable{
    private String right_count;
    private String wrong_count;
    private String count;
    private String  correct;
    private String  sup_right;
    private String  sup_wrong;
    private String  sup_correct;
    private String  question_count;
    private String  accuracy;
    private String  do_ques;
    private String  keep;
    private String  is_do;
    private String  lnzt;
    private String  mnks;
    private String  do_count;
    private String sum_count;
    /**
     * The only field that is not a string; it is written and read last as an int, and an object
     * made with the no-argument constructor starts with 0 here.
     */
    private int  user_is_buy;

    public int getUser_is_buy() {
        return user_is_buy;
    }

    public void setUser_is_buy(int user_is_buy) {
        this.user_is_buy = user_is_buy;
    }

    public String getIs_do() {
        return is_do;
    }

    public void setIs_do(String is_do) {
        this.is_do = is_do;
    }

    public String getDo_count() {
        return do_count;
    }

    public void setDo_count(String do_count) {
        this.do_count = do_count;
    }

    public String getSum_count() {
        return sum_count;
    }

    public void setSum_count(String sum_count) {
        this.sum_count = sum_count;
    }



    public String getRight_count() {
        return right_count;
    }

    public void setRight_count(String right_count) {
        this.right_count = right_count;
    }

    public String getWrong_count() {
        return wrong_count;
    }

    public void setWrong_count(String wrong_count) {
        this.wrong_count = wrong_count;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCorrect() {
        return correct;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public String getSup_right() {
        return sup_right;
    }

    public void setSup_right(String sup_right) {
        this.sup_right = sup_right;
    }

    public String getSup_wrong() {
        return sup_wrong;
    }

    public void setSup_wrong(String sup_wrong) {
        this.sup_wrong = sup_wrong;
    }

    public String getSup_correct() {
        return sup_correct;
    }

    public void setSup_correct(String sup_correct) {
        this.sup_correct = sup_correct;
    }

    public String getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(String question_count) {
        this.question_count = question_count;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getDo_ques() {
        return do_ques;
    }

    public void setDo_ques(String do_ques) {
        this.do_ques = do_ques;
    }

    public String getKeep() {
        return keep;
    }

    public void setKeep(String keep) {
        this.keep = keep;
    }

    /**
     * Reads the same is_do field as getIs_do, so both getter names always return the same value.
     */
    public String getId_do() {
        return is_do;
    }

    /**
     * Writes is_do just as setIs_do does, so a value set through either setter is seen by both
     * getters.
     */
    public void setId_do(String is_do) {
        this.is_do = is_do;
    }

    public String getLnzt() {
        return lnzt;
    }

    public void setLnzt(String lnzt) {
        this.lnzt = lnzt;
    }

    public String getMnks() {
        return mnks;
    }

    public void setMnks(String mnks) {
        this.mnks = mnks;
    }

    /**
     * Leaves every string field null; Parcel.writeString accepts null and readString returns it as
     * null, so such an object still survives a round trip through a Parcel.
     */
    public TestListData() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here, sixteen strings and then one int, is the layout the Parcel
        // constructor reads back; adding, removing or reordering a field on only one side shifts
        // every later value into the wrong field.
        dest.writeString(this.right_count);
        dest.writeString(this.wrong_count);
        dest.writeString(this.count);
        dest.writeString(this.correct);
        dest.writeString(this.sup_right);
        dest.writeString(this.sup_wrong);
        dest.writeString(this.sup_correct);
        dest.writeString(this.question_count);
        dest.writeString(this.accuracy);
        dest.writeString(this.do_ques);
        dest.writeString(this.keep);
        dest.writeString(this.is_do);
        dest.writeString(this.lnzt);
        dest.writeString(this.mnks);
        dest.writeString(this.do_count);
        dest.writeString(this.sum_count);
        // Written last so that it lines up with the single readInt at the end of the constructor.
        dest.writeInt(this.user_is_buy);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; for
     * example, the first readString returns right_count and the twelfth returns is_do.
     */
    protected TestListData(Parcel in) {
        this.right_count = in.readString();
        this.wrong_count = in.readString();
        this.count = in.readString();
        this.correct = in.readString();
        this.sup_right = in.readString();
        this.sup_wrong = in.readString();
        this.sup_correct = in.readString();
        this.question_count = in.readString();
        this.accuracy = in.readString();
        this.do_ques = in.readString();
        this.keep = in.readString();
        this.is_do = in.readString();
        this.lnzt = in.readString();
        this.mnks = in.readString();
        this.do_count = in.readString();
        this.sum_count = in.readString();
        this.user_is_buy = in.readInt();
    }

    /**
     * The platform finds this static field by name when it unparcels the class, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<TestListData> CREATOR = new Creator<TestListData>() {
        @Override
        public TestListData createFromParcel(Parcel source) {
            return new TestListData(source);
        }

        @Override
        public TestListData[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as the platform expects
            // when it unparcels arrays of this type.
            return new TestListData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors; every written field is a
        // string or an int.
        return 0;
    }
}
