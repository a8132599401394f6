/*
 * Holds the relative endpoint paths used by the @POST annotations in AnalisisApiService; they are
 * compile-time constants, which is why annotations can use them.
 */
package com.soldetec.www.model_analysis.config;

public interface AnalisysHttpUrlConfig {
    /**
     * 普通试题解析
     */
    String COMMONANALISISDATA="api/question/znst/analysis";

    /**
     * 错题解析
     */
    String ERRORALISISDATA="api/question/error/analysis";

    /**
     * 保存解析习题
     */
    String SAVELISISDATA="api/app/analyzing/list";

    /**
     * 查看答案
     */
    String LOOKANSWER="api/app/wdQuestion";

}
