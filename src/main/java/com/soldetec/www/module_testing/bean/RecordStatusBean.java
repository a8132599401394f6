/*
 * Holds the list of RecordStatusData entries of a record-list reply. getList returns the stored
 * list as is.
 */
package com.soldetec.www.module_testing.bean;

import java.util.List;

public class RecordStatusBean {
    private List<RecordStatusData> list;

    public List<RecordStatusData> getList() {
        return list;
    }
}
