/*
 * Payload of getAgainPractice: the classification name, paper name and paper id of the paper to
 * continue, all strings.
 */
package com.soldetec.www.module_testing.bean;

public class AgainPracyiceBean {
    private String classify_name;
    private String paper_name;
    private String paper_id;

    public String getClassify_name() {
        return classify_name;
    }

    public String getPaper_name() {
        return paper_name;
    }

    public String getPaper_id() {
        return paper_id;
    }
}
