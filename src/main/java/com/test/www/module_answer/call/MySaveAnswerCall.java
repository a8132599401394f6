/*
 * Callback through which the saved-answers list reports save, unsave, dz and undo-dz taps by item
 * id and row position.
 */
package com.test.www.module_answer.call;

public interface MySaveAnswerCall {
    void userSaveAnswer(String id, int position);

    void userCancelAnswer(String id, int position);

    void userdzAnswer(String id, int position);

    void userCanceldzAnswer(String id, int position);


}
