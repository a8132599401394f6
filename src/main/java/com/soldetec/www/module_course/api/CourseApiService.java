/*
 * Declares the Retrofit endpoints used by the course module, each returning an RxJava Observable
 * of the shared Result wrapper. It covers the class list, the paged course list, the course
 * detail, the live room list and the room token lookup.
 */
package com.soldetec.www.module_course.api;

import com.soldetec.www.module_course.bean.BjyTokenBean;
import com.soldetec.www.module_course.bean.CourseInfoBean;
import com.soldetec.www.module_main.bean.CourseItemList;
import com.soldetec.www.module_main.bean.CourseSelectClassBean;
import com.soldetec.www.module_main.bean.LiveMainBean;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CourseApiService {


    @GET("api/app/courseClassify")
    Observable<Result<CourseSelectClassBean>> getCourseSelectClass();

    /**
     * The type is put inside the path and page is added as a query, e.g. type "5", page "2" gives
     * api/app/courseBasis/classify_id=5?page=2.
     */
    @GET("api/app/courseBasis/classify_id={type}")
    Observable<Result<CourseItemList>> getCourseList(@Path("type") String type,@Query("page") String page);

    @GET("api/app/courseInfo/basis_id={basis_id}")
    Observable<Result<CourseInfoBean>> getCourseInfo(@Path("basis_id") String course_id);

    /**
     * 基础直播间列表
     */
    @FormUrlEncoded
     @POST("api/app/getPlayList")
    Observable<Result<LiveMainBean>> getLiveMainData(@FieldMap Map<String, String> maps);


    /**
     * 获取百家云token
     */
    @GET("api/app/getAppRoomCode/chapter_id={chapter_id}")
    Observable<Result<BjyTokenBean>> getBjyVideoToken(@Path("chapter_id") String chapter_id);
}
