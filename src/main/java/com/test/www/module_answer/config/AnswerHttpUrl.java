/*
 * Relative endpoint paths used as compile-time constants in AnswerApiService's POST annotations,
 * resolved against the Retrofit client's base URL.
 */
package com.test.www.module_answer.config;

public interface AnswerHttpUrl {

    /**
     * 获取所有问答
     */
    String ANSWERMAIN=  "api/app/wdMe";


    /**
     * 用户发表问答
     */
    String USERPOSTANSWER=  "api/app/wdAdd";


    /**
     * 获取问答id相关的评论
     */
    String ABOUTANSWERBYQUES=  "api/app/wdList";

    /**
     * 获取我收藏的问答
     */
    String MYANSWERMAIN=  "api/app/wdCollection";

    /**
     * 用户点赞或收藏问答
     */
    String DOANSWERUSER=  "api/app/wdAction";




}
