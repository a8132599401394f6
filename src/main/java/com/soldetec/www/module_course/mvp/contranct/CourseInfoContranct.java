/*
 * Groups the view, model and presenter roles for loading one course's details. The presenter asks
 * the model for an Observable result by course id and reports the outcome back to the view.
 */
package com.soldetec.www.module_course.mvp.contranct;

import com.soldetec.www.module_course.bean.CourseInfoBean;
import com.wb.baselib.base.mvp.BaseModel;
import com.wb.baselib.base.mvp.BasePreaenter;
import com.wb.baselib.base.mvp.MvpView;
import com.wb.baselib.bean.Result;

import io.reactivex.Observable;

/**
 * 课程详情
 */
public interface CourseInfoContranct {
    interface CourseInfoView extends MvpView {
        void SuccessData(CourseInfoBean bean);

        void initCoorLayout(CourseInfoBean bean);
    }

    interface CourseInfoModel extends BaseModel {
        /**
         * Returns the request without subscribing; CourseInfoPresenter runs it through
         * HttpManager.commonRequest.
         */
        Observable<Result<CourseInfoBean>> getCourseInfo(String courseId);
    }

    abstract class CourseInfoPresenter extends BasePreaenter<CourseInfoView, CourseInfoModel> {
        public abstract void getCourseInfo(String courseId);
    }
}
