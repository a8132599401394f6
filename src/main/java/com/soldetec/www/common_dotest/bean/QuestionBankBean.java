/*
 * Holds one question as shown in the question bank view, plus the answer and time the user records
 * while working on it. CommonQuestionBankView and AnswerSheetFragment read and write the same
 * instances, so a change made on one page shows up in the answer sheet on its next refresh. The
 * view writes user_answer and user_dotime in place, and the fields are also read by the code that
 * builds the submission.
 */
package com.soldetec.www.common_dotest.bean;

import java.util.List;

/**
 * 题库视图展示的一道题。questionType：1 单选 2 多选 3 判断 4 问答；material_type 非 0 为材料题(材料在 parent_stem)。
 * user_answer / user_dotime 由作答时写回，交卷时据此生成提交数据。
 */
public class QuestionBankBean {
    private int isCollect;
    /**
     * Its order must match the option rows built for the page, because showOptions looks up the
     * name for row i with get(i). The list must be non-null when a page is bound.
     */
    private List<UserOptionBean> userOption;
    private String parent_stem;
    private int material_type;
    private String correct_rate;
    /**
     * Stored here but not read by the shown code.
     */
    private int questionModel;
    /**
     * Shown before the question type as the "N." prefix of the heading.
     */
    private long questionNum;
    private String questionIssue;
    private String questionStem;
    /**
     * Indexes CommonQuestionBankView.TYPES, so it must be 0 to 4 or binding the page throws. Type
     * 2 toggles letters, type 4 shows the text box, and other types select one option.
     */
    private int questionType;
    /**
     * A string of option names. Each option is tested with contains, so "AC" marks both A and C as
     * correct.
     */
    private String right_answer;
    /**
     * Null or empty means the question is not done. Type 2 keeps its letters sorted, for example
     * "ABD". Type 4 keeps the typed text.
     */
    private String user_answer;
    private String fallibility;
    private String answer_difficulty;
    /**
     * Whole seconds as a decimal string. It is parsed with Long.parseLong and increased each time
     * the user leaves the page, so it must stay numeric.
     */
    private String user_dotime;
    private String number_ques;
    private String ques_analysis;
    private String questId;
    private String report_id;
    /**
     * Only the first entry is shown on the page.
     */
    private List<WdBean> wd;
    /**
     * Joined with "、" for display. Null shows nothing.
     */
    private List<String> knows_name;

    public int getIsCollect() { return isCollect; }

    public void setIsCollect(int isCollect) { this.isCollect = isCollect; }

    public List<UserOptionBean> getUserOption() { return userOption; }

    public void setUserOption(List<UserOptionBean> userOption) { this.userOption = userOption; }

    public String getParent_stem() { return parent_stem; }

    public void setParent_stem(String parent_stem) { this.parent_stem = parent_stem; }

    public int getMaterial_type() { return material_type; }

    public void setMaterial_type(int material_type) { this.material_type = material_type; }

    public void setCorrect_rate(String correct_rate) { this.correct_rate = correct_rate; }

    public void setQuestionModel(int questionModel) { this.questionModel = questionModel; }

    public long getQuestionNum() { return questionNum; }

    public void setQuestionNum(long questionNum) { this.questionNum = questionNum; }

    public void setQuestionIssue(String questionIssue) { this.questionIssue = questionIssue; }

    public String getQuestionStem() { return questionStem; }

    public void setQuestionStem(String questionStem) { this.questionStem = questionStem; }

    public int getQuestionType() { return questionType; }

    public void setQuestionType(int questionType) { this.questionType = questionType; }

    public String getRight_answer() { return right_answer; }

    public void setRight_answer(String right_answer) { this.right_answer = right_answer; }

    public String getUser_answer() { return user_answer; }

    public void setUser_answer(String user_answer) { this.user_answer = user_answer; }

    public void setFallibility(String fallibility) { this.fallibility = fallibility; }

    public void setAnswer_difficulty(String answer_difficulty) { this.answer_difficulty = answer_difficulty; }

    public String getUser_dotime() { return user_dotime; }

    public void setUser_dotime(String user_dotime) { this.user_dotime = user_dotime; }

    public void setNumber_ques(String number_ques) { this.number_ques = number_ques; }

    public String getQues_analysis() { return ques_analysis; }

    public void setQues_analysis(String ques_analysis) { this.ques_analysis = ques_analysis; }

    public String getQuestId() { return questId; }

    public void setQuestId(String questId) { this.questId = questId; }

    public String getReport_id() { return report_id; }

    public void setReport_id(String report_id) { this.report_id = report_id; }

    public List<WdBean> getWd() { return wd; }

    public void setWd(List<WdBean> wd) { this.wd = wd; }

    public List<String> getKnows_name() { return knows_name; }

    public void setKnows_name(List<String> knows_name) { this.knows_name = knows_name; }
}
