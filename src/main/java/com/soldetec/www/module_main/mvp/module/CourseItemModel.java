/*
 * Fetches one page of course items for an id through MainApiService.getCourseList and returns that
 * Observable without subscribing to it.
 */
package com.soldetec.www.module_main.mvp.module;

import com.soldetec.www.module_main.api.MainApiService;
import com.soldetec.www.module_main.bean.CourseItemList;
import com.soldetec.www.module_main.mvp.contranct.CourseItemContranct;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;

import io.reactivex.Observable;

public class CourseItemModel implements CourseItemContranct.CourseItemModel {
    @Override
    public Observable<Result<CourseItemList>> getItemData(String id,int page) {
        return HttpManager.newInstance().getService(MainApiService.class)
                .getCourseList(id,page+"");
    }
}
