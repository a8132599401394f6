/*
 * Callback the answer sheet's submit button calls on its hosting Activity.
 */
package com.soldetec.www.common_dotest.call;

/**
 * 答题卡上点击交卷
 */
public interface AnswerSheetCall {
    void userPostTest();
}
