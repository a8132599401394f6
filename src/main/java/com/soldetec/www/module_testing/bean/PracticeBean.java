/*
 * Payload of getPracticeListData: the papers in list.
 */
package com.soldetec.www.module_testing.bean;

import java.util.List;

public class PracticeBean {
    private List<PracticeData> list;

    public List<PracticeData> getList() {
        return list;
    }
}
