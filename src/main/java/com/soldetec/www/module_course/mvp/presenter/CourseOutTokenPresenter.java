/*
 * Fetches a chapter's token while showing a loading dialog. getBjyToken opens the dialog and runs
 * the model request through HttpManager.commonRequest. On either outcome the observer closes the
 * dialog. It then delivers the token list with the caller's isDown and chapter, or else the error
 * message.
 */
package com.soldetec.www.module_course.mvp.presenter;

import com.soldetec.www.module_course.bean.BjyTokenBean;
import com.soldetec.www.module_course.bean.CourseInfoChildData;
import com.soldetec.www.module_course.mvp.contranct.CourseOutContranct;
import com.soldetec.www.module_course.mvp.module.CourseOutTokenModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class CourseOutTokenPresenter extends CourseOutContranct.CourseOutTokenPresenter {
    public CourseOutTokenPresenter(CourseOutContranct.CourseOutTokenView mView) {
        this.mView = mView;
        this.mModel = new CourseOutTokenModel();
    }

    @Override
    public void getBjyToken(String chapterId, final boolean isDown, final CourseInfoChildData data) {
        // Opened before the request starts; both onSuccess and onFail close it, but only when
        // mView is non-null.
        mView.showLoadV("请求中.....");
        HttpManager.newInstance().commonRequest(mModel.getBjyToken(chapterId), new BaseObserver<Result<BjyTokenBean>>(AppUtils.getContext()) {
            @Override
            public void onSuccess(Result<BjyTokenBean> result) {
                if (mView == null) {
                    return;
                }
                mView.closeLoadV();
                // isDown and data are captured as finals and passed back unchanged, so the view
                // can tell which chapter and which mode this token belongs to.
                mView.SuccessBjyToken(result.getData().getList(), isDown, data);
            }

            @Override
            public void onFail(ApiException e) {
                if (mView == null) {
                    return;
                }
                mView.closeLoadV();
                mView.showErrorMsg(e.getMessage());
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
