/*
 * Wraps a report id with the list of per-question answers for one submission. Both are set once in
 * the constructor.
 */
package com.soldetec.www.common_dotest.bean;

import java.util.List;

/**
 * 交卷数据：报告id 与每道题的作答
 */
public class UserPostBean {
    private String report_id;
    /**
     * Exposed as given, so changes to the caller's list after construction show through.
     */
    private List<UserAnswerBean> answer_data;

    public UserPostBean(String report_id, List<UserAnswerBean> answer_data) {
        this.report_id = report_id;
        this.answer_data = answer_data;
    }

    public String getReport_id() { return report_id; }

    public List<UserAnswerBean> getAnswer_data() { return answer_data; }
}
