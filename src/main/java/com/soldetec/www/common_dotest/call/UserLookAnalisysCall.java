/*
 * Callbacks from a question page to its host, for the analysis toggle and for opening more
 * replies.
 */
package com.soldetec.www.common_dotest.call;

/**
 * 查看解析 / 查看更多问答
 */
public interface UserLookAnalisysCall {
    void lookAnasysli(boolean lookAnasysis);

    void lookMoreAnswer(String ques_id);
}
