package com.soldetec.www.common_dotest.call;

/**
 * 选项点击后由所在 Activity 切换题目并更新答题卡
 */
public interface ViewPageCall {
    void CutCurrentViewPage(String opetion);
}
