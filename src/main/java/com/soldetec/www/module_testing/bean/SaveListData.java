/*
 * One classification node with its question count and right count kept as strings. Its children
 * are of the same type, so entries can nest to any depth, and getChild returns null when no
 * children were set.
 */
package com.soldetec.www.module_testing.bean;

import java.util.List;

public class SaveListData {
    private String classify_id;
    private String classify_name;
    private String ques_count;
    private String right_count;
    private List<SaveListData> child;

    public String getClassify_id() {
        return classify_id;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public String getQues_count() {
        return ques_count;
    }

    public String getRight_count() {
        return right_count;
    }

    public List<SaveListData> getChild() {
        return child;
    }
}
