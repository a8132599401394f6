package com.soldetec.www.module_dotesting.config;

/**
 * 做题相关接口，相对路径，无前导斜杠
 */
public interface DoTestHttpUrlConfig {
    /**
     * 快速智能刷题
     */
    String COMMONTEST = "api/question/znst";
    /**
     * 真题/模考试卷
     */
    String MKTEST = "api/question/mkst";
    /**
     * 章节练习(classify_id)，继续答题(report_id)
     */
    String ZJLXTEST = "api/question/zjlx";
    /**
     * 每日一练
     */
    String MRYTTEST = "api/question/mryt";
    /**
     * 全部再测(未完成记录继续)
     */
    String ALLAGAIN = "api/question/all/again";
    /**
     * 错题再测
     */
    String ERRORAGAIN = "api/question/error/again";
    /**
     * 收藏再测
     */
    String SAVEAGAIN = "api/question/save/again";
    /**
     * 综合试题再测
     */
    String ZNSTAGAIN = "api/question/znst/again";
    /**
     * 交卷 / 保存进度
     */
    String POSTTEST = "api/question/submit";
    /**
     * 收藏试题
     */
    String ADDSAVE = "api/question/collection/add";
    /**
     * 取消收藏
     */
    String CANCELSAVE = "api/question/collection/cancel";
}
