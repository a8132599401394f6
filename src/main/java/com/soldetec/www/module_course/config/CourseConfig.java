/*
 * Relative request paths for the course screens' HTTP API. Segments written in braces, such as
 * {type}, {basis_id} and {chapter_id}, are placeholders for a value supplied with each request.
 */
package com.soldetec.www.module_course.config;

public interface CourseConfig {
    /**
     * 获取课程筛选数据
     */
    String GETCOURSESXLIST = "api/app/courseClassify";
    /**
     * 获取子列表数据
     */
    String COURSELISTDATA = "api/app/courseBasis/classify_id={type}";
    /**
     * 获取课程详情列表
     */
    String COURSEINFO = "api/app/courseInfo/basis_id={basis_id}";
    /**
     * 获取百家云房间码
     */
    String GETBJYVIDEOTOKEN="api/app/getAppRoomCode/chapter_id={chapter_id}";

    /**
     * 获取百家云直播列表数据
     */
    String GETLIVEMAINDATA="api/app/getPlayList";
}
