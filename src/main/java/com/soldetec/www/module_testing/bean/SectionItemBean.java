/*
 * Holds the top-level SectionItemData entries of a chapter list. getList returns the stored list
 * as is.
 */
package com.soldetec.www.module_testing.bean;

import java.util.List;

public class SectionItemBean {
    private List<SectionItemData> list;

    public List<SectionItemData> getList() {
        return list;
    }
}
