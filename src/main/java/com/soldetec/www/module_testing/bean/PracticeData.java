/*
 * One entry of the paper list: id, classification name and user_is_buy kept as an int.
 */
package com.soldetec.www.module_testing.bean;

public class PracticeData {
    private String id;
    private String classify_name;
    private int user_is_buy;

    public String getId() {
        return id;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public int getUser_is_buy() {
        return user_is_buy;
    }
}
