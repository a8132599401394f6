/*
 * Relative endpoint paths for the module's HTTP requests; segments in braces, such as {type} and
 * {chapter_id}, are placeholders that take a value for each request.
 */
package com.soldetec.www.module_main.config;

public interface MainHttpUrlConfig {
    String LIVECOURSEFLAGS = "api/app/courseMonthList";
    String COURSELISTDATA = "api/app/courseBasis/classify_id={type}";
    String GETONECLASSFLY = "api/app/oneClassify";
    String GETCOURSESXLIST = "api/app/courseClassify";
    String GETLIVEMAINDATA = "api/app/getPlayList";
    String GETTESTLISTITEMDATA = "api/app/statistics";
    String GETBJYVIDEOTOKEN = "api/app/getAppRoomCode/chapter_id={chapter_id}";
    String CHECKVERSION = "api/version/ios";

}
