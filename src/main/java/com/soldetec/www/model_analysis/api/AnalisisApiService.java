/*
 * Declares Retrofit endpoints for question analysis data. Each endpoint is a form-encoded POST
 * whose body comes from a string map, and each map entry becomes one form field. Three calls
 * return a Result wrapping CommonTestBean, and one returns a Result wrapping a single
 * CommonTestData. The paths come from AnalisysHttpUrlConfig.
 */
package com.soldetec.www.model_analysis.api;

import com.soldetec.www.model_analysis.bean.CommonTestBean;
import com.soldetec.www.model_analysis.bean.CommonTestData;
import com.soldetec.www.model_analysis.config.AnalisysHttpUrlConfig;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each method returns an RxJava Observable, and the request goes out only when CommonAnalysisModel
 * subscribes to it.
 */
public interface AnalisisApiService {

    /**
     * 普通试题解析
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(AnalisysHttpUrlConfig.COMMONANALISISDATA)
    Observable<Result<CommonTestBean>>getCommonTest(@FieldMap Map<String,String> map);

    /**
     * 错题解析
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(AnalisysHttpUrlConfig.ERRORALISISDATA)
    Observable<Result<CommonTestBean>>getErrorListData(@FieldMap Map<String,String> map);

    /**
     * 已保存解析
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(AnalisysHttpUrlConfig.SAVELISISDATA)
    Observable<Result<CommonTestBean>>getSaveAnalisyData(@FieldMap Map<String,String>map);

    /**
     *  查看答案
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST(AnalisysHttpUrlConfig.LOOKANSWER)
    Observable<Result<CommonTestData>>getAnswerCommonTest(@FieldMap Map<String,String>map);
}
