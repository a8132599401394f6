/*
 * Retrofit interface for the testing module: each method returns an RxJava Observable of the
 * server's Result wrapper, and every path comes from a TestHttpUrlConfig constant. Only
 * getClassFlyData is a parameterless GET; the rest are form-encoded POSTs whose fields are exactly
 * the entries of the caller's map, so parameter names are chosen by callers, not here.
 */
package com.soldetec.www.module_testing.api;

import com.soldetec.www.module_main.bean.ClassflyListBean;
import com.soldetec.www.module_testing.bean.AgainBean;
import com.soldetec.www.module_testing.bean.AgainPracyiceBean;
import com.soldetec.www.module_testing.bean.ErrorMainBean;
import com.soldetec.www.module_testing.bean.PracticeBean;
import com.soldetec.www.module_testing.bean.RecordStatusBean;
import com.soldetec.www.module_testing.bean.SaveListBean;
import com.soldetec.www.module_testing.bean.SectionItemBean;
import com.soldetec.www.module_testing.config.TestHttpUrlConfig;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface TestApiService {

    /**
     * 查看所有一级标签
     */
    @GET(TestHttpUrlConfig.GETONECLASSFLY)
    Observable<Result<ClassflyListBean>> getClassFlyData();

    /**
     * 章节列表
     */
    @FormUrlEncoded
    @POST(TestHttpUrlConfig.SECTIONLIST)
    Observable<Result<SectionItemBean>> getSectionData(@FieldMap Map<String, String> map);

    /**
     * 章节练习继续答题
     */
    @FormUrlEncoded
    @POST(TestHttpUrlConfig.SECTIONAGAIN)
    Observable<Result<AgainBean>> getAgainData(@FieldMap Map<String, String> map);

    /**
     * 真题/模考试卷列表
     */
    @FormUrlEncoded
    @POST(TestHttpUrlConfig.PRACTICELIST)
    Observable<Result<PracticeBean>> getPracticeListData(@FieldMap Map<String, String> map);

    /**
     * 试卷继续答题
     */
    @FormUrlEncoded
    @POST(TestHttpUrlConfig.PRACTICEAGAIN)
    Observable<Result<AgainPracyiceBean>> getAgainPractice(@FieldMap Map<String, String> map);

    /**
     * 做题记录
     */
    @FormUrlEncoded
    @POST(TestHttpUrlConfig.RECORDLIST)
    Observable<Result<RecordStatusBean>> getRecordListData(@FieldMap Map<String, String> map);

    /**
     * 收藏夹
     */
    @FormUrlEncoded
    @POST(TestHttpUrlConfig.SAVELIST)
    Observable<Result<SaveListBean>> getSaveListData(@FieldMap Map<String, String> map);

    /**
     * 错题本
     */
    @FormUrlEncoded
    @POST(TestHttpUrlConfig.ERRORLIST)
    Observable<Result<ErrorMainBean>> getErrorMainData(@FieldMap Map<String, String> map);
}
