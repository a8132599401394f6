/*
 * Declares the Retrofit endpoints for the main module. Each method maps to one HTTP call whose
 * JSON body is wrapped in Result and delivered through an RxJava Observable, so the request runs
 * only when a caller subscribes. POST methods send their Map as form fields, while GET methods
 * fill path placeholders or add query strings.
 */
package com.soldetec.www.module_main.api;

import com.soldetec.www.module_main.bean.AuditBean;
import com.soldetec.www.module_main.bean.BjyTokenBean;
import com.soldetec.www.module_main.bean.ClassflyListBean;
import com.soldetec.www.module_main.bean.CourseItemList;
import com.soldetec.www.module_main.bean.CourseSelectClassBean;
import com.soldetec.www.module_main.bean.LiveCourseBean;
import com.soldetec.www.module_main.bean.LiveMainBean;
import com.soldetec.www.module_main.bean.TestListData;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MainApiService {

    /**
     * 版本审核状态
     */
    @FormUrlEncoded
    @POST("api/version/ios")
    Observable<Result<AuditBean>> checkVersion(@FieldMap Map<String, String> params);

    /**
     * 获取比特云直播流媒体id
     */
    @GET("api/app/getAppRoomCode/chapter_id={chapter_id}")
    Observable<Result<BjyTokenBean>> getBjyVideoToken(@Path("chapter_id") String chapter_id);


    /**
     * 课程选择初始分类
     */
    @GET("api/app/courseClassify")
    Observable<Result<CourseSelectClassBean>> getCourseSelectClass();

    /**
     * 试题库首页加载数据
     */
    @FormUrlEncoded
    @POST("api/app/statistics")
    Observable<Result<TestListData>> getTestListData(@FieldMap Map<String, String> params);

    /**
     * 查看所有一级标签
     */
    @GET("api/app/oneClassify")
    Observable<Result<ClassflyListBean>> getClassFlyData();

    /**
     * 近期直播
     */
    @GET("api/app/courseMonthList")
    Observable<Result<LiveCourseBean>> getLiveCourse();

    /**
     * 近期直播列表数据
     */
    @FormUrlEncoded
    @POST("api/app/getPlayList")
    Observable<Result<LiveMainBean>> getLiveMainData(@FieldMap Map<String, String> params);

    /**
     * 按分类分页获取课程列表
     */
    @GET("api/app/courseBasis/classify_id={type}")
    Observable<Result<CourseItemList>> getCourseList(@Path("type") String type, @Query("page") String page);

}
