/*
 * Holds the ques_data question list parsed from a response; getQues_data returns it unchanged.
 */
package com.soldetec.www.model_analysis.bean;

import java.util.List;

/**
 * 试题列表 data：ques_data
 */
public class CommonTestBean {
    private List<CommonTestData> ques_data;

    public List<CommonTestData> getQues_data() { return ques_data; }
}
