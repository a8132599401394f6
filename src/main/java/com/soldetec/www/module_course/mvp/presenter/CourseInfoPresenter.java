/*
 * Loads a course's details. getCourseInfo hands the model's Observable to
 * HttpManager.commonRequest, and the observer turns the result into a view call: SuccessData with
 * the payload, or ErrorData when the payload is null or the request fails.
 */
package com.soldetec.www.module_course.mvp.presenter;

import com.soldetec.www.module_course.bean.CourseInfoBean;
import com.soldetec.www.module_course.mvp.contranct.CourseInfoContranct;
import com.soldetec.www.module_course.mvp.module.CourseInfoModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class CourseInfoPresenter extends CourseInfoContranct.CourseInfoPresenter {
    public CourseInfoPresenter(CourseInfoContranct.CourseInfoView mView) {
        this.mView = mView;
        this.mModel = new CourseInfoModel();
    }

    @Override
    public void getCourseInfo(String courseId) {
        HttpManager.newInstance().commonRequest(mModel.getCourseInfo(courseId), new BaseObserver<Result<CourseInfoBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<CourseInfoBean> data) {
                // The view may be null by the time the response arrives, so each callback checks
                // it before touching the UI.
                if (mView == null) {
                    return;
                }
                // A successful response without data counts as an error, so the view shows its
                // error state instead of receiving null.
                if (data.getData() == null) {
                    mView.ErrorData();
                    return;
                }
                mView.SuccessData(data.getData());
            }

            @Override
            public void onFail(ApiException e) {
                if (mView == null) {
                    return;
                }
                mView.ErrorData();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
}
