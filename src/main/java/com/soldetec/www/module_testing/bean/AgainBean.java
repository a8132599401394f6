/*
 * Payload of getAgainData: the chapter name and a report id, both strings.
 */
package com.soldetec.www.module_testing.bean;

public class AgainBean {
    private String chapter_name;
    private String report_id;

    public String getChapter_name() {
        return chapter_name;
    }

    public String getReport_id() {
        return report_id;
    }
}
