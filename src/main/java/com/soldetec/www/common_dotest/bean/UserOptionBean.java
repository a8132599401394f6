/*
 * Holds one choice of a question. Its name is what a click records as the answer and what answer
 * strings are matched against.
 */
package com.soldetec.www.common_dotest.bean;

/**
 * 试题选项：选项名(A、B…)与选项内容
 */
public class UserOptionBean {
    /**
     * This is the token compared by contains against user_answer and right_answer.
     */
    private String optionName;
    private String optionContext;

    public String getOptionName() { return optionName; }

    public void setOptionName(String optionName) { this.optionName = optionName; }

    public String getOptionContext() { return optionContext; }

    public void setOptionContext(String optionContext) { this.optionContext = optionContext; }
}
