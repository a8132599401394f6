/*
 * Runs the live-schedule screen's three requests and maps each outcome onto the view. The list
 * request uses isFirst to pick its feedback. A later load shows a loading view and reports errors
 * as a message; a first load shows neither and turns a failure into the view's error state. The
 * token request always opens loading and closes it on each outcome that reaches a non-null view.
 * The live-course request updates the view only on success with data.
 */
package com.soldetec.www.module_main.mvp.presenter;

import com.soldetec.www.module_main.bean.BjyTokenBean;
import com.soldetec.www.module_main.bean.LiveCourseBean;
import com.soldetec.www.module_main.bean.LiveMianListData;
import com.soldetec.www.module_main.mvp.contranct.LiveMainContranct;
import com.soldetec.www.module_main.mvp.module.LiveMainModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;

import io.reactivex.disposables.Disposable;

public class LiveMainPresenter extends LiveMainContranct.LiveMainPresenter {
    public LiveMainPresenter(LiveMainContranct.LiveMainView mView){
        this.mView = mView;
        this.mModel = new LiveMainModel();
    }
    @Override
    public void getCurrentListMain(final String time, final String classfyId, final boolean isFirst) {
        // Loading opens only when not first, matching the closeLoadV calls below that are guarded
        // by the same flag.
        if (!isFirst){
          mView.showLoadV("请稍等...");
        }

        HttpManager.newInstance().commonRequest(mModel.getCurrentListMain(time,classfyId), new BaseObserver<LiveMianListData>(AppUtils.getContext()) {
            @Override
            public void onSuccess(LiveMianListData data) {
                if (mView == null){
                    return;
                }

                if (!isFirst){
                  mView.closeLoadV();
                }

                // The data arrives already grouped by day from the model, so it is passed through
                // unchanged.
                mView.SuccessData(data);
            }

            @Override
            public void onFail(ApiException e) {
                if (mView == null){
                    return;
                }

                if (!isFirst){
                  mView.closeLoadV();
                  mView.showErrorMsg(e.getMessage());
                }else {
                    mView.ErrorData();
                }


            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void getBjyToken(String id, final boolean isVedio) {
        // Unlike the list request, loading opens for every token request.
        mView.showLoadV("请求中.....");
        HttpManager.newInstance().commonRequest(mModel.getBjyToken(id,isVedio),new BaseObserver<Result<BjyTokenBean>>(AppUtils.getContext()){

            @Override
            public void onSuccess(Result<BjyTokenBean> data) {
                if (mView == null){
                    return;
                }
                mView.closeLoadV();
                // A reply without a data body is reported with the reply's own msg, while onFail
                // uses the exception's message.
                if (data.getData() == null) {
                    mView.showErrorMsg(data.getMsg());
                    return;
                }
                // isVedio comes back unchanged alongside the token, captured from the call through
                // the final parameter.
                mView.SuccessBjyToken(data.getData().getList(),isVedio);
            }

            @Override
            public void onFail(ApiException e) {
                if (mView == null){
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

    @Override
    public void getLiveCourse() {
        HttpManager.newInstance().commonRequest(mModel.getLiveCourse(),new BaseObserver<Result<LiveCourseBean>>(AppUtils.getContext()){

            @Override
            public void onSuccess(Result<LiveCourseBean> data) {
                // A missing view or data body drops the result, and onFail likewise shows nothing,
                // so neither case reaches the view.
                if (mView == null || data.getData() == null){
                    return;
                }

                mView.SuccessLiveCourse(data.getData().getList());

            }

            @Override
            public void onFail(ApiException e) {
                if (mView == null){
                    return;
                }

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
