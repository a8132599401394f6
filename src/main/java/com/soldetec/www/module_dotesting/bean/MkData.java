/*
 * Holds one group's questions as a list of MkItemData entries.
 */
package com.soldetec.www.module_dotesting.bean;

import java.util.List;

/**
 * 试卷中的一组试题
 */
public class MkData {
    private List<MkItemData> data;

    public List<MkItemData> getData() { return data; }
}
