/*
 * Callback that receives the outline entry whose download icon was tapped.
 */
package com.soldetec.www.module_course.call;

import com.soldetec.www.module_course.bean.CourseInfoChildData;

/**
 * 大纲中点击下载图标
 */
public interface VideoStatusCall {
    void getVideoCall(CourseInfoChildData data);
}
