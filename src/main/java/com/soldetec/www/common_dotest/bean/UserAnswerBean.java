/*
 * Carries one question's result for submission: the question id, the answer string and the time
 * string, all given at construction.
 */
package com.soldetec.www.common_dotest.bean;

/**
 * 交卷时每道题的作答：试题id、用户答案、本题用时(秒)
 */
public class UserAnswerBean {
    /**
     * Fields have no accessors, so they are only reachable through serialization or reflection.
     */
    private String ques_id;
    private String user_answer;
    private String ques_time;

    public UserAnswerBean(String ques_id, String user_answer, String ques_time) {
        this.ques_id = ques_id;
        this.user_answer = user_answer;
        this.ques_time = ques_time;
    }
}
