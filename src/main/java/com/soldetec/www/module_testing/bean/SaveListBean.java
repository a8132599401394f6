/*
 * Holds the top-level SaveListData entries. getList returns the stored list, which is null if it
 * was never set.
 */
package com.soldetec.www.module_testing.bean;

import java.util.List;

public class SaveListBean {
    private List<SaveListData> list;

    public List<SaveListData> getList() {
        return list;
    }
}
