/*
 * One error-book category with its error and right counts as strings, nesting child categories of
 * the same type in subcat, so the data forms a tree of any depth.
 */
package com.soldetec.www.module_testing.bean;

import java.util.List;

public class ErrorMainData {
    private String classify_id;
    private String name;
    private String error_count;
    private String right_count;
    private List<ErrorMainData> subcat;

    public String getClassify_id() {
        return classify_id;
    }

    public String getName() {
        return name;
    }

    public String getError_count() {
        return error_count;
    }

    public String getRight_count() {
        return right_count;
    }

    public List<ErrorMainData> getSubcat() {
        return subcat;
    }
}
