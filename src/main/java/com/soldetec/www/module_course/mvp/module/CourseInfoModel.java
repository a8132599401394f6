/*
 * Supplies the course-detail request. It asks HttpManager for the CourseApiService and passes the
 * course id straight through. CourseInfoPresenter subscribes to the returned Observable.
 */
package com.soldetec.www.module_course.mvp.module;

import com.soldetec.www.module_course.api.CourseApiService;
import com.soldetec.www.module_course.bean.CourseInfoBean;
import com.soldetec.www.module_course.mvp.contranct.CourseInfoContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

public class CourseInfoModel implements CourseInfoContranct.CourseInfoModel {
    @Override
    public Observable<Result<CourseInfoBean>> getCourseInfo(String courseId) {
        return HttpManager.newInstance().getService(CourseApiService.class).getCourseInfo(courseId);
    }
}
