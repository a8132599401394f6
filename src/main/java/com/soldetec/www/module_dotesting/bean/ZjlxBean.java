/*
 * Holds the questions parsed from ques_list; the getter returns the list unchanged.
 */
package com.soldetec.www.module_dotesting.bean;

import java.util.List;

/**
 * 章节练习 / 收藏再测 data：ques_list
 */
public class ZjlxBean {
    private List<ZjlxData> ques_list;

    public List<ZjlxData> getQues_list() { return ques_list; }
}
