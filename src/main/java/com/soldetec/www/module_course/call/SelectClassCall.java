/*
 * Callback that the category grid adapter calls after each tap toggles a selection.
 */
package com.soldetec.www.module_course.call;

/**
 * 分类选择中单项选中状态改变
 */
public interface SelectClassCall {
    void userSelectOcc();
}
