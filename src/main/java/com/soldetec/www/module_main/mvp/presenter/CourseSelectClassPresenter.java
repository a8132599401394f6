/*
 * Loads the class-selection list and hands the view either the list or its error state. A reply
 * with no data body and a failed request both lead to ErrorData. Both result callbacks return
 * early when mView is null.
 */
package com.soldetec.www.module_main.mvp.presenter;

import com.soldetec.www.module_main.bean.CourseSelectClassBean;
import com.soldetec.www.module_main.mvp.contranct.CourseSelectClassContranct;
import com.soldetec.www.module_main.mvp.module.CourseSelectClassModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class CourseSelectClassPresenter extends CourseSelectClassContranct.CourseSelectClassPresenter {
    /**
     * Stores the view and a new CourseSelectClassModel in the inherited fields the request reads.
     */
    public CourseSelectClassPresenter(CourseSelectClassContranct.CourseSelectClassView mView) {
        this.mView = mView;
        this.mModel = new CourseSelectClassModel();
    }

    @Override
    public void getCourseSelectClassData() {
        HttpManager.newInstance().commonRequest(mModel.getCourseSelectClassData(),new BaseObserver<Result<CourseSelectClassBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<CourseSelectClassBean> data) {
                if (mView == null){
                    return;
                }

                if (data.getData() == null){
                    mView.ErrorData();
                    return;
                }

                // Whatever getList() returns, an empty list included, goes straight to
                // SuccessData, so any empty case is left to the view.
                mView.SuccessData(data.getData().getList());
            }

            @Override
            public void onFail(ApiException e) {
                if (mView == null){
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
