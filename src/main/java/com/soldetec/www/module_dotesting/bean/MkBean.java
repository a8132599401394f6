/*
 * Holds the list of question groups that make up one paper.
 */
package com.soldetec.www.module_dotesting.bean;

import java.util.List;

/**
 * 真题/模考 data：list，按题型分组
 */
public class MkBean {
    private List<MkData> list;

    public List<MkData> getList() { return list; }
}
