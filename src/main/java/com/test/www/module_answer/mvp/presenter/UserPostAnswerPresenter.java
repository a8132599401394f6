/*
 * Sends a user's answer to a question through the model and reports the outcome to the view.
 * postAnswer checks the text and shows a loading dialog, then passes the model's request to
 * HttpManager. The observer closes the dialog and calls SuccessPost when the result status is 200;
 * otherwise it shows the server's or the exception's message.
 */
package com.test.www.module_answer.mvp.presenter;

import com.test.www.module_answer.mvp.contranct.UserPostAnswerContranct;
import com.test.www.module_answer.mvp.model.UserPostAnswerModel;
import com.wb.baselib.app.AppUtils;
import com.wb.baselib.bean.Result;
import com.wb.baselib.http.HttpManager;
import com.wb.baselib.http.exception.ApiException;
import com.wb.baselib.http.observer.BaseObserver;
import com.wb.baselib.user.AppLoginUserInfoUtils;

import io.reactivex.disposables.Disposable;

public class UserPostAnswerPresenter extends UserPostAnswerContranct.UserPostAnswerPresenter {

    public UserPostAnswerPresenter(UserPostAnswerContranct.UserPostAnswerView mView) {
        this.mView = mView;
        mModel = new UserPostAnswerModel();
    }

    @Override
    public void postAnswer(String quesId, String uid, String content) {
        // With no view attached nothing can be shown, so no request is sent.
        if (mView == null) {
            return;
        }
        // Callers pass trimmed text, so an all-whitespace entry also ends here with a message and
        // no request.
        if (content == null || content.equals("")) {
            mView.showErrorMsg("问题不能为空！");
            return;
        }
        mView.showLoadV("发送中...");
        // The uid passed to the model is read from the stored login info, not taken from the uid
        // argument.
        HttpManager.newInstance().commonRequest(mModel.postAnswer(quesId, AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid(), content), new BaseObserver<Result>(AppUtils.getContext()) {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Result result) {
                // The view can be gone by the time the response arrives, so each callback checks
                // it before touching the UI.
                if (mView == null) {
                    return;
                }
                mView.closeLoadV();
                if (result.getStatus() == 200) {
                    mView.SuccessPost();
                } else {
                    mView.showErrorMsg(result.getMsg());
                }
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
        });
    }
}
