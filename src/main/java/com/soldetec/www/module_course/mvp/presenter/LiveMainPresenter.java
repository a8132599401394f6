/*
 * Fetches a live-course list and a chapter token through the model and passes each outcome to the
 * view. Both requests go through HttpManager.commonRequest with an anonymous BaseObserver. On
 * success and on failure, the observer first returns early if mView is null, then drives the
 * view's loading dialog, data callbacks and error display. In the list request, the isFirst flag
 * decides whether a loading dialog is shown and whether a failure becomes a message or the view's
 * error state.
 */
package com.soldetec.www.module_course.mvp.presenter;

import com.soldetec.www.module_main.bean.BjyTokenBean;
import com.soldetec.www.module_main.bean.LiveMianListData;
import com.soldetec.www.module_main.bean.LiveMainContranct;
import com.soldetec.www.module_course.mvp.module.LiveMainModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class LiveMainPresenter extends LiveMainContranct.LiveMainPresenter {

    /**
     * The view is stored first; the model is always a new LiveMainModel.
     */
    public LiveMainPresenter(LiveMainContranct.LiveMainView mView) {
        this.mView = mView;
        mModel = new LiveMainModel();
    }

    @Override
    public void getCurrentListMain(String date, String classify, final boolean isFirst) {
        // A first load shows no dialog; later loads (isFirst false) cover the request with a
        // "please wait" dialog.
        if (isFirst == false) {
            mView.showLoadV("请稍等...");
        }
        HttpManager.newInstance().commonRequest(mModel.getCurrentListMain(date, classify),
                new BaseObserver<LiveMianListData>(AppUtils.getContext()) {

                    @Override
                    public void onSuccess(LiveMianListData result) {
                        if (mView == null) {
                            return;
                        }
                        // Closing mirrors the opening: only the non-first path opened a dialog, so
                        // only that path closes one.
                        if (isFirst == false) {
                            mView.closeLoadV();
                        }
                        mView.SuccessData(result);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (mView == null) {
                            return;
                        }
                        // Example: a refresh (isFirst false) that fails closes the dialog and
                        // shows e.getMessage(). A first load that fails switches the view to its
                        // error state through ErrorData instead, with no message.
                        if (isFirst == false) {
                            mView.closeLoadV();
                            mView.showErrorMsg(e.getMessage());
                        } else {
                            mView.ErrorData();
                        }

                    }

                    // Subscription and completion are ignored, so this presenter keeps no
                    // Disposable for the request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getBjyToken(String chapterId, final boolean isDown) {
        // Unlike the list request, the token request always shows the loading dialog, and both
        // outcomes close it.
        mView.showLoadV("请求中.....");
        HttpManager.newInstance().commonRequest(mModel.getBjyToken(chapterId, isDown),
                new BaseObserver<Result<BjyTokenBean>>(AppUtils.getContext()) {

                    @Override
                    public void onSuccess(Result<BjyTokenBean> result) {
                        if (mView == null) {
                            return;
                        }
                        mView.closeLoadV();
                        // Passes the list held inside the result's data to the view, together with
                        // the same isDown value that was sent to the model.
                        mView.SuccessBjyToken(result.getData().getList(), isDown);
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
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
