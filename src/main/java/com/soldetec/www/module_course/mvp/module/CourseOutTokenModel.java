/*
 * Supplies the chapter token request. HttpManager's CourseApiService is asked for getBjyVideoToken
 * with the chapter id unchanged, and CourseOutTokenPresenter subscribes to the returned
 * Observable.
 */
package com.soldetec.www.module_course.mvp.module;

import com.soldetec.www.module_course.api.CourseApiService;
import com.soldetec.www.module_course.bean.BjyTokenBean;
import com.soldetec.www.module_course.mvp.contranct.CourseOutContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

public class CourseOutTokenModel implements CourseOutContranct.CourseOutTokenModel {
    @Override
    public Observable<Result<BjyTokenBean>> getBjyToken(String chapterId) {
        return HttpManager.newInstance().getService(CourseApiService.class).getBjyVideoToken(chapterId);
    }
}
