/*
 * Payload of getErrorMainData, holding the top-level categories in ques_data.
 */
package com.soldetec.www.module_testing.bean;

import java.util.List;

public class ErrorMainBean {
    private List<ErrorMainData> ques_data;

    public List<ErrorMainData> getQues_data() {
        return ques_data;
    }
}
