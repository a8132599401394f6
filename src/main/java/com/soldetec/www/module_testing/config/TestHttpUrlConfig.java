/*
 * Relative endpoint paths of the question bank. They cover the list calls for chapters, papers,
 * records, collections and errors, the again calls for chapters and papers, and the one-classify
 * call.
 */
package com.soldetec.www.module_testing.config;

/**
 * 题库接口地址
 */
public interface TestHttpUrlConfig {
    String GETONECLASSFLY = "api/app/oneClassify";
    String SECTIONLIST = "api/question/chapter/list";
    String SECTIONAGAIN = "api/question/chapter/again";
    String PRACTICELIST = "api/question/paper/list";
    String PRACTICEAGAIN = "api/question/paper/again";
    String RECORDLIST = "api/question/record/list";
    String SAVELIST = "api/question/collection/list";
    String ERRORLIST = "api/question/error/list";
}
