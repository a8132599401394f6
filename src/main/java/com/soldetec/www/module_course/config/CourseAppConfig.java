/*
 * Holds argument key names; COURSEITEMTYPE keys a course list's category id.
 */
package com.soldetec.www.module_course.config;

public interface CourseAppConfig {
    String COURSEITEMTYPE="courseitemtype";
    String COURSEINFO_ID="course_id";
}
