/*
 * Fetches the selectable classes through MainApiService.getCourseSelectClass with no arguments and
 * returns that Observable as is. The presenter subscribes to it through HttpManager.commonRequest.
 */
package com.soldetec.www.module_main.mvp.module;

import com.soldetec.www.module_main.api.MainApiService;
import com.soldetec.www.module_main.bean.CourseSelectClassBean;
import com.soldetec.www.module_main.mvp.contranct.CourseSelectClassContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

public class CourseSelectClassModel implements CourseSelectClassContranct.CourseSelectClassModel {
    @Override
    public Observable<Result<CourseSelectClassBean>> getCourseSelectClassData() {
        return HttpManager.newInstance().getService(MainApiService.class)
                .getCourseSelectClass();
    }
}
