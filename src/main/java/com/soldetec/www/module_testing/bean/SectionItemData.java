/*
 * One chapter with id, name, schedule and accuracy kept as strings, plus an int user_is_buy value
 * and a list of SectionItemChildData children. SectionItemChildData adds no fields, so a child
 * carries exactly the same data as its parent.
 */
package com.soldetec.www.module_testing.bean;

import java.util.List;

public class SectionItemData {
    private String id;
    private String name;
    private String schedule;
    private String accuracy;
    private int user_is_buy;
    private List<SectionItemChildData> child;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSchedule() {
        return schedule;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public int getUser_is_buy() {
        return user_is_buy;
    }

    public List<SectionItemChildData> getChild() {
        return child;
    }
}
