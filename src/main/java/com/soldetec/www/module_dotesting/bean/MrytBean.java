/*
 * Holds the daily-practice questions parsed from ques_data; the getter returns them unchanged.
 */
package com.soldetec.www.module_dotesting.bean;

import java.util.List;

/**
 * 每日一练 data：ques_data
 */
public class MrytBean {
    private List<MrytQuesData> ques_data;

    public List<MrytQuesData> getQues_data() { return ques_data; }
}
